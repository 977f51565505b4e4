/*
 * Binds the my_item_color layout, which has the same five views and field names as the my_item
 * binding: a LinearLayout root holding a CircleImageView, an ImageView, a TextView and a
 * LinearLayout named waike. inflate creates the view tree and passes its root to bind, while bind
 * on its own wraps a tree that already exists. Because bind checks every lookup, code holding an
 * instance can use each field without a null check, and a layout missing any ID fails at bind time
 * instead.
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

public final class MyItemColorBinding implements ViewBinding {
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

  public MyItemColorBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView myImage,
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
  public static MyItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // optional addView below then attaches it, and that call fails if parent is null.
    View root = inflater.inflate(R.layout.my_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemColorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first missing view, so later IDs are not searched
    // and id still names the one that failed.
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

      // The ID is read from butterknife.R instead of the app R class used for the other three
      // lookups.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyItemColorBinding((LinearLayout) rootView, myImage, myImageFang, text, waike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
