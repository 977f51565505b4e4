/*
 * Binds the ui_filter_view_content3 layout, whose RelativeLayout root holds one
 * DMWBHorizontalListView under hrzlvFilter3, exposed as filterList. Inflation goes through bind,
 * which resolves that single id and throws a NullPointerException naming it if the list cannot be
 * found.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

import org.nordavia.lib.resource.widget.DMWBHorizontalListView;

public final class UiFilterViewContent3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DMWBHorizontalListView filterList;

  public UiFilterViewContent3Binding(@NonNull RelativeLayout rootView,
      @NonNull DMWBHorizontalListView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFilterViewContent3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFilterViewContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root; the manual addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_filter_view_content3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFilterViewContent3Binding bind(@NonNull View rootView) {
    // With one lookup, a break always leaves hrzlvFilter3 here for the error message.
    int id;
    missingId: {
      id = R.id.hrzlvFilter3;
      DMWBHorizontalListView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout.
      return new UiFilterViewContent3Binding((RelativeLayout) rootView, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
