/*
 * Gives typed access to the views of the dm_text_basic_view_stoke layout: three underline rows,
 * five image views, two offset seek bars and two text views. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each child by ID and stops at the first one that
 * is absent; otherwise it hands all of them, with the root, to the constructor. A binding object
 * only holds the references it was given, so binding the same root twice gives two objects
 * pointing at the same views.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

import org.nordavia.instatextview.utils.DMSelectorImageView;

public final class DmTextBasicViewStokeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonUnderlineDashed;

  @NonNull
  public final LinearLayout buttonUnderlineDouble;

  @NonNull
  public final LinearLayout buttonUnderlineSingle;

  /**
   * image2 to image4 must be DMSelectorImageView instances, and image6 and image7 may be any
   * ImageView. Each field's type decides the cast applied to the findViewById result in bind, and
   * a view of another class there throws ClassCastException.
   */
  @NonNull
  public final DMSelectorImageView image2;

  @NonNull
  public final DMSelectorImageView image3;

  @NonNull
  public final DMSelectorImageView image4;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final SeekBar seekbarTextHorizontalOffset;

  @NonNull
  public final SeekBar seekbarTextVerticalOffset;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DmTextBasicViewStokeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonUnderlineDashed, @NonNull LinearLayout buttonUnderlineDouble,
      @NonNull LinearLayout buttonUnderlineSingle, @NonNull DMSelectorImageView image2,
      @NonNull DMSelectorImageView image3, @NonNull DMSelectorImageView image4,
      @NonNull ImageView image6, @NonNull ImageView image7, @NonNull SeekBar seekbarTextHorizontalOffset,
      @NonNull SeekBar seekbarTextVerticalOffset, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.buttonUnderlineDashed = buttonUnderlineDashed;
    this.buttonUnderlineDouble = buttonUnderlineDouble;
    this.buttonUnderlineSingle = buttonUnderlineSingle;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image6 = image6;
    this.image7 = image7;
    this.seekbarTextHorizontalOffset = seekbarTextHorizontalOffset;
    this.seekbarTextVerticalOffset = seekbarTextVerticalOffset;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DmTextBasicViewStokeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the XML root yield no LayoutParams,
    // and whoever later adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmTextBasicViewStokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with true it would return the parent instead
    // of the new root that bind needs. Passing the parent anyway lets the root get LayoutParams
    // built for that parent's type.
    View root = inflater.inflate(R.layout.dm_text_basic_view_stoke, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmTextBasicViewStokeBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of the labeled block below it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.button_underline_dashed;
      LinearLayout buttonUnderlineDashed = rootView.findViewById(id);
      if (buttonUnderlineDashed == null) {
        break missingId;
      }

      id = R.id.button_underline_double;
      LinearLayout buttonUnderlineDouble = rootView.findViewById(id);
      if (buttonUnderlineDouble == null) {
        break missingId;
      }

      id = R.id.button_underline_single;
      LinearLayout buttonUnderlineSingle = rootView.findViewById(id);
      if (buttonUnderlineSingle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      DMSelectorImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      DMSelectorImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      DMSelectorImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.seekbar_text_horizontal_offset;
      SeekBar seekbarTextHorizontalOffset = rootView.findViewById(id);
      if (seekbarTextHorizontalOffset == null) {
        break missingId;
      }

      id = R.id.seekbar_text_vertical_offset;
      SeekBar seekbarTextVerticalOffset = rootView.findViewById(id);
      if (seekbarTextVerticalOffset == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DmTextBasicViewStokeBinding((LinearLayout) rootView, buttonUnderlineDashed,
          buttonUnderlineDouble, buttonUnderlineSingle, image2, image3, image4, image6, image7,
          seekbarTextHorizontalOffset, seekbarTextVerticalOffset, textView1, textView2);
    }
    // Example: if the dashed and double rows are found but button_underline_single is not, id
    // still holds R.id.button_underline_single, and the message ends with its full resource name
    // in package:type/entry form. Only the first absent view is named, and later IDs are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
