/*
 * Binds the save_progress layout: a ConstraintLayout root holding a progress view and a TextView.
 * inflate creates the tree and passes its root to bind, or a caller can pass an existing root to
 * bind. The root is exposed both as rootView and as container, which are the same object. bind
 * looks up the progress view first and then the text, and throws with the first missing ID's name,
 * so every field of a built binding is set.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.weights.VideoSaveProgressView;

public final class SaveProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoSaveProgressView progressBar1;

  @NonNull
  public final TextView saveProgress;

  @NonNull
  public final ConstraintLayout container;

  public SaveProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoSaveProgressView progressBar1, @NonNull TextView saveProgress,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.saveProgress = saveProgress;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent overload; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent; attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.save_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the exception names whichever view was missing first.
      id = R.id.progress_bar_1;
      VideoSaveProgressView progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The saveProgress field is filled from the view with ID save_progree.
      id = R.id.save_progree;
      TextView saveProgress = rootView.findViewById(id);
      if (saveProgress == null) {
        break missingId;
      }

      // container is the root cast to ConstraintLayout, not a child view; this throws
      // ClassCastException for any other root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SaveProgressBinding((ConstraintLayout) rootView, progressBar1, saveProgress,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
