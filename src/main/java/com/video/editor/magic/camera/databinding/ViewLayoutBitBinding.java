/*
 * Binds R.layout.view_layout_bit: bind checks that its LinearLayout root holds a RecyclerView with
 * id recyclerviewmy and wraps both, and the inflate overloads inflate the layout and pass the
 * result to bind.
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

public final class ViewLayoutBitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMy;

  public ViewLayoutBitBinding(@NonNull LinearLayout rootView,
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
  public static ViewLayoutBitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutBitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_bit, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutBitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerviewmy;
      // ViewLayoutBitMBinding looks up the same id, recyclerviewmy, in its own layout; each
      // binding searches only the root it is given and that root's descendants.
      RecyclerView recyclerViewMy = rootView.findViewById(id);
      if (recyclerViewMy == null) {
        break missingId;
      }

      return new ViewLayoutBitBinding((LinearLayout) rootView, recyclerViewMy);
    }
    // Reached only when recyclerviewmy is absent, so the message always carries that one resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
