/*
 * Wraps the my_view_beforandafter layout, whose LinearLayout root holds two ImageViews exposed as
 * after and before. inflate creates the tree and passes it to bind, and bind can also wrap a tree
 * built elsewhere. bind finds both images by ID, or throws with the name of the first ID that is
 * missing.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class MyViewBeforandafterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView after;

  @NonNull
  public final ImageView before;

  public MyViewBeforandafterBinding(@NonNull LinearLayout rootView, @NonNull ImageView after,
      @NonNull ImageView before) {
    this.rootView = rootView;
    this.after = after;
    this.before = before;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyViewBeforandafterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyViewBeforandafterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned even when a parent is passed;
    // attaching is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_view_beforandafter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyViewBeforandafterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.after;
      ImageView after = rootView.findViewById(id);
      if (after == null) {
        break missingId;
      }

      // The before field is filled from the view whose ID is befor.
      id = R.id.befor;
      ImageView before = rootView.findViewById(id);
      if (before == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new MyViewBeforandafterBinding((LinearLayout) rootView, after, before);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
