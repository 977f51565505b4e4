/*
 * Binds R.layout.view_topbar_style1 to its FrameLayout root and eight required children: three
 * ImageViews, a LinearLayout, two FrameLayouts and two TextViews. The root is held twice, as
 * rootView and as layout. inflate passes the inflated root to bind. bind casts the root, looks the
 * children up in a fixed order, then either returns the binding or throws, naming the first id
 * that is absent.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ViewTopbarStyle1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView when built by bind, which casts the root once at its start.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bgLayout;

  /**
   * Found by btn_share but typed as TextView, so code using this field has only TextView members
   * available.
   */
  @NonNull
  public final TextView shareButton;

  @NonNull
  public final ImageView saveLightImage;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final FrameLayout doneLayout;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Takes ten views in field order; bind passes the root for both rootView and layout, while a
   * direct caller could pass two different views.
   */
  public ViewTopbarStyle1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull ImageView backImage, @NonNull LinearLayout bgLayout, @NonNull TextView shareButton,
      @NonNull ImageView saveLightImage, @NonNull FrameLayout backLayout,
      @NonNull FrameLayout doneLayout, @NonNull ImageView smallIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.backImage = backImage;
    this.bgLayout = bgLayout;
    this.shareButton = shareButton;
    this.saveLightImage = saveLightImage;
    this.backLayout = backLayout;
    this.doneLayout = doneLayout;
    this.smallIcon = smallIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopbarStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopbarStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the root gets parent-derived LayoutParams
    // here and is added to parent below; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_topbar_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopbarStyle1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
      // any child is checked.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.backImg;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.img_save_light;
      ImageView saveLightImage = rootView.findViewById(id);
      if (saveLightImage == null) {
        break missingId;
      }

      // If ly_done is the first absent id, id is R.id.ly_done at the break, and small_icon and
      // text_title are never checked.
      id = R.id.ly_back;
      FrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ly_done;
      FrameLayout doneLayout = rootView.findViewById(id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewTopbarStyle1Binding((FrameLayout) rootView, layout, backImage, bgLayout,
          shareButton, saveLightImage, backLayout, doneLayout, smallIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
