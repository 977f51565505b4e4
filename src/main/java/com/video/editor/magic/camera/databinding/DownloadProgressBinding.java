/*
 * Binds the download_progress layout, a ConstraintLayout root with a TextView downProgree and a
 * VideoSaveProgressView progressBarDl. bind looks up those two children by ID and throws for the
 * first one missing. The third field, downloadProgress, is the root itself and needs no lookup.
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

public final class DownloadProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downProgree;

  /**
   * Refers to the same object as rootView; bind fills both from the one view it is given.
   */
  @NonNull
  public final ConstraintLayout downloadProgress;

  @NonNull
  public final VideoSaveProgressView progressBarDl;

  public DownloadProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView downProgree,
      @NonNull ConstraintLayout downloadProgress, @NonNull VideoSaveProgressView progressBarDl) {
    this.rootView = rootView;
    this.downProgree = downProgree;
    this.downloadProgress = downloadProgress;
    this.progressBarDl = progressBarDl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, which would return the parent instead of the root. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.down_progree;
      TextView downProgree = rootView.findViewById(id);
      if (downProgree == null) {
        break missingId;
      }

      // No findViewById and no null check: the root is simply cast, so this step cannot break out,
      // though a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout downloadProgress = (ConstraintLayout) rootView;

      id = R.id.progress_bar_dl;
      VideoSaveProgressView progressBarDl = rootView.findViewById(id);
      if (progressBarDl == null) {
        break missingId;
      }

      return new DownloadProgressBinding((ConstraintLayout) rootView, downProgree, downloadProgress,
          progressBarDl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
