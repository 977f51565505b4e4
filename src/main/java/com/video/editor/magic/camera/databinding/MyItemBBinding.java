/*
 * Binds the my_item_b layout, a LinearLayout root with a circular image, a second image, a label
 * and an inner LinearLayout. It uses the same id names as MyDoigBinding, but here my_image must be
 * a CircleImageView. inflate forwards the freshly built root to bind, which throws at the first
 * missing view.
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

public final class MyItemBBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind casts to CircleImageView, so a plain ImageView under my_image in this layout throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView myImage;

  @NonNull
  public final ImageView myImageFang;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout waike;

  public MyItemBBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView myImage,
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
  public static MyItemBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind gets its own root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.my_item_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemBBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Four ids are checked: my_image, my_image_fang, text, then waike.
    missingId: {
      id = R.id.my_image;
      CircleImageView myImage = (CircleImageView) rootView.findViewById(id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.my_image_fang;
      ImageView myImageFang = (ImageView) rootView.findViewById(id);
      if (myImageFang == null) {
        break missingId;
      }

      // As in MyDoigBinding, the text id comes from butterknife.R. The lookup works only if that
      // constant equals the id the layout uses.
      id = butterknife.R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.waike;
      LinearLayout waike = (LinearLayout) rootView.findViewById(id);
      if (waike == null) {
        break missingId;
      }

      return new MyItemBBinding((LinearLayout) rootView, myImage, myImageFang, text, waike);
    }
    // This point is reached only through a break. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
