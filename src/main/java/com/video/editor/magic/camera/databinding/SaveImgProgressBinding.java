/*
 * Binds the save_img_progress layout: a ConstraintLayout root with one progress view. inflate
 * creates the tree and passes it to bind, and bind can also wrap a tree that already exists. The
 * root is exposed both as rootView and as container. bind throws with the ID's name if the
 * progress view is missing.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.weights.VideoSaveProgressView;

public final class SaveImgProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoSaveProgressView progressBar1SaveImg;

  @NonNull
  public final ConstraintLayout container;

  public SaveImgProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoSaveProgressView progressBar1SaveImg,
      @NonNull ConstraintLayout container) {
    // rootView and container are assigned the same ConstraintLayout when the binding is built by
    // bind.
    this.rootView = rootView;
    this.progressBar1SaveImg = progressBar1SaveImg;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveImgProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveImgProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.save_img_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveImgProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only looked-up ID, so a break here always reports the progress view.
      id = R.id.progress_bar_1_save_img;
      VideoSaveProgressView progressBar1SaveImg = rootView.findViewById(id);
      if (progressBar1SaveImg == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing progress view is reported
      // before a wrong root type would throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SaveImgProgressBinding((ConstraintLayout) rootView, progressBar1SaveImg, container
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
