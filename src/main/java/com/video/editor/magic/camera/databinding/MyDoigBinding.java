/*
 * Binds the my_doig layout, a LinearLayout root holding two buttons, two image views, a TextView,
 * an EditText and an inner LinearLayout. inflate builds the layout and forwards the root to bind.
 * bind checks seven ids in order and throws at the first absent one. Most ids come from the app's
 * R class, but the text view's id is taken from butterknife's R class.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class MyDoigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final ImageView myImageFang;

  /**
   * The field is typed TextView, and text1 below is an EditText. The casts in bind enforce each
   * type independently.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final EditText text1;

  @NonNull
  public final LinearLayout waike;

  @NonNull
  public final Button yes;

  public MyDoigBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull ImageView myImage, @NonNull ImageView myImageFang, @NonNull TextView text,
      @NonNull EditText text1, @NonNull LinearLayout waike, @NonNull Button yes) {
    this.rootView = rootView;
    this.close = close;
    this.myImage = myImage;
    this.myImageFang = myImageFang;
    this.text = text;
    this.text1 = text1;
    this.waike = waike;
    this.yes = yes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDoigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDoigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view is the layout's own root because it is inflated unattached. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.my_doig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDoigBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The order is close, my_image, my_image_fang, text, text1, waike, yes. When several views are
    // absent, the error names the earliest in this order.
    missingId: {
      id = R.id.close;
      Button close = (Button) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.my_image;
      ImageView myImage = (ImageView) rootView.findViewById(id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.my_image_fang;
      ImageView myImageFang = (ImageView) rootView.findViewById(id);
      if (myImageFang == null) {
        break missingId;
      }

      // This id comes from butterknife.R rather than the app's R. The lookup succeeds only if that
      // constant equals the id the my_doig layout gives its text view.
      id = butterknife.R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      EditText text1 = (EditText) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.waike;
      LinearLayout waike = (LinearLayout) rootView.findViewById(id);
      if (waike == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = (Button) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new MyDoigBinding((LinearLayout) rootView, close, myImage, myImageFang, text, text1,
          waike, yes);
    }
    // The resource name shows which of the seven ids was missing, including the butterknife one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
