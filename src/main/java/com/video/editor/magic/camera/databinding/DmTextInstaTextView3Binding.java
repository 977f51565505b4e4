/*
 * Binds the dm_text_insta_text_view3 layout, whose FrameLayout root holds a single required
 * DMShowTextStickerView3 under the ID show_text_view. inflate builds the layout, and bind checks
 * for that view before wrapping both.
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

import org.nordavia.instatextview.textview.DMShowTextStickerView3;

public final class DmTextInstaTextView3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DMShowTextStickerView3 showTextView;

  public DmTextInstaTextView3Binding(@NonNull FrameLayout rootView,
      @NonNull DMShowTextStickerView3 showTextView) {
    this.rootView = rootView;
    this.showTextView = showTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DmTextInstaTextView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmTextInstaTextView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, since the inflater would then return the parent instead of
    // the root that bind needs. A true flag with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.dm_text_insta_text_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmTextInstaTextView3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.show_text_view;
      DMShowTextStickerView3 showTextView = rootView.findViewById(id);
      if (showTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout or if the view found under
      // show_text_view is not a DMShowTextStickerView3.
      return new DmTextInstaTextView3Binding((FrameLayout) rootView, showTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
