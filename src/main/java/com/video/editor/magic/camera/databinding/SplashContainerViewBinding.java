/*
 * Binds the splash_container_view layout: a FrameLayout root holding two DMIgnoreRecycleImageView
 * views and a SplashView. inflate creates the view tree and passes its root to bind, and bind can
 * also wrap a tree that already exists. bind searches for pointerView, previewImgView and
 * splashView in that order, and throws on the first missing one with its resource name, so all
 * fields of a built binding are non-null.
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
import com.video.editor.magic.camera.effectnew.view.SplashView;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

public final class SplashContainerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DMIgnoreRecycleImageView pointerView;

  @NonNull
  public final DMIgnoreRecycleImageView previewImgView;

  @NonNull
  public final SplashView splashView;

  public SplashContainerViewBinding(@NonNull FrameLayout rootView,
      @NonNull DMIgnoreRecycleImageView pointerView,
      @NonNull DMIgnoreRecycleImageView previewImgView, @NonNull SplashView splashView) {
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
  public static SplashContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the layout root is what bind receives; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.splash_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashContainerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a break leaves id pointing at the view that was
      // missing. For example, if splashView is absent, the message names splashView.
      id = R.id.pointerView;
      DMIgnoreRecycleImageView pointerView = rootView.findViewById(id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.previewImgView;
      DMIgnoreRecycleImageView previewImgView = rootView.findViewById(id);
      if (previewImgView == null) {
        break missingId;
      }

      id = R.id.splashView;
      // findViewById is generic, so a view with this ID that is not a SplashView makes the
      // assignment throw ClassCastException instead of breaking.
      SplashView splashView = rootView.findViewById(id);
      if (splashView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SplashContainerViewBinding((FrameLayout) rootView, pointerView, previewImgView,
          splashView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
