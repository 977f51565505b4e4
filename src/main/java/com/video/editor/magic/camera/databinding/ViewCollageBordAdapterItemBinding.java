/*
 * Binds the view_collage_bord_adapter_item layout. In it a FrameLayout root holds an icon, a lock
 * image, a DMIgnoreRecycleImageView, an inner FrameLayout and a name TextView. bind finds five of
 * these by id and uses the root itself for imgSelect, so rootView and imgSelect refer to the same
 * view. Both inflate overloads end in bind, and a missing id ends in a NullPointerException naming
 * it.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

public final class ViewCollageBordAdapterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final DMIgnoreRecycleImageView imgMain;

  @NonNull
  public final FrameLayout imgSelect;

  @NonNull
  public final FrameLayout imgSelect1;

  @NonNull
  public final TextView textName;

  public ViewCollageBordAdapterItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imgLock, @NonNull DMIgnoreRecycleImageView imgMain,
      @NonNull FrameLayout imgSelect, @NonNull FrameLayout imgSelect1,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgLock = imgLock;
    this.imgMain = imgMain;
    this.imgSelect = imgSelect;
    this.imgSelect1 = imgSelect1;
    this.textName = textName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollageBordAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollageBordAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R class because the R imported in this
    // file is a different class. Inflation is unattached so the root, not the parent, comes back.
    View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.view_collage_bord_adapter_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollageBordAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the imported butterknife R class, while every other id below uses the
      // app's fully qualified R. Editing the layout's icon id therefore means checking which R
      // class defines it.
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.img_lock;
      ImageView imgLock = (ImageView) rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.img_main;
      DMIgnoreRecycleImageView imgMain = (DMIgnoreRecycleImageView) rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      // imgSelect is the root cast to FrameLayout rather than a looked-up child, so it needs no
      // null check and can never trigger the missing-id error.
      FrameLayout imgSelect = (FrameLayout) rootView;

      id = com.photo.editor.magic.pic.effect.R.id.ly_img_container;
      FrameLayout imgSelect1 = (FrameLayout) rootView.findViewById(id);
      if (imgSelect1 == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.text_name;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for the rootView field; both fields end up
      // holding the same object.
      return new ViewCollageBordAdapterItemBinding((FrameLayout) rootView, icon, imgLock, imgMain,
          imgSelect, imgSelect1, textName);
    }
    // id still holds the last lookup attempted; for example, an absent text_name yields a message
    // ending in id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
