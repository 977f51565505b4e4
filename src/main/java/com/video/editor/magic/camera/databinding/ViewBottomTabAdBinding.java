/*
 * Binds the view_bottom_tab_ad layout: a LinearLayout root with apply and close images, three
 * title texts numbered 0 to 2, and an AutoHeightViewPager. The inflate overloads create the tree,
 * attach it only on request, and hand it to bind. bind resolves the six children in a fixed order
 * and returns a binding only if every one is present, so no field is ever null. The first missing
 * view ends the process with an exception naming its resource id.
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

public final class ViewBottomTabAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView apply;

  @NonNull
  public final ImageView close;

  /**
   * tvTitle0, tvTitle1 and tvTitle2 are filled from the ids tv_title_0, tv_title_1 and tv_title_2.
   */
  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The pager is the project's AutoHeightViewPager type, so the view at that id must be that class
   * or a subclass.
   */
  @NonNull
  public final AutoHeightViewPager viewpager;

  public ViewBottomTabAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView apply,
      @NonNull ImageView close, @NonNull TextView tvTitle0, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull AutoHeightViewPager viewpager) {
    this.rootView = rootView;
    this.apply = apply;
    this.close = close;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root that contains the tab titles and the pager.
    return rootView;
  }

  @NonNull
  public static ViewBottomTabAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.view_bottom_tab_ad, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabAdBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks to the throw after this block; the binding is constructed only
    // after all six lookups succeed.
    missingId: {
      id = R.id.apply;
      ImageView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The three title lookups run in order 0, 1, 2, so if tv_title_1 and tv_title_2 were both
      // absent, only tv_title_1 would be reported.
      id = R.id.tv_title_0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The assignment casts implicitly, so a view with this id of a different class throws
      // ClassCastException rather than being treated as missing.
      AutoHeightViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewBottomTabAdBinding((LinearLayout) rootView, apply, close, tvTitle0, tvTitle1,
          tvTitle2, viewpager);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
