/*
 * Gives a typed reference to the one VideoSaveProgressView in the bp_view_cut_save layout, under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which looks that view up by id
 * and throws a NullPointerException naming it if it is absent.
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

public final class BpViewCutSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VideoSaveProgressView saveProgressV;

  public BpViewCutSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoSaveProgressView saveProgressV) {
    this.rootView = rootView;
    this.saveProgressV = saveProgressV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BpViewCutSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpViewCutSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bp_view_cut_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpViewCutSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_progress_v;
      VideoSaveProgressView saveProgressV = rootView.findViewById(id);
      if (saveProgressV == null) {
        break missingId;
      }

      // Reached only after the lookup has succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new BpViewCutSaveBinding((ConstraintLayout) rootView, saveProgressV);
    }
    // Resolves the id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
