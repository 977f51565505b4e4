/*
 * Binds the home tab layout, whose ConstraintLayout root carries a text label found by txt_name.
 * bind exposes the root twice, as rootView and as condition, and throws naming txt_name when the
 * label is absent.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class LayoutHomeTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout condition;

  @NonNull
  public final TextView txtName;

  public LayoutHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout condition, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.condition = condition;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only when asked, after inflation; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is taken as condition, so a root that is not a ConstraintLayout throws
      // ClassCastException before txt_name is searched.
      ConstraintLayout condition = (ConstraintLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new LayoutHomeTabBinding((ConstraintLayout) rootView, condition, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
