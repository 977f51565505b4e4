/*
 * Gives typed access to the manual adjust screen's layout, whose FrameLayout root holds forty-two
 * required child views, among them custom image and splash container views, a brush width SeekBar
 * and many text and icon controls. inflate creates the tree and hands its root to bind, which
 * looks the children up one at a time in field order and passes them all to the constructor. The
 * first child that cannot be found stops the lookups and becomes a NullPointerException naming its
 * id, so a returned binding never has a null field.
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
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpNoRecycleImageView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;

public final class BpActivityManualAdjustBinding implements ViewBinding {
  /**
   * The inflated tree's root; bind casts it, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addLine;

  /**
   * The five colorSplash...Imgview fields are TextViews, and bind looks them up as TextView, so
   * their layout elements must be TextViews or subclasses.
   */
  @NonNull
  public final TextView colorSplashAddImgview;

  @NonNull
  public final ImageView colorSplashBack;

  @NonNull
  public final TextView colorSplashFullImgview;

  @NonNull
  public final TextView colorSplashMoveImgview;

  @NonNull
  public final ImageView colorSplashOk;

  @NonNull
  public final TextView colorSplashResetImgview;

  @NonNull
  public final TextView colorSplashSubImgview;

  /**
   * Declared as BpSplashContainerView, so the element with id color_splash_view must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BpSplashContainerView colorSplashView;

  @NonNull
  public final ImageView cutBtnUndo;

  @NonNull
  public final ImageView fullLine;

  /**
   * gestureHint and promptImageview share the BpTouchGoneImageView type; the same type rule as for
   * colorSplashView applies to both.
   */
  @NonNull
  public final BpTouchGoneImageView gestureHint;

  @NonNull
  public final ImageView gifView;

  /**
   * loadPHint and manualP are the only ConstraintLayout fields in the binding.
   */
  @NonNull
  public final ConstraintLayout loadPHint;

  @NonNull
  public final ImageView loadPHintImage;

  @NonNull
  public final LinearLayout lookLayout;

  @NonNull
  public final FrameLayout maksView;

  @NonNull
  public final ConstraintLayout manualP;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final TextView maskTextView;

  @NonNull
  public final ImageView moveLine;

  @NonNull
  public final ImageView myColorSplashOk;

  /**
   * outputImgView and outputSrcImgView are both BpNoRecycleImageView and sit next to each other in
   * the constructor, so swapping them in a call would still compile.
   */
  @NonNull
  public final BpNoRecycleImageView outputImgView;

  @NonNull
  public final FrameLayout outputImgViewContainer;

  @NonNull
  public final BpNoRecycleImageView outputSrcImgView;

  @NonNull
  public final BpTouchGoneImageView promptImageview;

  @NonNull
  public final FrameLayout qBackContainer;

  @NonNull
  public final FrameLayout relativeImage;

  @NonNull
  public final ImageView resetLine;

  @NonNull
  public final ImageView sRedo;

  @NonNull
  public final TextView seekBarText;

  @NonNull
  public final ImageView showLine;

  /**
   * The five splash...Linear fields share the FrameLayout type with maksView, qBackContainer and
   * others, so argument order is the only thing tying each one to its id.
   */
  @NonNull
  public final FrameLayout splashAddLinear;

  /**
   * The only SeekBar in the binding; its layout element must be a SeekBar or subclass.
   */
  @NonNull
  public final SeekBar splashBrushWidthSeekBar;

  @NonNull
  public final ImageView splashDotPaintView;

  @NonNull
  public final FrameLayout splashFullLinear;

  @NonNull
  public final FrameLayout splashMoveLinear;

  @NonNull
  public final FrameLayout splashResetLinear;

  @NonNull
  public final ImageView splashSoldPaintView;

  @NonNull
  public final FrameLayout splashSubLinear;

  @NonNull
  public final ImageView srcImage;

  @NonNull
  public final ImageView subLine;

  /**
   * Forty-three positional arguments, many sharing a type such as ImageView, TextView or
   * FrameLayout; the compiler cannot catch two same-typed arguments given in the wrong order, so
   * any change here must be mirrored in the call at the end of bind.
   */
  public BpActivityManualAdjustBinding(@NonNull FrameLayout rootView, @NonNull ImageView addLine,
      @NonNull TextView colorSplashAddImgview, @NonNull ImageView colorSplashBack,
      @NonNull TextView colorSplashFullImgview, @NonNull TextView colorSplashMoveImgview,
      @NonNull ImageView colorSplashOk, @NonNull TextView colorSplashResetImgview,
      @NonNull TextView colorSplashSubImgview, @NonNull BpSplashContainerView colorSplashView,
      @NonNull ImageView cutBtnUndo, @NonNull ImageView fullLine,
      @NonNull BpTouchGoneImageView gestureHint, @NonNull ImageView gifView,
      @NonNull ConstraintLayout loadPHint, @NonNull ImageView loadPHintImage,
      @NonNull LinearLayout lookLayout, @NonNull FrameLayout maksView,
      @NonNull ConstraintLayout manualP, @NonNull ImageView maskImage,
      @NonNull TextView maskTextView, @NonNull ImageView moveLine,
      @NonNull ImageView myColorSplashOk, @NonNull BpNoRecycleImageView outputImgView,
      @NonNull FrameLayout outputImgViewContainer, @NonNull BpNoRecycleImageView outputSrcImgView,
      @NonNull BpTouchGoneImageView promptImageview, @NonNull FrameLayout qBackContainer,
      @NonNull FrameLayout relativeImage, @NonNull ImageView resetLine, @NonNull ImageView sRedo,
      @NonNull TextView seekBarText, @NonNull ImageView showLine,
      @NonNull FrameLayout splashAddLinear, @NonNull SeekBar splashBrushWidthSeekBar,
      @NonNull ImageView splashDotPaintView, @NonNull FrameLayout splashFullLinear,
      @NonNull FrameLayout splashMoveLinear, @NonNull FrameLayout splashResetLinear,
      @NonNull ImageView splashSoldPaintView, @NonNull FrameLayout splashSubLinear,
      @NonNull ImageView srcImage, @NonNull ImageView subLine) {
    this.rootView = rootView;
    this.addLine = addLine;
    this.colorSplashAddImgview = colorSplashAddImgview;
    this.colorSplashBack = colorSplashBack;
    this.colorSplashFullImgview = colorSplashFullImgview;
    this.colorSplashMoveImgview = colorSplashMoveImgview;
    this.colorSplashOk = colorSplashOk;
    this.colorSplashResetImgview = colorSplashResetImgview;
    this.colorSplashSubImgview = colorSplashSubImgview;
    this.colorSplashView = colorSplashView;
    this.cutBtnUndo = cutBtnUndo;
    this.fullLine = fullLine;
    this.gestureHint = gestureHint;
    this.gifView = gifView;
    this.loadPHint = loadPHint;
    this.loadPHintImage = loadPHintImage;
    this.lookLayout = lookLayout;
    this.maksView = maksView;
    this.manualP = manualP;
    this.maskImage = maskImage;
    this.maskTextView = maskTextView;
    this.moveLine = moveLine;
    this.myColorSplashOk = myColorSplashOk;
    this.outputImgView = outputImgView;
    this.outputImgViewContainer = outputImgViewContainer;
    this.outputSrcImgView = outputSrcImgView;
    this.promptImageview = promptImageview;
    this.qBackContainer = qBackContainer;
    this.relativeImage = relativeImage;
    this.resetLine = resetLine;
    this.sRedo = sRedo;
    this.seekBarText = seekBarText;
    this.showLine = showLine;
    this.splashAddLinear = splashAddLinear;
    this.splashBrushWidthSeekBar = splashBrushWidthSeekBar;
    this.splashDotPaintView = splashDotPaintView;
    this.splashFullLinear = splashFullLinear;
    this.splashMoveLinear = splashMoveLinear;
    this.splashResetLinear = splashResetLinear;
    this.splashSoldPaintView = splashSoldPaintView;
    this.splashSubLinear = splashSubLinear;
    this.srcImage = srcImage;
    this.subLine = subLine;
  }

  /**
   * Returns the root that holds every bound child, typed as View to satisfy the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BpActivityManualAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpActivityManualAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to generate the root's layout params;
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.bp_activity_manual_adjust, parent, false);
    // A true flag with a null parent fails in addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; every id below must exist
   * somewhere under rootView.
   */
  @NonNull
  public static BpActivityManualAdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the block; if both add_line and
      // sub_line were absent, the error would name add_line only.
      id = R.id.add_line;
      ImageView addLine = rootView.findViewById(id);
      if (addLine == null) {
        break missingId;
      }

      id = R.id.color_splash_add_imgview;
      TextView colorSplashAddImgview = rootView.findViewById(id);
      if (colorSplashAddImgview == null) {
        break missingId;
      }

      id = R.id.color_splash_back;
      ImageView colorSplashBack = rootView.findViewById(id);
      if (colorSplashBack == null) {
        break missingId;
      }

      id = R.id.color_splash_full_imgview;
      TextView colorSplashFullImgview = rootView.findViewById(id);
      if (colorSplashFullImgview == null) {
        break missingId;
      }

      id = R.id.color_splash_move_imgview;
      TextView colorSplashMoveImgview = rootView.findViewById(id);
      if (colorSplashMoveImgview == null) {
        break missingId;
      }

      id = R.id.color_splash_ok;
      ImageView colorSplashOk = rootView.findViewById(id);
      if (colorSplashOk == null) {
        break missingId;
      }

      id = R.id.color_splash_reset_imgview;
      TextView colorSplashResetImgview = rootView.findViewById(id);
      if (colorSplashResetImgview == null) {
        break missingId;
      }

      id = R.id.color_splash_sub_imgview;
      TextView colorSplashSubImgview = rootView.findViewById(id);
      if (colorSplashSubImgview == null) {
        break missingId;
      }

      // findViewById is generic, so the assignment inserts a cast to BpSplashContainerView; a
      // different view class under this id throws ClassCastException rather than taking the
      // missing-view path.
      id = R.id.color_splash_view;
      BpSplashContainerView colorSplashView = rootView.findViewById(id);
      if (colorSplashView == null) {
        break missingId;
      }

      id = R.id.cut_btn_undo;
      ImageView cutBtnUndo = rootView.findViewById(id);
      if (cutBtnUndo == null) {
        break missingId;
      }

      id = R.id.full_line;
      ImageView fullLine = rootView.findViewById(id);
      if (fullLine == null) {
        break missingId;
      }

      // Same implicit cast as for color_splash_view, here to BpTouchGoneImageView.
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

      // The lookup searches the whole subtree under rootView, so load_p_hint may sit at any depth
      // and need not be a direct child.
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

      // Field and resource both use the spelling maksView; renaming the resource id means changing
      // R.id.maksView here, or this line stops compiling.
      id = R.id.maksView;
      FrameLayout maksView = rootView.findViewById(id);
      if (maksView == null) {
        break missingId;
      }

      id = R.id.manual_p;
      ConstraintLayout manualP = rootView.findViewById(id);
      if (manualP == null) {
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

      id = R.id.move_line;
      ImageView moveLine = rootView.findViewById(id);
      if (moveLine == null) {
        break missingId;
      }

      id = R.id.my_color_splash_ok;
      ImageView myColorSplashOk = rootView.findViewById(id);
      if (myColorSplashOk == null) {
        break missingId;
      }

      // outputImgView and outputSrcImgView go through the same BpNoRecycleImageView cast; their
      // order here must match the constructor's parameters.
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
      BpTouchGoneImageView promptImageview = rootView.findViewById(id);
      if (promptImageview == null) {
        break missingId;
      }

      id = R.id.q_back_container;
      FrameLayout qBackContainer = rootView.findViewById(id);
      if (qBackContainer == null) {
        break missingId;
      }

      id = R.id.relative_image;
      FrameLayout relativeImage = rootView.findViewById(id);
      if (relativeImage == null) {
        break missingId;
      }

      id = R.id.reset_line;
      ImageView resetLine = rootView.findViewById(id);
      if (resetLine == null) {
        break missingId;
      }

      id = R.id.s_redo;
      ImageView sRedo = rootView.findViewById(id);
      if (sRedo == null) {
        break missingId;
      }

      id = R.id.seekBarText;
      TextView seekBarText = rootView.findViewById(id);
      if (seekBarText == null) {
        break missingId;
      }

      id = R.id.show_line;
      ImageView showLine = rootView.findViewById(id);
      if (showLine == null) {
        break missingId;
      }

      id = R.id.splash_add_linear;
      FrameLayout splashAddLinear = rootView.findViewById(id);
      if (splashAddLinear == null) {
        break missingId;
      }

      // If the element under this id is not a SeekBar or subclass, the implicit cast throws
      // ClassCastException instead of reaching the missing-view message.
      id = R.id.splash_brush_width_seekBar;
      SeekBar splashBrushWidthSeekBar = rootView.findViewById(id);
      if (splashBrushWidthSeekBar == null) {
        break missingId;
      }

      id = R.id.splash_dot_paint_view;
      ImageView splashDotPaintView = rootView.findViewById(id);
      if (splashDotPaintView == null) {
        break missingId;
      }

      id = R.id.splash_full_linear;
      FrameLayout splashFullLinear = rootView.findViewById(id);
      if (splashFullLinear == null) {
        break missingId;
      }

      id = R.id.splash_move_linear;
      FrameLayout splashMoveLinear = rootView.findViewById(id);
      if (splashMoveLinear == null) {
        break missingId;
      }

      // Resource ids mix cases, as in splash_reset_Linear and splash_sub_Linear beside
      // splash_add_linear; R.id fields match them exactly, so edits to layout ids must keep the
      // same case here.
      id = R.id.splash_reset_Linear;
      FrameLayout splashResetLinear = rootView.findViewById(id);
      if (splashResetLinear == null) {
        break missingId;
      }

      id = R.id.splash_sold_paint_view;
      ImageView splashSoldPaintView = rootView.findViewById(id);
      if (splashSoldPaintView == null) {
        break missingId;
      }

      id = R.id.splash_sub_Linear;
      FrameLayout splashSubLinear = rootView.findViewById(id);
      if (splashSubLinear == null) {
        break missingId;
      }

      id = R.id.srcImage;
      ImageView srcImage = rootView.findViewById(id);
      if (srcImage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-two children were found non-null.
      id = R.id.sub_line;
      ImageView subLine = rootView.findViewById(id);
      if (subLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; a different root type
      // throws ClassCastException only after all children were found.
      return new BpActivityManualAdjustBinding((FrameLayout) rootView, addLine,
          colorSplashAddImgview, colorSplashBack, colorSplashFullImgview, colorSplashMoveImgview,
          colorSplashOk, colorSplashResetImgview, colorSplashSubImgview, colorSplashView, cutBtnUndo,
          fullLine, gestureHint, gifView, loadPHint, loadPHintImage, lookLayout, maksView, manualP,
          maskImage, maskTextView, moveLine, myColorSplashOk, outputImgView, outputImgViewContainer,
          outputSrcImgView, promptImageview, qBackContainer, relativeImage, resetLine, sRedo,
          seekBarText, showLine, splashAddLinear, splashBrushWidthSeekBar, splashDotPaintView,
          splashFullLinear, splashMoveLinear, splashResetLinear, splashSoldPaintView,
          splashSubLinear, srcImage, subLine);
    }
    // Only break statements reach here, with id still holding the failed lookup; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; when inflate was called with attachToParent true, the root
    // is already in the parent by the time this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
