/*
 * Keeps references to the three required children of the tab item layout, a label, a LinearLayout
 * background and an indicator view, alongside its ConstraintLayout root. inflate builds the layout
 * and forwards the root to bind. bind can also wrap a root that already exists, and it throws if
 * any of the three views is absent.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class LayoutTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout tabBackground;

  @NonNull
  public final View tabIndicator;

  public LayoutTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView groupName,
      @NonNull LinearLayout tabBackground, @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.tabBackground = tabBackground;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root carries no parent layout params.
   */
  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the returned view is the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The lookups run group_name, tab_bg, then tab_indicator. If more than one is absent, the
    // error names the earliest.
    missingId: {
      id = R.id.group_name;
      TextView groupName = (TextView) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      LinearLayout tabBackground = (LinearLayout) rootView.findViewById(id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      return new LayoutTabItemBinding((ConstraintLayout) rootView, groupName, tabBackground,
          tabIndicator);
    }
    // The resource name in the message identifies which of the three ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
