/*
 * Binds the dm_text_insta_text_view layout: a FrameLayout root and one required
 * MCISShowTextStickerView found by the ID show_text_view. Inflation and lookup follow the same
 * steps as the other bindings here, and a failed lookup ends in a NullPointerException that names
 * the ID.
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
import com.melralin.libsquare.widget.label.MCISShowTextStickerView;

public final class DmTextInstaTextViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MCISShowTextStickerView showTextView;

  public DmTextInstaTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull MCISShowTextStickerView showTextView) {
    this.rootView = rootView;
    this.showTextView = showTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DmTextInstaTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmTextInstaTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching is done by addView so that
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dm_text_insta_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmTextInstaTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.show_text_view;
      MCISShowTextStickerView showTextView = rootView.findViewById(id);
      if (showTextView == null) {
        break missingId;
      }

      // Both casts must hold: a root that is not a FrameLayout, or a show_text_view of another
      // class, throws ClassCastException.
      return new DmTextInstaTextViewBinding((FrameLayout) rootView, showTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
