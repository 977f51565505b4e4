/*
 * Binds R.layout.view_layout_downloaddialog, whose ConstraintLayout root must hold an ImageView
 * with id img_downloadprogress. The root is exposed twice, as rootView and as layout, and bind
 * stores the same object in both. bind checks the single child, then either builds the binding or
 * throws with that child's resource name.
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

public final class ViewLayoutDownloaddialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView when the binding comes from bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView downloadProgressImage;

  public ViewLayoutDownloaddialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView downloadProgressImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.downloadProgressImage = downloadProgressImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutDownloaddialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutDownloaddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_downloaddialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutDownloaddialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.img_downloadprogress;
      ImageView downloadProgressImage = rootView.findViewById(id);
      if (downloadProgressImage == null) {
        break missingId;
      }

      return new ViewLayoutDownloaddialogBinding((ConstraintLayout) rootView, layout,
          downloadProgressImage);
    }
    // At this point id can only be R.id.img_downloadprogress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
