/*
 * Binds the view_bottom_tab_b layout. Inflation produces the root, and bind then resolves five
 * children by id (two ImageViews, two TextViews and an AutoHeightViewPager) and wraps them with
 * the root in a new binding. Construction either yields a binding with every field non-null or
 * throws a NullPointerException that names the first id it could not find.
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
import com.video.editor.magic.camera.ui.AutoHeightViewPager;

public final class ViewBottomTabBBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView titile0;

  @NonNull
  public final TextView titile1;

  @NonNull
  public final AutoHeightViewPager viewpager;

  public ViewBottomTabBBinding(@NonNull LinearLayout rootView, @NonNull ImageView apply,
      @NonNull ImageView close, @NonNull TextView titile0, @NonNull TextView titile1,
      @NonNull AutoHeightViewPager viewpager) {
    this.rootView = rootView;
    this.apply = apply;
    this.close = close;
    this.titile0 = titile0;
    this.titile1 = titile1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomTabBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is the layout root that
    // bind expects; the parent, if given, only supplies LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.view_bottom_tab_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabBBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break out at the first null. id then still holds that
    // view's resource id for the error message; for example, a missing tv_title_1 is reported even
    // if viewpager is also absent.
    missingId: {
      id = R.id.apply;
      ImageView apply = (ImageView) rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_title_0;
      TextView titile0 = (TextView) rootView.findViewById(id);
      if (titile0 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView titile1 = (TextView) rootView.findViewById(id);
      if (titile1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoHeightViewPager viewpager = (AutoHeightViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose top element is another class fails
      // here with a ClassCastException rather than the missing-id error.
      return new ViewBottomTabBBinding((LinearLayout) rootView, apply, close, titile0, titile1,
          viewpager);
    }
    // The numeric id is resolved to its package:type/entry name, so the message ends with, for
    // example, id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
