/*
 * Binds R.layout.view_layout_bit_m to its LinearLayout root and its one required RecyclerView,
 * recyclerviewmy, along the same inflate-then-bind path as ViewLayoutBitBinding; only the layout
 * resource differs.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ViewLayoutBitMBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMy;

  public ViewLayoutBitMBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewMy) {
    this.rootView = rootView;
    this.recyclerViewMy = recyclerViewMy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutBitMBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutBitMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root itself; true would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_layout_bit_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutBitMBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerviewmy;
      RecyclerView recyclerViewMy = rootView.findViewById(id);
      if (recyclerViewMy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here, after the RecyclerView has already been found.
      return new ViewLayoutBitMBinding((LinearLayout) rootView, recyclerViewMy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
