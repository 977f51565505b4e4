/*
 * Binds the view_bottom_tab_ad_type layout to typed fields. Both inflate overloads end in bind,
 * which looks up eleven child views by id, casts each to its widget type and passes them with the
 * root to the constructor. A caller can either inflate through this class or hand an already
 * inflated root to bind. On either path, a missing child stops construction with a
 * NullPointerException that names the absent id. The binding holds view references only and keeps
 * no other state.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.ui.AutoHeightViewPager;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view instances for as long as it exists.
 */
public final class ViewBottomTabAdTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button Nextstep;

  @NonNull
  public final Button Previous;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final Button brush;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button eraser;

  @NonNull
  public final Button none;

  @NonNull
  public final TextView titile0;

  @NonNull
  public final TextView titile1;

  @NonNull
  public final TextView titile2;

  @NonNull
  public final AutoHeightViewPager viewpager;

  public ViewBottomTabAdTypeBinding(@NonNull LinearLayout rootView, @NonNull Button Nextstep,
      @NonNull Button Previous, @NonNull ImageView apply, @NonNull Button brush,
      @NonNull ImageView close, @NonNull Button eraser, @NonNull Button none,
      @NonNull TextView titile0, @NonNull TextView titile1, @NonNull TextView titile2,
      @NonNull AutoHeightViewPager viewpager) {
    this.rootView = rootView;
    this.Nextstep = Nextstep;
    this.Previous = Previous;
    this.apply = apply;
    this.brush = brush;
    this.close = close;
    this.eraser = eraser;
    this.none = none;
    this.titile0 = titile0;
    this.titile1 = titile1;
    this.titile2 = titile2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no matching LayoutParams and the root is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewBottomTabAdTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabAdTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still shapes the root's LayoutParams; attaching by hand
    // below keeps bind receiving that root.
    View root = inflater.inflate(R.layout.view_bottom_tab_ad_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order and the first absent id is the one reported: with both
   * apply and viewpager missing, the error names apply. A child of the wrong class fails at its
   * cast with a ClassCastException instead.
   */
  @NonNull
  public static ViewBottomTabAdTypeBinding bind(@NonNull View rootView) {
    // id always holds the lookup just attempted, so after a break it identifies the missing view
    // for the message below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // while a full pass returns from inside it.
    missingId: {
      id = R.id.Nextstep;
      Button Nextstep = (Button) rootView.findViewById(id);
      if (Nextstep == null) {
        break missingId;
      }

      id = R.id.Previous;
      Button Previous = (Button) rootView.findViewById(id);
      if (Previous == null) {
        break missingId;
      }

      id = R.id.apply;
      ImageView apply = (ImageView) rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.brush;
      Button brush = (Button) rootView.findViewById(id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eraser;
      Button eraser = (Button) rootView.findViewById(id);
      if (eraser == null) {
        break missingId;
      }

      id = androidx.browser.R.id.none;
      Button none = (Button) rootView.findViewById(id);
      if (none == null) {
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

      id = R.id.tv_title_2;
      TextView titile2 = (TextView) rootView.findViewById(id);
      if (titile2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AutoHeightViewPager viewpager = (AutoHeightViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another class fails here even when
      // every child was found.
      return new ViewBottomTabAdTypeBinding((LinearLayout) rootView, Nextstep, Previous, apply,
          brush, close, eraser, none, titile0, titile1, titile2, viewpager);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing
    // viewpager yields a message ending in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
