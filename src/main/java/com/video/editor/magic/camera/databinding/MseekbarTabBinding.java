/*
 * Binds the mseekbar_tab layout, a LinearLayout root holding a SeekBar and a TextView. inflate
 * builds the layout and passes its root to bind. bind wraps the root, looks up the two children
 * and throws if either is missing.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class MseekbarTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container is never looked up by id. bind sets it to the root, so container and rootView are
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SeekBar mS;

  @NonNull
  public final TextView size;

  public MseekbarTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SeekBar mS, @NonNull TextView size) {
    this.rootView = rootView;
    this.container = container;
    this.mS = mS;
    this.size = size;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MseekbarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MseekbarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.mseekbar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MseekbarTabBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is cast here before any lookup, so a non-LinearLayout root throws
      // ClassCastException before the missing-view checks. After that only my_s and size are
      // searched, in that order.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.my_s;
      SeekBar mS = (SeekBar) rootView.findViewById(id);
      if (mS == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      return new MseekbarTabBinding((LinearLayout) rootView, container, mS, size);
    }
    // This point is reached only through a break. The message names my_s or size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
