/*
 * Holds typed references to the views of the activity_manual_adjust layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up all thirty-nine child ids in a fixed order and constructs the binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first id that was
 * absent. The constructor only stores the references in public final fields, and getRoot returns
 * the FrameLayout that bind received, so the object does not change once built.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.view.SplashContainerView;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

/**
 * Implements the androidx ViewBinding contract, whose one required method is getRoot; every other
 * member is specific to this layout.
 */
public final class ActivityManualAdjustBinding implements ViewBinding {
  /**
   * The layout's outermost view, which is the very object passed to bind cast to FrameLayout, not
   * a child found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView colorSplashAddImgview;

  @NonNull
  public final TextView colorSplashAddTxtview;

  @NonNull
  public final ImageView colorSplashBack;

  @NonNull
  public final ImageView colorSplashMoveControl;

  @NonNull
  public final TextView colorSplashMoveControlTxtview;

  @NonNull
  public final ImageView colorSplashOk;

  @NonNull
  public final ImageView colorSplashSubImgview;

  @NonNull
  public final TextView colorSplashSubTxtview;

  @NonNull
  public final FrameLayout colorSplashToolbar;

  /**
   * Typed as SplashContainerView, so the element under color_splash_view must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final SplashContainerView colorSplashView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final FrameLayout maksView;

  @NonNull
  public final TextView maskTextView;

  @NonNull
  public final ConstraintLayout progressContainer;

  /**
   * Typed as DMIgnoreRecycleImageView, so the layout element under prompt_imageview must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final DMIgnoreRecycleImageView promptImageview;

  @NonNull
  public final FrameLayout relativeImage;

  @NonNull
  public final LinearLayout splashAddLinear;

  @NonNull
  public final FrameLayout splashBottomBar;

  /**
   * Exposed as a plain SeekBar; bind sets no range or listener on it, so any configuration is up
   * to the code that uses the binding.
   */
  @NonNull
  public final SeekBar splashBrushWidthSeekBar;

  @NonNull
  public final FrameLayout splashDotPaintContainer;

  @NonNull
  public final ImageView splashDotPaintView;

  @NonNull
  public final LinearLayout splashMoveLinear;

  @NonNull
  public final LinearLayout splashPosResetContainer;

  @NonNull
  public final TextView splashPosResetTxtview;

  @NonNull
  public final ImageView splashPosResetView;

  @NonNull
  public final FrameLayout splashReduContainer;

  @NonNull
  public final ImageView splashReduView;

  @NonNull
  public final LinearLayout splashResetContainer;

  @NonNull
  public final TextView splashResetTxtview;

  @NonNull
  public final ImageView splashResetView;

  @NonNull
  public final FrameLayout splashSoldPaintContainer;

  @NonNull
  public final ImageView splashSoldPaintView;

  @NonNull
  public final LinearLayout splashSubLinear;

  @NonNull
  public final ImageView splashUndoView;

  @NonNull
  public final FrameLayout splashUnduContainer;

  @NonNull
  public final FrameLayout topBackContainer;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final FrameLayout topOkContainer;

  public ActivityManualAdjustBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView colorSplashAddImgview, @NonNull TextView colorSplashAddTxtview,
      @NonNull ImageView colorSplashBack, @NonNull ImageView colorSplashMoveControl,
      @NonNull TextView colorSplashMoveControlTxtview, @NonNull ImageView colorSplashOk,
      @NonNull ImageView colorSplashSubImgview, @NonNull TextView colorSplashSubTxtview,
      @NonNull FrameLayout colorSplashToolbar, @NonNull SplashContainerView colorSplashView,
      @NonNull ImageView gifView, @NonNull FrameLayout maksView, @NonNull TextView maskTextView,
      @NonNull ConstraintLayout progressContainer, @NonNull DMIgnoreRecycleImageView promptImageview,
      @NonNull FrameLayout relativeImage, @NonNull LinearLayout splashAddLinear,
      @NonNull FrameLayout splashBottomBar, @NonNull SeekBar splashBrushWidthSeekBar,
      @NonNull FrameLayout splashDotPaintContainer, @NonNull ImageView splashDotPaintView,
      @NonNull LinearLayout splashMoveLinear, @NonNull LinearLayout splashPosResetContainer,
      @NonNull TextView splashPosResetTxtview, @NonNull ImageView splashPosResetView,
      @NonNull FrameLayout splashReduContainer, @NonNull ImageView splashReduView,
      @NonNull LinearLayout splashResetContainer, @NonNull TextView splashResetTxtview,
      @NonNull ImageView splashResetView, @NonNull FrameLayout splashSoldPaintContainer,
      @NonNull ImageView splashSoldPaintView, @NonNull LinearLayout splashSubLinear,
      @NonNull ImageView splashUndoView, @NonNull FrameLayout splashUnduContainer,
      @NonNull FrameLayout topBackContainer, @NonNull LinearLayout topContainer,
      @NonNull FrameLayout topOkContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.colorSplashAddImgview = colorSplashAddImgview;
    this.colorSplashAddTxtview = colorSplashAddTxtview;
    this.colorSplashBack = colorSplashBack;
    this.colorSplashMoveControl = colorSplashMoveControl;
    this.colorSplashMoveControlTxtview = colorSplashMoveControlTxtview;
    this.colorSplashOk = colorSplashOk;
    this.colorSplashSubImgview = colorSplashSubImgview;
    this.colorSplashSubTxtview = colorSplashSubTxtview;
    this.colorSplashToolbar = colorSplashToolbar;
    this.colorSplashView = colorSplashView;
    this.gifView = gifView;
    this.maksView = maksView;
    this.maskTextView = maskTextView;
    this.progressContainer = progressContainer;
    this.promptImageview = promptImageview;
    this.relativeImage = relativeImage;
    this.splashAddLinear = splashAddLinear;
    this.splashBottomBar = splashBottomBar;
    this.splashBrushWidthSeekBar = splashBrushWidthSeekBar;
    this.splashDotPaintContainer = splashDotPaintContainer;
    this.splashDotPaintView = splashDotPaintView;
    this.splashMoveLinear = splashMoveLinear;
    this.splashPosResetContainer = splashPosResetContainer;
    this.splashPosResetTxtview = splashPosResetTxtview;
    this.splashPosResetView = splashPosResetView;
    this.splashReduContainer = splashReduContainer;
    this.splashReduView = splashReduView;
    this.splashResetContainer = splashResetContainer;
    this.splashResetTxtview = splashResetTxtview;
    this.splashResetView = splashResetView;
    this.splashSoldPaintContainer = splashSoldPaintContainer;
    this.splashSoldPaintView = splashSoldPaintView;
    this.splashSubLinear = splashSubLinear;
    this.splashUndoView = splashUndoView;
    this.splashUnduContainer = splashUnduContainer;
    this.topBackContainer = topBackContainer;
    this.topContainer = topContainer;
    this.topOkContainer = topOkContainer;
  }

  /**
   * Returns the same root given to the constructor: the view to place in a window or parent when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no parent-derived layout params
   * and the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityManualAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_manual_adjust, parent, false);
    // Attaching is done by hand after inflation, and addView is called on parent directly, so
    // passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id is reported only once the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, not only one made by inflate; the root
   * itself must be a FrameLayout because of the cast at construction.
   */
  @NonNull
  public static ActivityManualAdjustBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below. The
    // label and the later local String share a spelling, but Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      // Each step sets id before calling findViewById, which searches rootView and its
      // descendants. A view of the wrong class under a matching id raises ClassCastException from
      // the cast, not the missing-id error.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // Lookups stop at the first null, so only one missing id is ever reported. If bottom_bar is
      // found but color_splash_add_imgview is not, id ends as R.id.color_splash_add_imgview and
      // the remaining ids are never checked.
      id = R.id.color_splash_add_imgview;
      ImageView colorSplashAddImgview = (ImageView) rootView.findViewById(id);
      if (colorSplashAddImgview == null) {
        break missingId;
      }

      id = R.id.color_splash_add_txtview;
      TextView colorSplashAddTxtview = (TextView) rootView.findViewById(id);
      if (colorSplashAddTxtview == null) {
        break missingId;
      }

      id = R.id.color_splash_back;
      ImageView colorSplashBack = (ImageView) rootView.findViewById(id);
      if (colorSplashBack == null) {
        break missingId;
      }

      id = R.id.color_splash_moveControl;
      ImageView colorSplashMoveControl = (ImageView) rootView.findViewById(id);
      if (colorSplashMoveControl == null) {
        break missingId;
      }

      id = R.id.color_splash_moveControl_txtview;
      TextView colorSplashMoveControlTxtview = (TextView) rootView.findViewById(id);
      if (colorSplashMoveControlTxtview == null) {
        break missingId;
      }

      id = R.id.color_splash_ok;
      ImageView colorSplashOk = (ImageView) rootView.findViewById(id);
      if (colorSplashOk == null) {
        break missingId;
      }

      id = R.id.color_splash_sub_imgview;
      ImageView colorSplashSubImgview = (ImageView) rootView.findViewById(id);
      if (colorSplashSubImgview == null) {
        break missingId;
      }

      id = R.id.color_splash_sub_txtview;
      TextView colorSplashSubTxtview = (TextView) rootView.findViewById(id);
      if (colorSplashSubTxtview == null) {
        break missingId;
      }

      id = R.id.color_splash_toolbar;
      FrameLayout colorSplashToolbar = (FrameLayout) rootView.findViewById(id);
      if (colorSplashToolbar == null) {
        break missingId;
      }

      id = R.id.color_splash_view;
      SplashContainerView colorSplashView = (SplashContainerView) rootView.findViewById(id);
      if (colorSplashView == null) {
        break missingId;
      }

      id = R.id.gifView;
      ImageView gifView = (ImageView) rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.maksView;
      FrameLayout maksView = (FrameLayout) rootView.findViewById(id);
      if (maksView == null) {
        break missingId;
      }

      id = R.id.maskTextView;
      TextView maskTextView = (TextView) rootView.findViewById(id);
      if (maskTextView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      // This element must be the androidx ConstraintLayout or a subclass of it for the cast to
      // succeed.
      ConstraintLayout progressContainer = (ConstraintLayout) rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.prompt_imageview;
      DMIgnoreRecycleImageView promptImageview = (DMIgnoreRecycleImageView) rootView.findViewById(id);
      if (promptImageview == null) {
        break missingId;
      }

      id = R.id.relative_image;
      FrameLayout relativeImage = (FrameLayout) rootView.findViewById(id);
      if (relativeImage == null) {
        break missingId;
      }

      id = R.id.splash_add_linear;
      LinearLayout splashAddLinear = (LinearLayout) rootView.findViewById(id);
      if (splashAddLinear == null) {
        break missingId;
      }

      id = R.id.splash_bottom_bar;
      FrameLayout splashBottomBar = (FrameLayout) rootView.findViewById(id);
      if (splashBottomBar == null) {
        break missingId;
      }

      id = R.id.splash_brush_width_seekBar;
      // Any SeekBar subclass under this id passes the cast; bind reads nothing from it.
      SeekBar splashBrushWidthSeekBar = (SeekBar) rootView.findViewById(id);
      if (splashBrushWidthSeekBar == null) {
        break missingId;
      }

      id = R.id.splash_dot_paint_container;
      FrameLayout splashDotPaintContainer = (FrameLayout) rootView.findViewById(id);
      if (splashDotPaintContainer == null) {
        break missingId;
      }

      id = R.id.splash_dot_paint_view;
      ImageView splashDotPaintView = (ImageView) rootView.findViewById(id);
      if (splashDotPaintView == null) {
        break missingId;
      }

      id = R.id.splash_move_linear;
      LinearLayout splashMoveLinear = (LinearLayout) rootView.findViewById(id);
      if (splashMoveLinear == null) {
        break missingId;
      }

      id = R.id.splash_pos_reset_container;
      LinearLayout splashPosResetContainer = (LinearLayout) rootView.findViewById(id);
      if (splashPosResetContainer == null) {
        break missingId;
      }

      id = R.id.splash_pos_reset_txtview;
      TextView splashPosResetTxtview = (TextView) rootView.findViewById(id);
      if (splashPosResetTxtview == null) {
        break missingId;
      }

      id = R.id.splash_pos_reset_view;
      ImageView splashPosResetView = (ImageView) rootView.findViewById(id);
      if (splashPosResetView == null) {
        break missingId;
      }

      id = R.id.splash_redu_container;
      FrameLayout splashReduContainer = (FrameLayout) rootView.findViewById(id);
      if (splashReduContainer == null) {
        break missingId;
      }

      id = R.id.splash_redu_view;
      ImageView splashReduView = (ImageView) rootView.findViewById(id);
      if (splashReduView == null) {
        break missingId;
      }

      id = R.id.splash_reset_container;
      LinearLayout splashResetContainer = (LinearLayout) rootView.findViewById(id);
      if (splashResetContainer == null) {
        break missingId;
      }

      id = R.id.splash_reset_txtview;
      TextView splashResetTxtview = (TextView) rootView.findViewById(id);
      if (splashResetTxtview == null) {
        break missingId;
      }

      id = R.id.splash_reset_view;
      ImageView splashResetView = (ImageView) rootView.findViewById(id);
      if (splashResetView == null) {
        break missingId;
      }

      id = R.id.splash_sold_paint_container;
      FrameLayout splashSoldPaintContainer = (FrameLayout) rootView.findViewById(id);
      if (splashSoldPaintContainer == null) {
        break missingId;
      }

      id = R.id.splash_sold_paint_view;
      ImageView splashSoldPaintView = (ImageView) rootView.findViewById(id);
      if (splashSoldPaintView == null) {
        break missingId;
      }

      id = R.id.splash_sub_Linear;
      LinearLayout splashSubLinear = (LinearLayout) rootView.findViewById(id);
      if (splashSubLinear == null) {
        break missingId;
      }

      id = R.id.splash_undo_view;
      ImageView splashUndoView = (ImageView) rootView.findViewById(id);
      if (splashUndoView == null) {
        break missingId;
      }

      id = R.id.splash_undu_container;
      FrameLayout splashUnduContainer = (FrameLayout) rootView.findViewById(id);
      if (splashUnduContainer == null) {
        break missingId;
      }

      id = R.id.top_back_container;
      FrameLayout topBackContainer = (FrameLayout) rootView.findViewById(id);
      if (topBackContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = (LinearLayout) rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-nine children were non-null.
      id = R.id.top_ok_container;
      FrameLayout topOkContainer = (FrameLayout) rootView.findViewById(id);
      if (topOkContainer == null) {
        break missingId;
      }

      // rootView is cast only here, after every child lookup has succeeded, so a root of another
      // type fails with ClassCastException rather than with a missing-id message.
      return new ActivityManualAdjustBinding((FrameLayout) rootView, bottomBar,
          colorSplashAddImgview, colorSplashAddTxtview, colorSplashBack, colorSplashMoveControl,
          colorSplashMoveControlTxtview, colorSplashOk, colorSplashSubImgview,
          colorSplashSubTxtview, colorSplashToolbar, colorSplashView, gifView, maksView,
          maskTextView, progressContainer, promptImageview, relativeImage, splashAddLinear,
          splashBottomBar, splashBrushWidthSeekBar, splashDotPaintContainer, splashDotPaintView,
          splashMoveLinear, splashPosResetContainer, splashPosResetTxtview, splashPosResetView,
          splashReduContainer, splashReduView, splashResetContainer, splashResetTxtview,
          splashResetView, splashSoldPaintContainer, splashSoldPaintView, splashSubLinear,
          splashUndoView, splashUnduContainer, topBackContainer, topContainer, topOkContainer);
    }
    // getResourceName turns the failing id into its package:type/entry form, for example the
    // package name followed by id/bottom_bar. It throws Resources.NotFoundException instead if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, with the resolved resource name appended to
    // a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
