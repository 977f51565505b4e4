/*
 * Holds typed references to the views of the my_item layout: a CircleImageView, a second
 * ImageView, a TextView and an inner LinearLayout, all under a LinearLayout root. A caller either
 * inflates the layout through inflate, which passes the new root to bind, or hands an existing
 * root straight to bind. bind looks up each child by ID and then either builds the binding or
 * throws, naming the first ID it could not find, so every field of a built instance is non-null.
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

import com.photo.editor.magic.pic.effect.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class MyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView myImage;

  @NonNull
  public final ImageView myImageFang;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout waike;

  public MyItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView myImage,
      @NonNull ImageView myImageFang, @NonNull TextView text, @NonNull LinearLayout waike) {
    this.rootView = rootView;
    this.myImage = myImage;
    this.myImageFang = myImageFang;
    this.text = text;
    this.waike = waike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent only shapes layout params. If attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that was
    // missing, and the exception below reports its resource name.
    missingId: {
      id = R.id.my_image;
      CircleImageView myImage = rootView.findViewById(id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.my_image_fang;
      ImageView myImageFang = rootView.findViewById(id);
      if (myImageFang == null) {
        break missingId;
      }

      // The text view's ID comes from butterknife.R, not from the app's own R class.
      id = butterknife.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.waike;
      LinearLayout waike = rootView.findViewById(id);
      if (waike == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MyItemBinding((LinearLayout) rootView, myImage, myImageFang, text, waike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
