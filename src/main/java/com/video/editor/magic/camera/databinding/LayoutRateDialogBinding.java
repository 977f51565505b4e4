/*
 * Keeps direct references to the views of the rate dialog layout, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from bind alone when the layout already exists. bind searches the root's
 * subtree by id and either returns an instance with every field filled or throws at the first view
 * it cannot find. After construction the object only hands out views and keeps no state of its
 * own.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class LayoutRateDialogBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the argument to ConstraintLayout, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier btnStarsBarrier;

  @NonNull
  public final ImageView rateCloseImage;

  /**
   * The five star views are typed as plain View, so any view class in the layout satisfies them.
   * Code that needs a subclass API has to cast.
   */
  @NonNull
  public final View star1;

  @NonNull
  public final View star2;

  @NonNull
  public final View star3;

  @NonNull
  public final View star4;

  @NonNull
  public final View star5;

  @NonNull
  public final View mainBackground;

  @NonNull
  public final TextView rateButton;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view it references,
   * so those views can be shown or hidden together.
   */
  @NonNull
  public final Group rateButtonGroup;

  @NonNull
  public final View rateHand;

  @NonNull
  public final View rateHandArrow;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView rateMessage;

  @NonNull
  public final View view3;

  public LayoutRateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier btnStarsBarrier, @NonNull ImageView rateCloseImage, @NonNull View star1,
      @NonNull View star2, @NonNull View star3, @NonNull View star4, @NonNull View star5,
      @NonNull View mainBackground, @NonNull TextView rateButton, @NonNull Group rateButtonGroup,
      @NonNull View rateHand, @NonNull View rateHandArrow, @NonNull ImageView rateIcon,
      @NonNull TextView rateMessage, @NonNull View view3) {
    this.rootView = rootView;
    this.btnStarsBarrier = btnStarsBarrier;
    this.rateCloseImage = rateCloseImage;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.mainBackground = mainBackground;
    this.rateButton = rateButton;
    this.rateButtonGroup = rateButtonGroup;
    this.rateHand = rateHand;
    this.rateHandArrow = rateHandArrow;
    this.rateIcon = rateIcon;
    this.rateMessage = rateMessage;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static LayoutRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // while still returning the layout's own root, which bind needs. Attaching it by hand
    // afterwards keeps that return value. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Fifteen ids are checked in a fixed order, from btn_stars to view3. If several views are
    // absent, the error names the first in that order. When all fifteen are found the block
    // returns and the throw is never reached.
    missingId: {
      id = R.id.btn_stars;
      // findViewById searches rootView and its descendants. A view of the wrong class under this
      // id throws ClassCastException here instead of producing null.
      Barrier btnStarsBarrier = (Barrier) rootView.findViewById(id);
      if (btnStarsBarrier == null) {
        break missingId;
      }

      id = R.id.iv_rate_close;
      ImageView rateCloseImage = (ImageView) rootView.findViewById(id);
      if (rateCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      View star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      View star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      View star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      View star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      View star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.main_bg;
      View mainBackground = rootView.findViewById(id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      TextView rateButton = (TextView) rootView.findViewById(id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rate_btn_group;
      Group rateButtonGroup = (Group) rootView.findViewById(id);
      if (rateButtonGroup == null) {
        break missingId;
      }

      id = R.id.rate_hand;
      View rateHand = rootView.findViewById(id);
      if (rateHand == null) {
        break missingId;
      }

      id = R.id.rate_hand_arrow;
      View rateHandArrow = rootView.findViewById(id);
      if (rateHandArrow == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      ImageView rateIcon = (ImageView) rootView.findViewById(id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_msg;
      TextView rateMessage = (TextView) rootView.findViewById(id);
      if (rateMessage == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new LayoutRateDialogBinding((ConstraintLayout) rootView, btnStarsBarrier,
          rateCloseImage, star1, star2, star3, star4, star5, mainBackground, rateButton,
          rateButtonGroup, rateHand, rateHandArrow, rateIcon, rateMessage, view3);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable id, and the exception reaches
    // whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
