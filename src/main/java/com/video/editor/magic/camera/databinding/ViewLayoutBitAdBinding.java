/*
 * Binds R.layout.view_layout_bit_ad, whose LinearLayout root must contain a RecyclerView with id
 * adrecyclerview; inflate produces the root, and bind resolves that one child or throws with its
 * resource name.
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

public final class ViewLayoutBitAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView adRecyclerView;

  public ViewLayoutBitAdBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adRecyclerView) {
    this.rootView = rootView;
    this.adRecyclerView = adRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutBitAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutBitAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to create LayoutParams here; attachment, when requested, happens on the
    // next lines, so bind receives the LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.view_layout_bit_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutBitAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With one required view, the only way out of this block without returning is a missing
    // adrecyclerview, whose id is then in id.
    missingId: {
      id = R.id.adrecyclerview;
      RecyclerView adRecyclerView = rootView.findViewById(id);
      if (adRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root has another type throws
      // ClassCastException.
      return new ViewLayoutBitAdBinding((LinearLayout) rootView, adRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
