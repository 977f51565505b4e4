/*
 * Binds the mv_view_colorgallery layout, a FrameLayout root holding a Gallery and an
 * MCGalleryPointerView, to typed fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the two children by ID and throws an exception naming the first one
 * that is absent.
 */
package com.prirara.video.editor.effect.cut.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.video.editor.effect.cut.utils.R;
import com.prirara.video.editor.effect.cut.utils.bg.MCGalleryPointerView;

public final class MvViewColorgalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final MCGalleryPointerView pointer;

  public MvViewColorgalleryBinding(@NonNull FrameLayout rootView, @NonNull Gallery gallery,
      @NonNull MCGalleryPointerView pointer) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.pointer = pointer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MvViewColorgalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvViewColorgalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mv_view_colorgallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvViewColorgalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on break, the exception below reports whichever of
      // the gallery or pointer IDs could not be found.
      id = R.id.gallery;
      Gallery gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.pointer;
      MCGalleryPointerView pointer = rootView.findViewById(id);
      if (pointer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and any other root type raises ClassCastException.
      return new MvViewColorgalleryBinding((FrameLayout) rootView, gallery, pointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
