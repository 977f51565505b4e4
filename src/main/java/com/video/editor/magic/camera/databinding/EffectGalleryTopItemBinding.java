/*
 * Binds the effect_gallery_top_item layout: a ConstraintLayout root, exposed both as rootView and
 * as main, with one required TextView txtMain. bind casts the root, looks up txt_main, and throws
 * a NullPointerException naming that ID if it is absent.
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

public final class EffectGalleryTopItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtMain;

  public EffectGalleryTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView txtMain) {
    this.rootView = rootView;
    this.main = main;
    this.txtMain = txtMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectGalleryTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectGalleryTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.effect_gallery_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectGalleryTopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is the root itself, obtained by a cast before any ID is set. id is only read after a
      // break, and the one break follows its assignment, so this order compiles.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txt_main;
      TextView txtMain = rootView.findViewById(id);
      if (txtMain == null) {
        break missingId;
      }

      return new EffectGalleryTopItemBinding((ConstraintLayout) rootView, main, txtMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
