/*
 * Binds the view_bottom_base layout: a LinearLayout root containing close and ok images, a title
 * text, a toolTitle frame and a content frame. The inflate overloads build the tree, attach it
 * only when asked, and pass it to bind. bind resolves the five children in a fixed order and
 * returns a binding only if each one exists, so every field is non-null. Otherwise, it throws an
 * exception that names the first missing view.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ViewBottomBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout toolTitle;

  public ViewBottomBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout content, @NonNull ImageView ok, @NonNull TextView title,
      @NonNull FrameLayout toolTitle) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.ok = ok;
    this.title = title;
    this.toolTitle = toolTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root that holds the whole panel.
    return rootView;
  }

  @NonNull
  public static ViewBottomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching happens in the step below.
    View root = inflater.inflate(R.layout.view_bottom_base, parent, false);
    // Passing a null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBaseBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed check breaks to the throw after this block; the return inside the block is
    // reached only if all five lookups succeed.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The content frame is found by a content id, and findViewById searches the root and all its
      // descendants for it.
      id = androidx.transition.R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolTitle;
      FrameLayout toolTitle = rootView.findViewById(id);
      if (toolTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewBottomBaseBinding((LinearLayout) rootView, close, content, ok, title,
          toolTitle);
    }
    // id still holds the value from the failing lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
