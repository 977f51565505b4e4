/*
 * Gives typed access to the 28 child views of the dm_text_edit_text_view3 layout, among them seven
 * bottom_* rows with matching image_* selector images, several grid and list views, a background
 * transparency seek bar and a DM_TextFixedView3 editor. Either inflate overload builds the layout
 * and hands its root to bind. bind looks the children up one by one in field order and either
 * returns a complete binding or throws for the first one it cannot find. Nothing is cached between
 * calls: each bind runs all lookups again against the view it is given.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

import org.nordavia.instatextview.edit.DM_TextFixedView3;
import org.nordavia.instatextview.utils.DMSelectorImageView;

public final class DmTextEditTextView3Binding implements ViewBinding {
  /**
   * Same object as the view passed to bind, only typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final GridView bgList;

  @NonNull
  public final LinearLayout bgSeekbarLayout;

  /**
   * The seven bottom_* rows and the seven image_* DMSelectorImageView fields below share suffixes
   * (basic, bg_image, bubble, emoji, finish, key, typeface), but bind finds each by its own ID and
   * checks no link between a row and its image.
   */
  @NonNull
  public final LinearLayout bottomBasic;

  @NonNull
  public final LinearLayout bottomBgImage;

  @NonNull
  public final LinearLayout bottomBubble;

  @NonNull
  public final LinearLayout bottomEmoji;

  @NonNull
  public final LinearLayout bottomFinish;

  @NonNull
  public final LinearLayout bottomKey;

  @NonNull
  public final LinearLayout bottomTypeface;

  @NonNull
  public final FrameLayout editLayout;

  /**
   * Typed as DM_TextFixedView3, so the view with ID editText1 must be that class or a subclass.
   * The assignment in bind casts the findViewById result and throws ClassCastException otherwise,
   * and the same holds for every field's type.
   */
  @NonNull
  public final DM_TextFixedView3 editText1;

  @NonNull
  public final GridView emojiGridView;

  @NonNull
  public final FrameLayout emojiListLayout;

  @NonNull
  public final ListView fontList;

  @NonNull
  public final DMSelectorImageView imageBasic;

  @NonNull
  public final DMSelectorImageView imageBgImage;

  @NonNull
  public final DMSelectorImageView imageBubble;

  @NonNull
  public final DMSelectorImageView imageEmoji;

  @NonNull
  public final DMSelectorImageView imageFinish;

  @NonNull
  public final DMSelectorImageView imageKey;

  @NonNull
  public final DMSelectorImageView imageTypeface;

  @NonNull
  public final GridView imagebgGridView;

  @NonNull
  public final FrameLayout imagebgListLayout;

  /**
   * Found by the ID linear_layout like any other child, not taken from rootView, even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final SeekBar seekbarBgTransparency;

  @NonNull
  public final FrameLayout textBasicLayout;

  public DmTextEditTextView3Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull GridView bgList,
      @NonNull LinearLayout bgSeekbarLayout, @NonNull LinearLayout bottomBasic,
      @NonNull LinearLayout bottomBgImage, @NonNull LinearLayout bottomBubble,
      @NonNull LinearLayout bottomEmoji, @NonNull LinearLayout bottomFinish,
      @NonNull LinearLayout bottomKey, @NonNull LinearLayout bottomTypeface,
      @NonNull FrameLayout editLayout, @NonNull DM_TextFixedView3 editText1,
      @NonNull GridView emojiGridView, @NonNull FrameLayout emojiListLayout,
      @NonNull ListView fontList, @NonNull DMSelectorImageView imageBasic,
      @NonNull DMSelectorImageView imageBgImage, @NonNull DMSelectorImageView imageBubble,
      @NonNull DMSelectorImageView imageEmoji, @NonNull DMSelectorImageView imageFinish,
      @NonNull DMSelectorImageView imageKey, @NonNull DMSelectorImageView imageTypeface,
      @NonNull GridView imagebgGridView, @NonNull FrameLayout imagebgListLayout,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout listLayout,
      @NonNull SeekBar seekbarBgTransparency, @NonNull FrameLayout textBasicLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bgList = bgList;
    this.bgSeekbarLayout = bgSeekbarLayout;
    this.bottomBasic = bottomBasic;
    this.bottomBgImage = bottomBgImage;
    this.bottomBubble = bottomBubble;
    this.bottomEmoji = bottomEmoji;
    this.bottomFinish = bottomFinish;
    this.bottomKey = bottomKey;
    this.bottomTypeface = bottomTypeface;
    this.editLayout = editLayout;
    this.editText1 = editText1;
    this.emojiGridView = emojiGridView;
    this.emojiListLayout = emojiListLayout;
    this.fontList = fontList;
    this.imageBasic = imageBasic;
    this.imageBgImage = imageBgImage;
    this.imageBubble = imageBubble;
    this.imageEmoji = imageEmoji;
    this.imageFinish = imageFinish;
    this.imageKey = imageKey;
    this.imageTypeface = imageTypeface;
    this.imagebgGridView = imagebgGridView;
    this.imagebgListLayout = imagebgListLayout;
    this.linearLayout = linearLayout;
    this.listLayout = listLayout;
    this.seekbarBgTransparency = seekbarBgTransparency;
    this.textBasicLayout = textBasicLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DmTextEditTextView3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes produce no LayoutParams, so the caller
    // must set them when placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmTextEditTextView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, since that would make it return the parent rather than this
    // layout's root. The parent still supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.dm_text_edit_text_view3, parent, false);
    // Attachment happens here instead; passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmTextEditTextView3Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so on any break it identifies the missing view for
    // the message below.
    int id;
    // Each null result breaks out of this labeled block; getting through every check is the only
    // way to reach the constructor call.
    missingId: {
      // findViewById also matches the root itself and returns the first match its search reaches,
      // so a repeated ID in the layout binds whichever view is found first.
      id = R.id.bg_layout;
      RelativeLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bg_list;
      GridView bgList = rootView.findViewById(id);
      if (bgList == null) {
        break missingId;
      }

      id = R.id.bg_seekbar_layout;
      LinearLayout bgSeekbarLayout = rootView.findViewById(id);
      if (bgSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_basic;
      LinearLayout bottomBasic = rootView.findViewById(id);
      if (bottomBasic == null) {
        break missingId;
      }

      id = R.id.bottom_bg_image;
      LinearLayout bottomBgImage = rootView.findViewById(id);
      if (bottomBgImage == null) {
        break missingId;
      }

      id = R.id.bottom_bubble;
      LinearLayout bottomBubble = rootView.findViewById(id);
      if (bottomBubble == null) {
        break missingId;
      }

      id = R.id.bottom_emoji;
      LinearLayout bottomEmoji = rootView.findViewById(id);
      if (bottomEmoji == null) {
        break missingId;
      }

      id = R.id.bottom_finish;
      LinearLayout bottomFinish = rootView.findViewById(id);
      if (bottomFinish == null) {
        break missingId;
      }

      id = R.id.bottom_key;
      LinearLayout bottomKey = rootView.findViewById(id);
      if (bottomKey == null) {
        break missingId;
      }

      id = R.id.bottom_typeface;
      LinearLayout bottomTypeface = rootView.findViewById(id);
      if (bottomTypeface == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      FrameLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editText1;
      DM_TextFixedView3 editText1 = rootView.findViewById(id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.emojiGridView;
      GridView emojiGridView = rootView.findViewById(id);
      if (emojiGridView == null) {
        break missingId;
      }

      id = R.id.emoji_list_layout;
      FrameLayout emojiListLayout = rootView.findViewById(id);
      if (emojiListLayout == null) {
        break missingId;
      }

      id = R.id.font_list;
      ListView fontList = rootView.findViewById(id);
      if (fontList == null) {
        break missingId;
      }

      id = R.id.image_basic;
      DMSelectorImageView imageBasic = rootView.findViewById(id);
      if (imageBasic == null) {
        break missingId;
      }

      id = R.id.image_bg_image;
      DMSelectorImageView imageBgImage = rootView.findViewById(id);
      if (imageBgImage == null) {
        break missingId;
      }

      id = R.id.image_bubble;
      DMSelectorImageView imageBubble = rootView.findViewById(id);
      if (imageBubble == null) {
        break missingId;
      }

      id = R.id.image_emoji;
      DMSelectorImageView imageEmoji = rootView.findViewById(id);
      if (imageEmoji == null) {
        break missingId;
      }

      id = R.id.image_finish;
      DMSelectorImageView imageFinish = rootView.findViewById(id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.image_key;
      DMSelectorImageView imageKey = rootView.findViewById(id);
      if (imageKey == null) {
        break missingId;
      }

      id = R.id.image_typeface;
      DMSelectorImageView imageTypeface = rootView.findViewById(id);
      if (imageTypeface == null) {
        break missingId;
      }

      id = R.id.imagebgGridView;
      GridView imagebgGridView = rootView.findViewById(id);
      if (imagebgGridView == null) {
        break missingId;
      }

      id = R.id.imagebg_list_layout;
      FrameLayout imagebgListLayout = rootView.findViewById(id);
      if (imagebgListLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      FrameLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_bg_transparency;
      SeekBar seekbarBgTransparency = rootView.findViewById(id);
      if (seekbarBgTransparency == null) {
        break missingId;
      }

      id = R.id.text_basic_layout;
      FrameLayout textBasicLayout = rootView.findViewById(id);
      if (textBasicLayout == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException when the layout root is not a LinearLayout,
      // and it does so only after all 28 lookups have already succeeded.
      return new DmTextEditTextView3Binding((LinearLayout) rootView, bgLayout, bgList,
          bgSeekbarLayout, bottomBasic, bottomBgImage, bottomBubble, bottomEmoji, bottomFinish,
          bottomKey, bottomTypeface, editLayout, editText1, emojiGridView, emojiListLayout, fontList,
          imageBasic, imageBgImage, imageBubble, imageEmoji, imageFinish, imageKey, imageTypeface,
          imagebgGridView, imagebgListLayout, linearLayout, listLayout, seekbarBgTransparency,
          textBasicLayout);
    }
    // Example: a root lacking only seekbar_bg_transparency passes 26 lookups, breaks at the 27th
    // with id equal to R.id.seekbar_bg_transparency, and reports that ID's package:type/entry
    // name. text_basic_layout is never checked, so if it is also absent the message still names
    // only the seek bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
