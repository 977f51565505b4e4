/*
 * Binds R.layout.view_lock_dialog to its RelativeLayout root and five required children: an
 * ImageView, a FrameLayout, a ProgressBar and two TextViews. bind looks them up in a fixed order
 * and throws with the resource name of the first one absent. The inflate overloads feed bind a
 * freshly inflated root.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ViewLockDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Found by ly_back_ad_container; the binding only holds this FrameLayout and adds nothing to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView saveProgressText;

  @NonNull
  public final TextView saveTitleText;

  /**
   * Keeps each argument as given; bind is what ties the five children to rootView, since it takes
   * them all from that root's tree.
   */
  public ViewLockDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull FrameLayout adContainer, @NonNull ProgressBar saveProgressBar,
      @NonNull TextView saveProgressText, @NonNull TextView saveTitleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.adContainer = adContainer;
    this.saveProgressBar = saveProgressBar;
    this.saveProgressText = saveProgressText;
    this.saveTitleText = saveTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order decides the report: img_close is checked first and tv_save_title last, so with both
    // pb_save and tv_save_title missing, the error names only pb_save.
    missingId: {
      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ly_back_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.pb_save;
      ProgressBar saveProgressBar = rootView.findViewById(id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_save_progress;
      TextView saveProgressText = rootView.findViewById(id);
      if (saveProgressText == null) {
        break missingId;
      }

      id = R.id.tv_save_title;
      TextView saveTitleText = rootView.findViewById(id);
      if (saveTitleText == null) {
        break missingId;
      }

      // Reached after all five lookups succeed; the RelativeLayout cast is the last check, so a
      // root of the wrong type surfaces here as ClassCastException.
      return new ViewLockDialogBinding((RelativeLayout) rootView, closeImage, adContainer,
          saveProgressBar, saveProgressText, saveTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
