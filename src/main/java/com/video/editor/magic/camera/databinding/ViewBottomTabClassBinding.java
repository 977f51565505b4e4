/*
 * Binds the view_bottom_tab_class layout to typed fields. bind resolves six children by id, among
 * them a LinearLayout container for the titles, the two title TextViews inside it, two ImageViews
 * and an AutoHeightViewPager. It then builds an immutable binding around them and the root. Both
 * inflate overloads funnel into bind. A missing child aborts with a NullPointerException naming
 * that child's id.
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

public final class ViewBottomTabClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final ImageView close1;

  @NonNull
  public final LinearLayout titleFather;

  @NonNull
  public final TextView titile0;

  @NonNull
  public final TextView titile1;

  @NonNull
  public final AutoHeightViewPager viewpager;

  public ViewBottomTabClassBinding(@NonNull LinearLayout rootView, @NonNull ImageView apply,
      @NonNull ImageView close1, @NonNull LinearLayout titleFather, @NonNull TextView titile0,
      @NonNull TextView titile1, @NonNull AutoHeightViewPager viewpager) {
    this.rootView = rootView;
    this.apply = apply;
    this.close1 = close1;
    this.titleFather = titleFather;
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
  public static ViewBottomTabClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so the call returns it rather than the parent; a
    // non-null parent only contributes LayoutParams until the optional manual addView.
    View root = inflater.inflate(R.layout.view_bottom_tab_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabClassBinding bind(@NonNull View rootView) {
    int id;
    // Views are fetched in the order apply, close1, ll_title_father, tv_title_0, tv_title_1,
    // viewpager. The first null breaks out with id still set, so with ll_title_father and
    // viewpager both absent, only ll_title_father is named.
    missingId: {
      id = R.id.apply;
      ImageView apply = (ImageView) rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close1;
      ImageView close1 = (ImageView) rootView.findViewById(id);
      if (close1 == null) {
        break missingId;
      }

      // Only the id is checked here, so the title TextViews are accepted wherever they sit under
      // the root and need not be children of this container.
      id = R.id.ll_title_father;
      LinearLayout titleFather = (LinearLayout) rootView.findViewById(id);
      if (titleFather == null) {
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

      // The cast of the root to LinearLayout throws a ClassCastException if the layout's top
      // element is of another class.
      return new ViewBottomTabClassBinding((LinearLayout) rootView, apply, close1, titleFather,
          titile0, titile1, viewpager);
    }
    // The message carries the package:type/entry name of the first missing id, for example one
    // ending in id/close1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
