/*
 * Wraps the view_blur_adjust layout in typed references: a LinearLayout root, an image looked up
 * as imageView1, a done image, a close frame, a seek bar and a size label. The inflate overloads
 * create the tree, attach it only on request, and hand it to bind. bind checks the five child ids
 * in order and constructs the binding only when all are present. A missing child is reported by
 * resource name through a NullPointerException.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ViewBlurAdjustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSeekbar;

  @NonNull
  public final ImageView draw;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final FrameLayout lyClose;

  @NonNull
  public final SeekBar seekBlur;

  @NonNull
  public final TextView size;

  public ViewBlurAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSeekbar, @NonNull ImageView draw, @NonNull ImageView imgDone,
      @NonNull FrameLayout lyClose, @NonNull SeekBar seekBlur, @NonNull TextView size) {
    this.rootView = rootView;
    this.bottomSeekbar = bottomSeekbar;
    this.draw = draw;
    this.imgDone = imgDone;
    this.lyClose = lyClose;
    this.seekBlur = seekBlur;
    this.size = size;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root, which is also the object stored in bottomSeekbar.
    return rootView;
  }

  @NonNull
  public static ViewBlurAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlurAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent, if given, only provides layout params.
    View root = inflater.inflate(R.layout.view_blur_adjust, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlurAdjustBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // bottomSeekbar is the root itself, not a child, so it needs no lookup and cannot be
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSeekbar = (LinearLayout) rootView;

      // The draw field is filled from the view whose id is imageView1, so the field name and the
      // layout id differ.
      id = R.id.imageView1;
      ImageView draw = rootView.findViewById(id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = rootView.findViewById(id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.ly_close;
      FrameLayout lyClose = rootView.findViewById(id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.seekBlur;
      SeekBar seekBlur = rootView.findViewById(id);
      if (seekBlur == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // rootView and bottomSeekbar are passed the same object, so either field reaches the same
      // LinearLayout.
      return new ViewBlurAdjustBinding((LinearLayout) rootView, bottomSeekbar, draw, imgDone,
          lyClose, seekBlur, size);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
