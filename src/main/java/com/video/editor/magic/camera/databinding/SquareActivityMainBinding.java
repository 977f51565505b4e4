/*
 * Binds the views of the square_activity_main layout to typed final fields, so callers reach them
 * without their own findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required id in a fixed order and stops at the first one it cannot find,
 * turning that id into its resource name for the thrown error. Once built, the binding only holds
 * references, and getRoot hands back the root FrameLayout.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpNoRecycleImageView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;
import com.melralin.libsquare.uiview.MCISInstaTextView;
import com.melralin.libsquare.uiview.MCSquareUiMainToolBarView;
import com.melralin.libsquare.view.MCSquareView;

import org.nordavia.instatextview.textview.DMInstaTextView3;

/**
 * Holds one final reference per required view of the layout. All are set once in the constructor
 * and never reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class SquareActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to FrameLayout by bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final ImageView btnSquare;

  @NonNull
  public final BpSplashContainerView colorSplashView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final BpTouchGoneImageView gestureHint;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final FrameLayout highBarLayout;

  @NonNull
  public final MCISInstaTextView instaTextView;

  @NonNull
  public final DMInstaTextView3 instaTextView3;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutEditorContainer;

  @NonNull
  public final RelativeLayout layoutSubFullToolbar;

  @NonNull
  public final RelativeLayout layoutSubToolbar;

  @NonNull
  public final RelativeLayout layoutSubToolbar1;

  @NonNull
  public final ConstraintLayout loadPHint;

  @NonNull
  public final ImageView loadPHintImage;

  @NonNull
  public final LinearLayout lookLayout;

  /**
   * Unlike the other view fields, bind does not find this one by id: it fills it with the root
   * view itself, so it is the same object as rootView when built by bind.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final FrameLayout spiralContainer;

  @NonNull
  public final MCSquareUiMainToolBarView mainToolBarView;

  @NonNull
  public final FrameLayout maksView;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final TextView maskTextView;

  @NonNull
  public final BpNoRecycleImageView outputImgView;

  @NonNull
  public final FrameLayout outputImgViewContainer;

  @NonNull
  public final BpNoRecycleImageView outputSrcImgView;

  @NonNull
  public final BpTouchGoneImageView promptImageView;

  @NonNull
  public final FrameLayout relativeImage;

  @NonNull
  public final MCSquareView squareMainView;

  @NonNull
  public final ImageView srcImage;

  /**
   * Stores the given views as they are, with no lookups or checks of its own; bind is the path
   * that ensures every argument came from the same inflated tree. The argument order must match
   * the call in bind, since many parameters share a type and a swap would still compile.
   */
  public SquareActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adBanner,
      @NonNull ImageView btnSquare, @NonNull BpSplashContainerView colorSplashView,
      @NonNull FrameLayout contentLayout, @NonNull BpTouchGoneImageView gestureHint,
      @NonNull ImageView gifView, @NonNull FrameLayout highBarLayout,
      @NonNull MCISInstaTextView instaTextView, @NonNull DMInstaTextView3 instaTextView3,
      @NonNull RelativeLayout layoutBottom, @NonNull ConstraintLayout layoutContainer,
      @NonNull FrameLayout layoutEditorContainer, @NonNull RelativeLayout layoutSubFullToolbar,
      @NonNull RelativeLayout layoutSubToolbar, @NonNull RelativeLayout layoutSubToolbar1,
      @NonNull ConstraintLayout loadPHint, @NonNull ImageView loadPHintImage,
      @NonNull LinearLayout lookLayout, @NonNull FrameLayout containerFrame,
      @NonNull FrameLayout spiralContainer, @NonNull MCSquareUiMainToolBarView mainToolBarView,
      @NonNull FrameLayout maksView, @NonNull ImageView maskImage, @NonNull TextView maskTextView,
      @NonNull BpNoRecycleImageView outputImgView, @NonNull FrameLayout outputImgViewContainer,
      @NonNull BpNoRecycleImageView outputSrcImgView, @NonNull BpTouchGoneImageView promptImageView,
      @NonNull FrameLayout relativeImage, @NonNull MCSquareView squareMainView,
      @NonNull ImageView srcImage) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.btnSquare = btnSquare;
    this.colorSplashView = colorSplashView;
    this.contentLayout = contentLayout;
    this.gestureHint = gestureHint;
    this.gifView = gifView;
    this.highBarLayout = highBarLayout;
    this.instaTextView = instaTextView;
    this.instaTextView3 = instaTextView3;
    this.layoutBottom = layoutBottom;
    this.layoutContainer = layoutContainer;
    this.layoutEditorContainer = layoutEditorContainer;
    this.layoutSubFullToolbar = layoutSubFullToolbar;
    this.layoutSubToolbar = layoutSubToolbar;
    this.layoutSubToolbar1 = layoutSubToolbar1;
    this.loadPHint = loadPHint;
    this.loadPHintImage = loadPHintImage;
    this.lookLayout = lookLayout;
    this.containerFrame = containerFrame;
    this.spiralContainer = spiralContainer;
    this.mainToolBarView = mainToolBarView;
    this.maksView = maksView;
    this.maskImage = maskImage;
    this.maskTextView = maskTextView;
    this.outputImgView = outputImgView;
    this.outputImgViewContainer = outputImgViewContainer;
    this.outputSrcImgView = outputSrcImgView;
    this.promptImageView = promptImageView;
    this.relativeImage = relativeImage;
    this.squareMainView = squareMainView;
    this.srcImage = srcImage;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; no lookup happens here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static SquareActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false along with the null parent, because the three-argument form calls addView on
    // the parent when the flag is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when a parent is given: the parent only supplies layout
    // params, and attachment is done by hand below. This way inflate returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.square_activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id fails only after the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView and builds the binding only when all of them are
   * found. Any absent view aborts with a NullPointerException naming that view's resource. A root
   * that is not a FrameLayout fails with a ClassCastException.
   */
  @NonNull
  public static SquareActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed check breaks out of this labeled block to the error code after it; reaching the
    // return at its end means every lookup succeeded.
    missingId: {
      id = R.id.ad_banner;
      FrameLayout adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.btn_square;
      ImageView btnSquare = rootView.findViewById(id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.color_splash_view;
      BpSplashContainerView colorSplashView = rootView.findViewById(id);
      if (colorSplashView == null) {
        break missingId;
      }

      // This id comes from the androidx.transition R class instead of the app's own R, so the view
      // is matched by whatever integer that class defines for content.
      id = androidx.transition.R.id.content;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gesture_hint;
      BpTouchGoneImageView gestureHint = rootView.findViewById(id);
      if (gestureHint == null) {
        break missingId;
      }

      id = R.id.gifView;
      ImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.highbarlayout;
      FrameLayout highBarLayout = rootView.findViewById(id);
      if (highBarLayout == null) {
        break missingId;
      }

      id = R.id.instaTextView;
      MCISInstaTextView instaTextView = rootView.findViewById(id);
      if (instaTextView == null) {
        break missingId;
      }

      id = R.id.instaTextView3;
      DMInstaTextView3 instaTextView3 = rootView.findViewById(id);
      if (instaTextView3 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_editor_container;
      FrameLayout layoutEditorContainer = rootView.findViewById(id);
      if (layoutEditorContainer == null) {
        break missingId;
      }

      id = R.id.layout_sub_full_toolbar;
      RelativeLayout layoutSubFullToolbar = rootView.findViewById(id);
      if (layoutSubFullToolbar == null) {
        break missingId;
      }

      id = R.id.layout_sub_toolbar;
      RelativeLayout layoutSubToolbar = rootView.findViewById(id);
      if (layoutSubToolbar == null) {
        break missingId;
      }

      id = R.id.layout_sub_toolbar1;
      RelativeLayout layoutSubToolbar1 = rootView.findViewById(id);
      if (layoutSubToolbar1 == null) {
        break missingId;
      }

      id = R.id.load_p_hint;
      ConstraintLayout loadPHint = rootView.findViewById(id);
      if (loadPHint == null) {
        break missingId;
      }

      id = R.id.load_p_hint_image;
      ImageView loadPHintImage = rootView.findViewById(id);
      if (loadPHintImage == null) {
        break missingId;
      }

      id = R.id.lookLayout;
      LinearLayout lookLayout = rootView.findViewById(id);
      if (lookLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, and placed in the sequence without touching id; a failure here
      // throws ClassCastException, not the missing-view error.
      FrameLayout containerFrame = (FrameLayout) rootView;

      id = R.id.ly_spiral_container;
      FrameLayout spiralContainer = rootView.findViewById(id);
      if (spiralContainer == null) {
        break missingId;
      }

      id = R.id.mainToolBarView;
      MCSquareUiMainToolBarView mainToolBarView = rootView.findViewById(id);
      if (mainToolBarView == null) {
        break missingId;
      }

      id = R.id.maksView;
      FrameLayout maksView = rootView.findViewById(id);
      if (maksView == null) {
        break missingId;
      }

      id = R.id.maskImage;
      ImageView maskImage = rootView.findViewById(id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.maskTextView;
      TextView maskTextView = rootView.findViewById(id);
      if (maskTextView == null) {
        break missingId;
      }

      id = R.id.outputImgView;
      BpNoRecycleImageView outputImgView = rootView.findViewById(id);
      if (outputImgView == null) {
        break missingId;
      }

      id = R.id.outputImgViewContainer;
      FrameLayout outputImgViewContainer = rootView.findViewById(id);
      if (outputImgViewContainer == null) {
        break missingId;
      }

      id = R.id.outputSrcImgView;
      BpNoRecycleImageView outputSrcImgView = rootView.findViewById(id);
      if (outputSrcImgView == null) {
        break missingId;
      }

      id = R.id.prompt_imageview;
      BpTouchGoneImageView promptImageView = rootView.findViewById(id);
      if (promptImageView == null) {
        break missingId;
      }

      id = R.id.relative_image;
      FrameLayout relativeImage = rootView.findViewById(id);
      if (relativeImage == null) {
        break missingId;
      }

      id = R.id.squareMainView;
      MCSquareView squareMainView = rootView.findViewById(id);
      if (squareMainView == null) {
        break missingId;
      }

      id = R.id.srcImage;
      ImageView srcImage = rootView.findViewById(id);
      if (srcImage == null) {
        break missingId;
      }

      // With all views present, the root is cast again and passed first, while containerFrame,
      // later in the list, carries the same object.
      return new SquareActivityMainBinding((FrameLayout) rootView, adBanner, btnSquare,
          colorSplashView, contentLayout, gestureHint, gifView, highBarLayout, instaTextView,
          instaTextView3, layoutBottom, layoutContainer, layoutEditorContainer,
          layoutSubFullToolbar, layoutSubToolbar, layoutSubToolbar1, loadPHint, loadPHintImage,
          lookLayout, containerFrame, spiralContainer, mainToolBarView, maksView, maskImage,
          maskTextView, outputImgView, outputImgViewContainer, outputSrcImgView, promptImageView,
          relativeImage, squareMainView, srcImage);
    }
    // Example: if gifView is absent, id still equals R.id.gifView here, so the message ends with
    // that id's full resource name, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
