/*
 * Binds the main_layout layout: a LinearLayout root holding a nested LinearLayout and an
 * EasyNavigationBar, both required. inflate creates the layout and forwards its root to bind. bind
 * can also wrap a root that is already inflated, and it throws if either child is missing.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.next.easynavigation.view.EasyNavigationBar;
import com.photo.editor.magic.pic.effect.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout liuhai;

  @NonNull
  public final EasyNavigationBar navigationBar;

  public MainLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liuhai,
      @NonNull EasyNavigationBar navigationBar) {
    this.rootView = rootView;
    this.liuhai = liuhai;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so bind receives the layout's own root. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // liuhai is checked before navigationBar, so if both are absent the error names liuhai. A root
    // that is not a LinearLayout fails the cast only after both lookups succeed.
    missingId: {
      id = R.id.liuhai;
      LinearLayout liuhai = (LinearLayout) rootView.findViewById(id);
      if (liuhai == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      EasyNavigationBar navigationBar = (EasyNavigationBar) rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      return new MainLayoutBinding((LinearLayout) rootView, liuhai, navigationBar);
    }
    // The resource name gives a readable id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
