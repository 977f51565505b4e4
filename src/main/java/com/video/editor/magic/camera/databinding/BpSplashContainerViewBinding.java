/*
 * Gives typed references to three custom views of the bp_splash_container_view layout under a
 * FrameLayout root. inflate builds the tree and passes it to bind, which finds each view by id.
 * bind builds the binding only when all three are present; otherwise it throws, naming the first
 * missing one.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpNoRecycleImageView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashView;

public final class BpSplashContainerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BpNoRecycleImageView pointerView;

  /**
   * Declared with the same custom image view class as pointerView; the two are told apart only by
   * their ids.
   */
  @NonNull
  public final BpNoRecycleImageView previewImgView;

  @NonNull
  public final BpSplashView splashView;

  public BpSplashContainerViewBinding(@NonNull FrameLayout rootView,
      @NonNull BpNoRecycleImageView pointerView, @NonNull BpNoRecycleImageView previewImgView,
      @NonNull BpSplashView splashView) {
    this.rootView = rootView;
    this.pointerView = pointerView;
    this.previewImgView = previewImgView;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BpSplashContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpSplashContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself and parent only shapes
    // its layout params. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.bp_splash_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpSplashContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pointerView;
      BpNoRecycleImageView pointerView = rootView.findViewById(id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.previewImgView;
      BpNoRecycleImageView previewImgView = rootView.findViewById(id);
      if (previewImgView == null) {
        break missingId;
      }

      id = R.id.splashView;
      BpSplashView splashView = rootView.findViewById(id);
      if (splashView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails with a ClassCastException after all
      // three lookups have succeeded.
      return new BpSplashContainerViewBinding((FrameLayout) rootView, pointerView, previewImgView,
          splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
