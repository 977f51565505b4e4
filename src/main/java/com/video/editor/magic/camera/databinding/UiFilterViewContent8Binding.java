/*
 * Binds the ui_filter_view_content8 layout: a RelativeLayout root with a single horizontal list
 * view, id hrzlvFilter8. Both inflate overloads feed the inflated root to bind, which finds the
 * list once and keeps it in a final field for callers.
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

public final class UiFilterViewContent8Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DMWBHorizontalListView listView;

  public UiFilterViewContent8Binding(@NonNull RelativeLayout rootView,
      @NonNull DMWBHorizontalListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFilterViewContent8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container; the caller must add getRoot() to a parent itself if it
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFilterViewContent8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout root instead of the parent; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.ui_filter_view_content8, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFilterViewContent8Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.hrzlvFilter8;
      DMWBHorizontalListView listView = (DMWBHorizontalListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // This cast holds only if the layout root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new UiFilterViewContent8Binding((RelativeLayout) rootView, listView);
    }
    // Reached after the lookup fails; getResourceName maps the numeric id to its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
