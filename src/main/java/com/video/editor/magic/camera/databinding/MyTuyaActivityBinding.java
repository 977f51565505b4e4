/*
 * Gives typed access to the thirteen child views of the my_tuya_activity layout: next and previous
 * image buttons, apply and close images, brush and eraser buttons, an image, a colour
 * RecyclerView, an output LinearLayout, a SeekBar with a size label, a PaintView named tuya and a
 * title text. inflate builds the tree and hands its root to bind, or a caller can pass an existing
 * root to bind directly. bind searches for the IDs in a fixed order, stops at the first one it
 * cannot find and throws an exception that names it, so a built binding never holds a null field.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.view.PaintView;

public final class MyTuyaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView Nextstep;

  @NonNull
  public final ImageView Previous;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final Button brush;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button eraser;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView myColorRecycleview;

  @NonNull
  public final LinearLayout outbitmap;

  @NonNull
  public final SeekBar seekBlur;

  @NonNull
  public final TextView size;

  @NonNull
  public final PaintView tuya;

  @NonNull
  public final TextView tvTitle0;

  /**
   * The constructor only stores references; it does not check them, so the not-null guarantee
   * comes from bind and not from here.
   */
  public MyTuyaActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView Nextstep,
      @NonNull ImageView Previous, @NonNull ImageView apply, @NonNull Button brush,
      @NonNull ImageView close, @NonNull Button eraser, @NonNull ImageView image,
      @NonNull RecyclerView myColorRecycleview, @NonNull LinearLayout outbitmap,
      @NonNull SeekBar seekBlur, @NonNull TextView size, @NonNull PaintView tuya,
      @NonNull TextView tvTitle0) {
    this.rootView = rootView;
    this.Nextstep = Nextstep;
    this.Previous = Previous;
    this.apply = apply;
    this.brush = brush;
    this.close = close;
    this.eraser = eraser;
    this.image = image;
    this.myColorRecycleview = myColorRecycleview;
    this.outbitmap = outbitmap;
    this.seekBlur = seekBlur;
    this.size = size;
    this.tuya = tuya;
    this.tvTitle0 = tvTitle0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTuyaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument overload with a null parent, so the returned root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTuyaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; when
    // attachToParent is set, the root is added with addView afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_tuya_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTuyaActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. For example, if brush is absent, the block breaks with id set to
    // R.id.brush, and close through tvTitle0 are never searched.
    missingId: {
      id = R.id.Nextstep;
      ImageView Nextstep = rootView.findViewById(id);
      if (Nextstep == null) {
        break missingId;
      }

      id = R.id.Previous;
      ImageView Previous = rootView.findViewById(id);
      if (Previous == null) {
        break missingId;
      }

      id = R.id.apply;
      ImageView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.brush;
      Button brush = rootView.findViewById(id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eraser;
      Button eraser = rootView.findViewById(id);
      if (eraser == null) {
        break missingId;
      }

      // This ID is taken from androidx.transition.R, unlike the others, which come from the app R
      // class.
      id = androidx.transition.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.my_color_recycleview;
      RecyclerView myColorRecycleview = rootView.findViewById(id);
      if (myColorRecycleview == null) {
        break missingId;
      }

      id = R.id.outbitmap;
      LinearLayout outbitmap = rootView.findViewById(id);
      if (outbitmap == null) {
        break missingId;
      }

      id = R.id.seekBlur;
      SeekBar seekBlur = rootView.findViewById(id);
      if (seekBlur == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tuya;
      // findViewById is generic, so if the view with this ID is not a PaintView, the assignment
      // throws ClassCastException rather than returning null.
      PaintView tuya = rootView.findViewById(id);
      if (tuya == null) {
        break missingId;
      }

      id = R.id.tv_title_0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and this fails if the layout uses another root type.
      return new MyTuyaActivityBinding((LinearLayout) rootView, Nextstep, Previous, apply, brush,
          close, eraser, image, myColorRecycleview, outbitmap, seekBlur, size, tuya, tvTitle0);
    }
    // This is reached only by break, so id holds the first missing ID, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
