/*
 * Holds direct references to the views of the effect list fragment layout: its ConstraintLayout
 * root, a TabLayout and a ViewPager. Both inflate overloads end in bind, which finds each required
 * view under the root by id and either builds the holder or throws, naming the first id it could
 * not find.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.photo.editor.magic.pic.effect.R;

public final class EffectListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout effectListTab;

  @NonNull
  public final ViewPager effectListVp;

  public EffectListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout effectListTab, @NonNull ViewPager effectListVp) {
    this.rootView = rootView;
    this.effectListTab = effectListTab;
    this.effectListVp = effectListVp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout parameters, and attaching is
   * done by hand, so attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static EffectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.effect_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectListFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run tab first, then pager, so if both are absent only effect_list_tab is reported.
    missingId: {
      id = R.id.effect_list_tab;
      TabLayout effectListTab = rootView.findViewById(id);
      if (effectListTab == null) {
        break missingId;
      }

      id = R.id.effect_list_vp;
      ViewPager effectListVp = rootView.findViewById(id);
      if (effectListVp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new EffectListFragmentBinding((ConstraintLayout) rootView, effectListTab,
          effectListVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
