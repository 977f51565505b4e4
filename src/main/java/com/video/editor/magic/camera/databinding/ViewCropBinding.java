/*
 * Binds the view_crop layout, a FrameLayout root holding the crop image and its controls. bind
 * resolves seven children by id, including an MCCropBottomBar, an MCCropImageView, three
 * FrameLayout containers and two ImageViews, and passes them to the constructor with the root.
 * Construction is all-or-nothing: either every field is set, or a NullPointerException names the
 * first id that could not be found.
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
import com.video.editor.magic.camera.view.cropview.MCCropBottomBar;
import com.video.editor.magic.camera.view.cropview.MCCropImageView;

public final class ViewCropBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MCCropBottomBar cropBottomBar;

  @NonNull
  public final MCCropImageView imgDisplay;

  @NonNull
  public final FrameLayout lyImgaeArea;

  @NonNull
  public final FrameLayout lyTop;

  @NonNull
  public final FrameLayout operationBar;

  @NonNull
  public final ImageView overlayAccept;

  @NonNull
  public final ImageView overlayBack;

  public ViewCropBinding(@NonNull FrameLayout rootView, @NonNull MCCropBottomBar cropBottomBar,
      @NonNull MCCropImageView imgDisplay, @NonNull FrameLayout lyImgaeArea,
      @NonNull FrameLayout lyTop, @NonNull FrameLayout operationBar,
      @NonNull ImageView overlayAccept, @NonNull ImageView overlayBack) {
    this.rootView = rootView;
    this.cropBottomBar = cropBottomBar;
    this.imgDisplay = imgDisplay;
    this.lyImgaeArea = lyImgaeArea;
    this.lyTop = lyTop;
    this.operationBar = operationBar;
    this.overlayAccept = overlayAccept;
    this.overlayBack = overlayBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind; when attachToParent is
    // true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.view_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow constructor order, and each null breaks out with id naming that view. If
      // crop_bottom_bar is absent, nothing after it is looked up and crop_bottom_bar alone is
      // reported.
      id = R.id.crop_bottom_bar;
      MCCropBottomBar cropBottomBar = (MCCropBottomBar) rootView.findViewById(id);
      if (cropBottomBar == null) {
        break missingId;
      }

      id = R.id.img_display;
      MCCropImageView imgDisplay = (MCCropImageView) rootView.findViewById(id);
      if (imgDisplay == null) {
        break missingId;
      }

      id = R.id.ly_imgae_area;
      FrameLayout lyImgaeArea = (FrameLayout) rootView.findViewById(id);
      if (lyImgaeArea == null) {
        break missingId;
      }

      id = R.id.ly_top;
      FrameLayout lyTop = (FrameLayout) rootView.findViewById(id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.operationBar;
      FrameLayout operationBar = (FrameLayout) rootView.findViewById(id);
      if (operationBar == null) {
        break missingId;
      }

      id = R.id.overlayAccept;
      ImageView overlayAccept = (ImageView) rootView.findViewById(id);
      if (overlayAccept == null) {
        break missingId;
      }

      id = R.id.overlayBack;
      ImageView overlayBack = (ImageView) rootView.findViewById(id);
      if (overlayBack == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another top-level class fails here with
      // a ClassCastException.
      return new ViewCropBinding((FrameLayout) rootView, cropBottomBar, imgDisplay, lyImgaeArea,
          lyTop, operationBar, overlayAccept, overlayBack);
    }
    // getResourceName gives package:type/entry, so an absent overlayBack produces a message ending
    // in id/overlayBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
