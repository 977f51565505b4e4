/*
 * Binds the spiral_recycler_item layout, a ConstraintLayout root holding an image view and a mask
 * image view. inflate creates the tree and passes its root to bind, and bind can also wrap an
 * existing tree. bind looks up both IDs in order and throws with the name of the first one
 * missing, so a returned binding has both images set.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class SpiralRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView maskImgView;

  public SpiralRecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgView,
      @NonNull ImageView maskImgView) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.maskImgView = maskImgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpiralRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpiralRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; addView then attaches it
    // on request, and this needs parent to be non-null.
    View root = inflater.inflate(R.layout.spiral_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpiralRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before the lookup lets the code after the block name the view that was not
      // found.
      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.maskImgView;
      ImageView maskImgView = rootView.findViewById(id);
      if (maskImgView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpiralRecyclerItemBinding((ConstraintLayout) rootView, imgView, maskImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
