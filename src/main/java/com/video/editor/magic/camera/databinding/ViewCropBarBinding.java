/*
 * Binds the view_crop_bar layout. bind requires two children of the RelativeLayout root, a
 * DMResImageLayout and a FrameLayout, and stores them in final fields. Inflation always reaches
 * bind, which throws a NullPointerException naming the first id it cannot find.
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

import org.nordavia.lib.resource.view.DMResImageLayout;

public final class ViewCropBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DMResImageLayout bottomImageLayout;

  @NonNull
  public final FrameLayout scrollView;

  public ViewCropBarBinding(@NonNull RelativeLayout rootView,
      @NonNull DMResImageLayout bottomImageLayout, @NonNull FrameLayout scrollView) {
    this.rootView = rootView;
    this.bottomImageLayout = bottomImageLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; the optional parent only
    // supplies LayoutParams before the manual addView.
    View root = inflater.inflate(R.layout.view_crop_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomImageLayout;
      DMResImageLayout bottomImageLayout = (DMResImageLayout) rootView.findViewById(id);
      if (bottomImageLayout == null) {
        break missingId;
      }

      // The field is named scrollView but reads the lowercase scrollview id and is typed as a
      // FrameLayout, so a layout element of another class fails at this cast.
      id = R.id.scrollview;
      FrameLayout scrollView = (FrameLayout) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after both
      // children were found.
      return new ViewCropBarBinding((RelativeLayout) rootView, bottomImageLayout, scrollView);
    }
    // The thrown message names the resource as package:type/entry, for example ending in
    // id/bottomImageLayout when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
