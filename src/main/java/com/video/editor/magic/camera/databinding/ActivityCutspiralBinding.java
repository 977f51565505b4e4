/*
 * Holds typed references to the views of the activity_cutspiral layout, so callers reach them
 * through fields instead of repeated lookups. A caller gets an instance either from inflate, which
 * builds R.layout.activity_cutspiral and hands its root to bind, or by calling bind on a root it
 * has already inflated. bind looks up twenty-nine views by ID in a fixed order and calls the
 * constructor only when every one is found. The first absent ID aborts the whole binding with a
 * NullPointerException that names that ID.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpNoRecycleImageView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpSplashContainerView;
import com.video.editor.magic.camera.pic.bestcutout.utils.BpTouchGoneImageView;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

/**
 * All fields are public and final, so the view references stay fixed for the life of the binding
 * and callers read them directly. The binding keeps neither the inflater nor the parent.
 */
public final class ActivityCutspiralBinding implements ViewBinding {
    /**
     * The layout root itself. getRoot returns it, and bind fills it by casting the view it was
     * given, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adBanner;

    @NonNull
    public final DMIgnoreRecycleImageView bgImgView;

    @NonNull
    public final FrameLayout bottomBar;

    @NonNull
    public final ImageView colorSplashBack;

    @NonNull
    public final BpSplashContainerView colorSplashView;

    @NonNull
    public final CardView cutBtn;

    @NonNull
    public final RecyclerView effectRecyclerView;

    @NonNull
    public final RecyclerView effectTopbarRecyclerView;

    @NonNull
    public final BpTouchGoneImageView gestureHint;

    @NonNull
    public final ImageView gifView;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final FrameLayout lySpiralContainer;

    @NonNull
    public final FrameLayout maksView;

    @NonNull
    public final TextView maskTextView;

    @NonNull
    public final ImageView ok;

    @NonNull
    public final DMIgnoreRecycleImageView outputImgView;

    @NonNull
    public final BpNoRecycleImageView outputImgView1;

    @NonNull
    public final FrameLayout outputImgViewContainer;

    @NonNull
    public final BpNoRecycleImageView outputSrcImgView;

    @NonNull
    public final ImageView posterBg;

    @NonNull
    public final ImageView posterNone;

    @NonNull
    public final ConstraintLayout progressContainer;

    @NonNull
    public final BpTouchGoneImageView promptImageview;

    @NonNull
    public final FrameLayout relativeImage;

    @NonNull
    public final DMIgnoreRecycleImageView srcImgView;

    @NonNull
    public final FrameLayout topBackContainer;

    @NonNull
    public final FrameLayout topBar;

    @NonNull
    public final ConstraintLayout topOkContainer;

    @NonNull
    public final CardView viewContainer;

    /**
     * Stores each reference as given and checks nothing, so calling it directly skips the
     * missing-view check that bind performs. Several FrameLayout and ImageView parameters share a
     * type, so swapped arguments would still compile and wire the wrong view to a field.
     */
    public ActivityCutspiralBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBanner,
        @NonNull DMIgnoreRecycleImageView bgImgView, @NonNull FrameLayout bottomBar, @NonNull ImageView colorSplashBack,
        @NonNull BpSplashContainerView colorSplashView, @NonNull CardView cutBtn, @NonNull RecyclerView effectRecyclerView,
        @NonNull RecyclerView effectTopbarRecyclerView, @NonNull BpTouchGoneImageView gestureHint, @NonNull ImageView gifView,
        @NonNull ConstraintLayout layoutContainer, @NonNull FrameLayout lySpiralContainer, @NonNull FrameLayout maksView,
        @NonNull TextView maskTextView, @NonNull ImageView ok, @NonNull DMIgnoreRecycleImageView outputImgView,
        @NonNull BpNoRecycleImageView outputImgView1, @NonNull FrameLayout outputImgViewContainer, @NonNull BpNoRecycleImageView outputSrcImgView,
        @NonNull ImageView posterBg, @NonNull ImageView posterNone, @NonNull ConstraintLayout progressContainer,
        @NonNull BpTouchGoneImageView promptImageview, @NonNull FrameLayout relativeImage, @NonNull DMIgnoreRecycleImageView srcImgView,
        @NonNull FrameLayout topBackContainer, @NonNull FrameLayout topBar, @NonNull ConstraintLayout topOkContainer,
        @NonNull CardView viewContainer) {
      this.rootView = rootView;
      this.adBanner = adBanner;
      this.bgImgView = bgImgView;
      this.bottomBar = bottomBar;
      this.colorSplashBack = colorSplashBack;
      this.colorSplashView = colorSplashView;
      this.cutBtn = cutBtn;
      this.effectRecyclerView = effectRecyclerView;
      this.effectTopbarRecyclerView = effectTopbarRecyclerView;
      this.gestureHint = gestureHint;
      this.gifView = gifView;
      this.layoutContainer = layoutContainer;
      this.lySpiralContainer = lySpiralContainer;
      this.maksView = maksView;
      this.maskTextView = maskTextView;
      this.ok = ok;
      this.outputImgView = outputImgView;
      this.outputImgView1 = outputImgView1;
      this.outputImgViewContainer = outputImgViewContainer;
      this.outputSrcImgView = outputSrcImgView;
      this.posterBg = posterBg;
      this.posterNone = posterNone;
      this.progressContainer = progressContainer;
      this.promptImageview = promptImageview;
      this.relativeImage = relativeImage;
      this.srcImgView = srcImgView;
      this.topBackContainer = topBackContainer;
      this.topBar = topBar;
      this.topOkContainer = topOkContainer;
      this.viewContainer = viewContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
      // Returns the stored root without another lookup, so every call yields the same instance.
      return rootView;
    }

    @NonNull
    public static ActivityCutspiralBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attaching, so the returned root gets no layout params from
      // a parent and sits in no view tree until the caller adds it.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCutspiralBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the layout's own
        // root rather than the parent. A non-null parent is still used to build layout params for
        // that root.
        View root = inflater.inflate(R.layout.activity_cutspiral, parent, false);
      if (attachToParent) {
        // Attaching is done by hand after inflation, so when attachToParent is true the parent
        // must be non-null, or this call throws a NullPointerException.
        parent.addView(root);
      }
      // Both inflate overloads funnel through bind, so a layout that lacks any required view fails
      // here instead of later, when a field is used.
      return bind(root);
    }

    @NonNull
    public static ActivityCutspiralBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so that after a break it still holds the ID of the
      // lookup that failed.
      int id;
      // Each lookup sets id first and breaks out on null, so the block either returns a complete
      // binding or falls through to the error code below with id naming the first missing view.
      // For example, if ad_banner is found but bgImgView is not, id equals R.id.bgImgView and the
      // later IDs are never searched.
      missingId: {
          id = R.id.ad_banner;
        // findViewById checks rootView itself as well as its descendants. When an ID appears more
        // than once in the layout, only one match is returned.
        FrameLayout adBanner = rootView.findViewById(id);
        if (adBanner == null) {
          break missingId;
        }

          id = R.id.bgImgView;
        DMIgnoreRecycleImageView bgImgView = rootView.findViewById(id);
        if (bgImgView == null) {
          break missingId;
        }

          id = R.id.bottomBar;
        FrameLayout bottomBar = rootView.findViewById(id);
        if (bottomBar == null) {
          break missingId;
        }

          id = R.id.color_splash_back;
        ImageView colorSplashBack = rootView.findViewById(id);
        if (colorSplashBack == null) {
          break missingId;
        }

          id = R.id.color_splash_view;
        // The result is assigned to the declared custom type, so a view that has this ID but an
        // incompatible class throws ClassCastException instead of taking the missing-ID path.
        BpSplashContainerView colorSplashView = rootView.findViewById(id);
        if (colorSplashView == null) {
          break missingId;
        }

          id = R.id.cutBtn;
        CardView cutBtn = rootView.findViewById(id);
        if (cutBtn == null) {
          break missingId;
        }

          id = R.id.effectRecyclerView;
        RecyclerView effectRecyclerView = rootView.findViewById(id);
        if (effectRecyclerView == null) {
          break missingId;
        }

          id = R.id.effectTopbarRecyclerView;
        RecyclerView effectTopbarRecyclerView = rootView.findViewById(id);
        if (effectTopbarRecyclerView == null) {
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

          id = R.id.layout_container;
        ConstraintLayout layoutContainer = rootView.findViewById(id);
        if (layoutContainer == null) {
          break missingId;
        }

          id = R.id.ly_spiral_container;
        FrameLayout lySpiralContainer = rootView.findViewById(id);
        if (lySpiralContainer == null) {
          break missingId;
        }

          id = R.id.maksView;
        FrameLayout maksView = rootView.findViewById(id);
        if (maksView == null) {
          break missingId;
        }

          id = R.id.maskTextView;
        TextView maskTextView = rootView.findViewById(id);
        if (maskTextView == null) {
          break missingId;
        }

          id = R.id.ok;
        ImageView ok = rootView.findViewById(id);
        if (ok == null) {
          break missingId;
        }

          id = R.id.outputImgView;
        DMIgnoreRecycleImageView outputImgView = rootView.findViewById(id);
        if (outputImgView == null) {
          break missingId;
        }

          id = R.id.outputImgView1;
        BpNoRecycleImageView outputImgView1 = rootView.findViewById(id);
        if (outputImgView1 == null) {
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

          id = R.id.poster_bg;
        ImageView posterBg = rootView.findViewById(id);
        if (posterBg == null) {
          break missingId;
        }

          id = R.id.poster_none;
        ImageView posterNone = rootView.findViewById(id);
        if (posterNone == null) {
          break missingId;
        }

          id = R.id.progressContainer;
        ConstraintLayout progressContainer = rootView.findViewById(id);
        if (progressContainer == null) {
          break missingId;
        }

          id = R.id.prompt_imageview;
        BpTouchGoneImageView promptImageview = rootView.findViewById(id);
        if (promptImageview == null) {
          break missingId;
        }

          id = R.id.relative_image;
        FrameLayout relativeImage = rootView.findViewById(id);
        if (relativeImage == null) {
          break missingId;
        }

          id = R.id.srcImgView;
        DMIgnoreRecycleImageView srcImgView = rootView.findViewById(id);
        if (srcImgView == null) {
          break missingId;
        }

          id = R.id.top_back_container;
        FrameLayout topBackContainer = rootView.findViewById(id);
        if (topBackContainer == null) {
          break missingId;
        }

          id = R.id.top_bar;
        FrameLayout topBar = rootView.findViewById(id);
        if (topBar == null) {
          break missingId;
        }

          id = R.id.top_ok_container;
        ConstraintLayout topOkContainer = rootView.findViewById(id);
        if (topOkContainer == null) {
          break missingId;
        }

          id = R.id.viewContainer;
        CardView viewContainer = rootView.findViewById(id);
        if (viewContainer == null) {
          break missingId;
        }

        // Reached only after all twenty-nine lookups succeed. The cast needs the passed root to be
        // a ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
        // exception.
        return new ActivityCutspiralBinding((ConstraintLayout) rootView, adBanner, bgImgView,
            bottomBar, colorSplashBack, colorSplashView, cutBtn, effectRecyclerView,
            effectTopbarRecyclerView, gestureHint, gifView, layoutContainer, lySpiralContainer,
            maksView, maskTextView, ok, outputImgView, outputImgView1, outputImgViewContainer,
            outputSrcImgView, posterBg, posterNone, progressContainer, promptImageview, relativeImage,
            srcImgView, topBackContainer, topBar, topOkContainer, viewContainer);
      }
      // Runs only after a break. getResourceName turns the numeric ID into its package-qualified
      // resource name so the message can be read.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view surfaces as a NullPointerException whose text starts with Missing required
      // view with ID: followed by that name, so any catch site must expect that exception type.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
