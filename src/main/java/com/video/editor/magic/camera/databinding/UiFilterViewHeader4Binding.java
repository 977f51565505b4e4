/*
 * Binds the ui_filter_view_header4 layout: a RelativeLayout root with a rounded-corner icon view
 * and a name TextView, ids img_FilterGroup_icon4 and txt_name4. Both inflate overloads go through
 * bind, which finds each view once, icon then name, and keeps them in final fields.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.view.filterbar.MCRoundedCornerImageView;

public final class UiFilterViewHeader4Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MCRoundedCornerImageView iconView;

  @NonNull
  public final TextView nameView;

  public UiFilterViewHeader4Binding(@NonNull RelativeLayout rootView,
      @NonNull MCRoundedCornerImageView iconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFilterViewHeader4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFilterViewHeader4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent; attaching is a
    // separate step just below.
    View root = inflater.inflate(R.layout.ui_filter_view_header4, parent, false);
    // attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFilterViewHeader4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up before the name view, so if both are absent the exception reports only the icon
      // id.
      id = R.id.img_FilterGroup_icon4;
      MCRoundedCornerImageView iconView = (MCRoundedCornerImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // Reassigning id before this lookup lets the exception after the block name txt_name4 when
      // this view is the missing one.
      id = R.id.txt_name4;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UiFilterViewHeader4Binding((RelativeLayout) rootView, iconView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
