/*
 * Binds the recyclerview_filteritem layout: a FrameLayout root holding a like image, two
 * rounded-corner images and two rounded-corner text views. inflate creates the tree and passes its
 * root to bind, and bind can also be called on a view that already exists. The root is exposed
 * twice, as rootView and as container, both pointing to the same object. bind throws with the
 * first missing ID's name, so a returned binding has every field set.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.view.filterbar.MCRoundCornerTextView;
import com.video.editor.magic.camera.view.filterbar.MCRoundedCornerImageView;

public final class RecyclerviewFilteritemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final MCRoundedCornerImageView itemIcon;

  @NonNull
  public final MCRoundedCornerImageView itemIconFilter;

  @NonNull
  public final MCRoundCornerTextView itemIconSelectView;

  @NonNull
  public final MCRoundCornerTextView textView1;

  /**
   * container and rootView receive the same FrameLayout from bind, so a change made through either
   * one affects the other.
   */
  public RecyclerviewFilteritemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imageLike,
      @NonNull MCRoundedCornerImageView itemIcon,
      @NonNull MCRoundedCornerImageView itemIconFilter,
      @NonNull MCRoundCornerTextView itemIconSelectView,
      @NonNull MCRoundCornerTextView textView1) {
    this.rootView = rootView;
    this.container = container;
    this.imageLike = imageLike;
    this.itemIcon = itemIcon;
    this.itemIconFilter = itemIconFilter;
    this.itemIconSelectView = itemIconSelectView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFilteritemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form; it delegates with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFilteritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.recyclerview_filteritem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFilteritemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, not a looked-up child. This cast runs before any ID
      // lookup, so a root that is not a FrameLayout throws ClassCastException before any
      // missing-ID check.
      FrameLayout container = (FrameLayout) rootView;

      // From here on, each ID is stored before its lookup, so a break leaves id naming the view
      // that was not found.
      id = R.id.imageLike;
      ImageView imageLike = rootView.findViewById(id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.item_icon;
      // Both icons are the rounded-corner image type; a view with this ID of another class makes
      // the generic findViewById assignment throw ClassCastException.
      MCRoundedCornerImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_filter;
      MCRoundedCornerImageView itemIconFilter = rootView.findViewById(id);
      if (itemIconFilter == null) {
        break missingId;
      }

      id = R.id.item_icon_select_view;
      // The select view and textView1 share the rounded-corner text view type, so both lookups
      // depend on the layout declaring that exact class.
      MCRoundCornerTextView itemIconSelectView = rootView.findViewById(id);
      if (itemIconSelectView == null) {
        break missingId;
      }

      id = R.id.textView1;
      MCRoundCornerTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter, and it is the same object as
      // container.
      return new RecyclerviewFilteritemBinding((FrameLayout) rootView, container, imageLike,
          itemIcon, itemIconFilter, itemIconSelectView, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
