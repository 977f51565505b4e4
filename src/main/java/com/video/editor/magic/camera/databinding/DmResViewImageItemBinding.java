/*
 * Gives typed references to the image and text views of the dm_res_view_image_item layout under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the two views by id in
 * order and builds the binding only if both exist. The first missing view makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

import org.nordavia.lib.view.image.DMBorderImageView;

public final class DmResViewImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A view class imported from another package; the layout's item_image view must be of that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final DMBorderImageView itemImage;

  @NonNull
  public final TextView itemText;

  public DmResViewImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull DMBorderImageView itemImage, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DmResViewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmResViewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added to parent afterwards only when
    // requested, so bind always gets the LinearLayout root.
    View root = inflater.inflate(R.layout.dm_res_view_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmResViewImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_image;
      DMBorderImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      return new DmResViewImageItemBinding((LinearLayout) rootView, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
