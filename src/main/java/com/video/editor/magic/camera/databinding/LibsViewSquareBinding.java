/*
 * Binds the libs_view_square layout, whose RelativeLayout root contains frame layouts, several
 * image views from library classes, a sticker canvas, a touch pointer view and a drag-snap view.
 * inflate builds the layout and hands its root to bind. bind resolves nine children by id and
 * returns an instance only when all of them are found. One field, RootContainer, is filled from
 * the root itself rather than by a lookup.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.weights.MCBestDragSnapView;

import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;
import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;
import org.nordavia.lib.widget.pointer.DMTouchPointView;

import touch.android.library.imagezoom.MCImageViewTouch;
import touch.android.library.imagezoom.MCLightImageView;

public final class LibsViewSquareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout CollageLayout;

  /**
   * bind assigns the root view itself to this field instead of looking it up by id, so
   * RootContainer and rootView always refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout RootContainer;

  @NonNull
  public final MCBestDragSnapView dragSnapView;

  @NonNull
  public final DMIgnoreRecycleImageView imgBg;

  @NonNull
  public final DMStickerCanvasView imgFacial;

  @NonNull
  public final DMIgnoreRecycleImageView imgFg;

  @NonNull
  public final MCLightImageView imgLight;

  @NonNull
  public final MCImageViewTouch imgPic;

  @NonNull
  public final DMTouchPointView imgPointer;

  @NonNull
  public final FrameLayout imgvwlayout;

  public LibsViewSquareBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout CollageLayout, @NonNull RelativeLayout RootContainer,
      @NonNull MCBestDragSnapView dragSnapView, @NonNull DMIgnoreRecycleImageView imgBg,
      @NonNull DMStickerCanvasView imgFacial, @NonNull DMIgnoreRecycleImageView imgFg,
      @NonNull MCLightImageView imgLight, @NonNull MCImageViewTouch imgPic,
      @NonNull DMTouchPointView imgPointer, @NonNull FrameLayout imgvwlayout) {
    this.rootView = rootView;
    this.CollageLayout = CollageLayout;
    this.RootContainer = RootContainer;
    this.dragSnapView = dragSnapView;
    this.imgBg = imgBg;
    this.imgFacial = imgFacial;
    this.imgFg = imgFg;
    this.imgLight = imgLight;
    this.imgPic = imgPic;
    this.imgPointer = imgPointer;
    this.imgvwlayout = imgvwlayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibsViewSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Otherwise the root stays detached but still gets parent-appropriate layout params when a
   * parent is given.
   */
  @NonNull
  public static LibsViewSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.libs_view_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibsViewSquareBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Nine ids are checked, CollageLayout first and imgvwlayout last. Reordering these checks
    // changes which id the error reports when several are absent.
    missingId: {
      id = R.id.CollageLayout;
      FrameLayout CollageLayout = (FrameLayout) rootView.findViewById(id);
      if (CollageLayout == null) {
        break missingId;
      }

      // This cast runs after the CollageLayout lookup and has no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before any later view is looked up.
      RelativeLayout RootContainer = (RelativeLayout) rootView;

      id = R.id.drag_snap_view;
      // Each cast to a specific view class throws ClassCastException if the layout declares a
      // different class under that id. That error is separate from the missing-view error below.
      MCBestDragSnapView dragSnapView = (MCBestDragSnapView) rootView.findViewById(id);
      if (dragSnapView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      DMIgnoreRecycleImageView imgBg = (DMIgnoreRecycleImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_facial;
      DMStickerCanvasView imgFacial = (DMStickerCanvasView) rootView.findViewById(id);
      if (imgFacial == null) {
        break missingId;
      }

      id = R.id.img_fg;
      DMIgnoreRecycleImageView imgFg = (DMIgnoreRecycleImageView) rootView.findViewById(id);
      if (imgFg == null) {
        break missingId;
      }

      id = R.id.img_light;
      MCLightImageView imgLight = (MCLightImageView) rootView.findViewById(id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.img_pic;
      MCImageViewTouch imgPic = (MCImageViewTouch) rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_pointer;
      DMTouchPointView imgPointer = (DMTouchPointView) rootView.findViewById(id);
      if (imgPointer == null) {
        break missingId;
      }

      id = R.id.imgvwlayout;
      FrameLayout imgvwlayout = (FrameLayout) rootView.findViewById(id);
      if (imgvwlayout == null) {
        break missingId;
      }

      return new LibsViewSquareBinding((RelativeLayout) rootView, CollageLayout, RootContainer,
          dragSnapView, imgBg, imgFacial, imgFg, imgLight, imgPic, imgPointer, imgvwlayout);
    }
    // This point is reached only through a break. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
