/*
 * Binds the two views of the square_ui_frame_view layout, a done image and a RecyclerView, to
 * final fields under a FrameLayout root. Both inflate overloads end in bind, which looks up the
 * ids in order and throws on the first one that is absent.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class SquareUiFrameViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final RecyclerView recyclerView;

  public SquareUiFrameViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDone,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareUiFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareUiFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root itself. When attachment is
    // asked for, it is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.square_ui_frame_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareUiFrameViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block can name the view that failed;
    // img_done is checked before recyclerview.
    int id;
    missingId: {
      id = R.id.img_done;
      ImageView imgDone = rootView.findViewById(id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a FrameLayout.
      return new SquareUiFrameViewBinding((FrameLayout) rootView, imgDone, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
