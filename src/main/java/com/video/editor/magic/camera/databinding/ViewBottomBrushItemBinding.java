/*
 * Binds the view_bottom_brush_item layout, a ConstraintLayout root holding a brush image and a
 * selection-marker image. inflate builds the view tree, attaches it only on request, and passes it
 * to bind. bind resolves both images and builds the binding only when both exist; the first one
 * missing is named in the exception it throws.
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

import com.applovin.mediation.R;

public final class ViewBottomBrushItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectedIcon;

  public ViewBottomBrushItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.image = image;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root given to the constructor.
    return rootView;
  }

  @NonNull
  public static ViewBottomBrushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBrushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so the parent only supplies layout params and the view is not
    // yet attached.
    View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.view_bottom_brush_item,
        parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBrushItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null from either lookup breaks to the throw and skips creating the binding.
    missingId: {
      // The image field is filled from the view with id imageView.
      id = R.id.imageView;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.selectedIcon;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewBottomBrushItemBinding((ConstraintLayout) rootView, image, selectedIcon);
    }
    // Reports the missing view by its resource name, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
