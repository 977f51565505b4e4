/*
 * Binds the view_bottom_adjust_item layout, a LinearLayout root with one icon image and one title
 * text. Callers either inflate through one of the overloads, which then delegates to bind, or call
 * bind on an existing tree. bind requires both children and throws an exception naming the first
 * one it cannot find.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.R;

public final class ViewBottomAdjustItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ViewBottomAdjustItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout given to the constructor, unchanged.
    return rootView;
  }

  @NonNull
  public static ViewBottomAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent, when present, only shapes the root's
    // layout params.
    View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.view_bottom_adjust_item,
        parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomAdjustItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Both lookups break to the throw on failure, so the constructor runs only when icon and title
    // are both present.
    missingId: {
      // The icon field is filled from the view with id imageView, so the field name and the layout
      // id differ.
      id = R.id.imageView;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewBottomAdjustItemBinding((LinearLayout) rootView, icon, title);
    }
    // Names the missing view by resource name, for example the title lookup's id if only that one
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
