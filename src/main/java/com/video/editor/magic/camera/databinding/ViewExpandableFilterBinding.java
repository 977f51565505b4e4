/*
 * Wraps the view tree inflated from R.layout.view_expandable_filter and exposes its FrameLayout
 * root and fifteen required child views as final fields, so callers reach them without their own
 * findViewById calls. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. A built instance holds only these references and keeps no other
 * state.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.view.filterbar.MCExpandableLayout;

public final class ViewExpandableFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnFilterLike;

  @NonNull
  public final ImageView filterClose;

  /**
   * The ten fields filterGroup0 to filterGroup9 are found by ids filtergroup0 to filtergroup9, one
   * to one, and bind fails unless all ten are present.
   */
  @NonNull
  public final MCExpandableLayout filterGroup0;

  @NonNull
  public final MCExpandableLayout filterGroup1;

  @NonNull
  public final MCExpandableLayout filterGroup2;

  @NonNull
  public final MCExpandableLayout filterGroup3;

  @NonNull
  public final MCExpandableLayout filterGroup4;

  @NonNull
  public final MCExpandableLayout filterGroup5;

  @NonNull
  public final MCExpandableLayout filterGroup6;

  @NonNull
  public final MCExpandableLayout filterGroup7;

  @NonNull
  public final MCExpandableLayout filterGroup8;

  @NonNull
  public final MCExpandableLayout filterGroup9;

  @NonNull
  public final TabLayout groupList;

  @NonNull
  public final HorizontalScrollView hrzScrollView;

  @NonNull
  public final ImageView imgDone;

  public ViewExpandableFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnFilterLike, @NonNull ImageView filterClose,
      @NonNull MCExpandableLayout filterGroup0, @NonNull MCExpandableLayout filterGroup1,
      @NonNull MCExpandableLayout filterGroup2, @NonNull MCExpandableLayout filterGroup3,
      @NonNull MCExpandableLayout filterGroup4, @NonNull MCExpandableLayout filterGroup5,
      @NonNull MCExpandableLayout filterGroup6, @NonNull MCExpandableLayout filterGroup7,
      @NonNull MCExpandableLayout filterGroup8, @NonNull MCExpandableLayout filterGroup9,
      @NonNull TabLayout groupList, @NonNull HorizontalScrollView hrzScrollView,
      @NonNull ImageView imgDone) {
    this.rootView = rootView;
    this.btnFilterLike = btnFilterLike;
    this.filterClose = filterClose;
    this.filterGroup0 = filterGroup0;
    this.filterGroup1 = filterGroup1;
    this.filterGroup2 = filterGroup2;
    this.filterGroup3 = filterGroup3;
    this.filterGroup4 = filterGroup4;
    this.filterGroup5 = filterGroup5;
    this.filterGroup6 = filterGroup6;
    this.filterGroup7 = filterGroup7;
    this.filterGroup8 = filterGroup8;
    this.filterGroup9 = filterGroup9;
    this.groupList = groupList;
    this.hrzScrollView = hrzScrollView;
    this.imgDone = imgDone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root, while
    // false keeps inflate returning the layout's own root rather than parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.view_expandable_filter, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that failed, and
    // lookups after the first miss never run; for example, if filter_close is absent, id is
    // R.id.filter_close at the break and only btn_filter_like has been found.
    missingId: {
      id = R.id.btn_filter_like;
      ImageView btnFilterLike = rootView.findViewById(id);
      if (btnFilterLike == null) {
        break missingId;
      }

      id = R.id.filter_close;
      ImageView filterClose = rootView.findViewById(id);
      if (filterClose == null) {
        break missingId;
      }

      id = R.id.filtergroup0;
      MCExpandableLayout filterGroup0 = rootView.findViewById(id);
      if (filterGroup0 == null) {
        break missingId;
      }

      id = R.id.filtergroup1;
      MCExpandableLayout filterGroup1 = rootView.findViewById(id);
      if (filterGroup1 == null) {
        break missingId;
      }

      id = R.id.filtergroup2;
      MCExpandableLayout filterGroup2 = rootView.findViewById(id);
      if (filterGroup2 == null) {
        break missingId;
      }

      id = R.id.filtergroup3;
      MCExpandableLayout filterGroup3 = rootView.findViewById(id);
      if (filterGroup3 == null) {
        break missingId;
      }

      id = R.id.filtergroup4;
      MCExpandableLayout filterGroup4 = rootView.findViewById(id);
      if (filterGroup4 == null) {
        break missingId;
      }

      id = R.id.filtergroup5;
      MCExpandableLayout filterGroup5 = rootView.findViewById(id);
      if (filterGroup5 == null) {
        break missingId;
      }

      id = R.id.filtergroup6;
      MCExpandableLayout filterGroup6 = rootView.findViewById(id);
      if (filterGroup6 == null) {
        break missingId;
      }

      id = R.id.filtergroup7;
      MCExpandableLayout filterGroup7 = rootView.findViewById(id);
      if (filterGroup7 == null) {
        break missingId;
      }

      id = R.id.filtergroup8;
      MCExpandableLayout filterGroup8 = rootView.findViewById(id);
      if (filterGroup8 == null) {
        break missingId;
      }

      id = R.id.filtergroup9;
      MCExpandableLayout filterGroup9 = rootView.findViewById(id);
      if (filterGroup9 == null) {
        break missingId;
      }

      id = R.id.group_list;
      TabLayout groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.hrzScrollView;
      HorizontalScrollView hrzScrollView = rootView.findViewById(id);
      if (hrzScrollView == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = rootView.findViewById(id);
      if (imgDone == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the FrameLayout cast comes after them, so a
      // wrongly typed root with every child present throws ClassCastException instead of the
      // missing-view error.
      return new ViewExpandableFilterBinding((FrameLayout) rootView, btnFilterLike, filterClose,
          filterGroup0, filterGroup1, filterGroup2, filterGroup3, filterGroup4, filterGroup5,
          filterGroup6, filterGroup7, filterGroup8, filterGroup9, groupList, hrzScrollView,
          imgDone);
    }
    // getResourceName turns the int id into its package-qualified name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
