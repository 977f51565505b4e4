/*
 * Binds the activity_share_mc layout, whose RelativeLayout root holds fifteen required children,
 * into typed public final fields. The inflate overloads produce the root and pass it to bind. bind
 * resolves each id in a fixed order inside a labeled block: the first null lookup breaks out to a
 * throw that names that id, and the constructor runs only when the full set of views is non-null.
 * getRoot then returns the root that was passed in.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

/**
 * Implements ViewBinding; getRoot is the only member that interface requires, and the rest is
 * specific to this layout.
 */
public final class ActivityShareMcBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout lyBottomadContainer;

  @NonNull
  public final LinearLayout lyShareIcon;

  @NonNull
  public final LinearLayout lyShareTo;

  @NonNull
  public final FrameLayout shareBack;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final FrameLayout shareHome;

  @NonNull
  public final ImageView shareInstagram;

  @NonNull
  public final ImageView shareMore;

  @NonNull
  public final ImageView shareTopPreview;

  @NonNull
  public final ImageView shareTopPreviewOut;

  @NonNull
  public final ImageView shareTopPreviewZoom;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Typed as the androidx ConstraintLayout, so the element under touch_event_mask_view must be
   * that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout touchEventMaskView;

  public ActivityShareMcBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout lyBottomadContainer, @NonNull LinearLayout lyShareIcon,
      @NonNull LinearLayout lyShareTo, @NonNull FrameLayout shareBack,
      @NonNull ImageView shareFacebook, @NonNull FrameLayout shareHome,
      @NonNull ImageView shareInstagram, @NonNull ImageView shareMore,
      @NonNull ImageView shareTopPreview, @NonNull ImageView shareTopPreviewOut,
      @NonNull ImageView shareTopPreviewZoom, @NonNull ImageView shareTwitter,
      @NonNull FrameLayout topBar, @NonNull ConstraintLayout touchEventMaskView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.lyBottomadContainer = lyBottomadContainer;
    this.lyShareIcon = lyShareIcon;
    this.lyShareTo = lyShareTo;
    this.shareBack = shareBack;
    this.shareFacebook = shareFacebook;
    this.shareHome = shareHome;
    this.shareInstagram = shareInstagram;
    this.shareMore = shareMore;
    this.shareTopPreview = shareTopPreview;
    this.shareTopPreviewOut = shareTopPreviewOut;
    this.shareTopPreviewZoom = shareTopPreviewZoom;
    this.shareTwitter = shareTwitter;
    this.topBar = topBar;
    this.touchEventMaskView = touchEventMaskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the caller must then place getRoot into a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityShareMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, not the parent, and a non-null
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_share_mc, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; passing true requires a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMcBinding bind(@NonNull View rootView) {
    // Declared before the block so its value survives a break and identifies which lookup failed.
    int id;
    // A break jumps past the return to the throw; the label and the later String variable share a
    // name legally, since Java keeps labels in their own namespace.
    missingId: {
      // id is set before each findViewById, which searches rootView and its subtree. If
      // linear_layout is present but ly_bottomad_container is not, id is left as
      // R.id.ly_bottomad_container and no later id is checked.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ly_bottomad_container;
      FrameLayout lyBottomadContainer = (FrameLayout) rootView.findViewById(id);
      if (lyBottomadContainer == null) {
        break missingId;
      }

      id = R.id.ly_share_icon;
      LinearLayout lyShareIcon = (LinearLayout) rootView.findViewById(id);
      if (lyShareIcon == null) {
        break missingId;
      }

      id = R.id.ly_share_to;
      LinearLayout lyShareTo = (LinearLayout) rootView.findViewById(id);
      if (lyShareTo == null) {
        break missingId;
      }

      id = R.id.share_back;
      FrameLayout shareBack = (FrameLayout) rootView.findViewById(id);
      if (shareBack == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      ImageView shareFacebook = (ImageView) rootView.findViewById(id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_home;
      FrameLayout shareHome = (FrameLayout) rootView.findViewById(id);
      if (shareHome == null) {
        break missingId;
      }

      id = R.id.share_instagram;
      ImageView shareInstagram = (ImageView) rootView.findViewById(id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = R.id.share_more;
      ImageView shareMore = (ImageView) rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_top_preview;
      ImageView shareTopPreview = (ImageView) rootView.findViewById(id);
      if (shareTopPreview == null) {
        break missingId;
      }

      id = R.id.share_top_preview_out;
      ImageView shareTopPreviewOut = (ImageView) rootView.findViewById(id);
      if (shareTopPreviewOut == null) {
        break missingId;
      }

      id = R.id.share_top_preview_zoom;
      ImageView shareTopPreviewZoom = (ImageView) rootView.findViewById(id);
      if (shareTopPreviewZoom == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      ImageView shareTwitter = (ImageView) rootView.findViewById(id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = (FrameLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Final lookup; getting past it means all fifteen children were found with the expected
      // types.
      id = R.id.touch_event_mask_view;
      ConstraintLayout touchEventMaskView = (ConstraintLayout) rootView.findViewById(id);
      if (touchEventMaskView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException, not the missing-id error.
      return new ActivityShareMcBinding((RelativeLayout) rootView, linearLayout, lyBottomadContainer,
          lyShareIcon, lyShareTo, shareBack, shareFacebook, shareHome, shareInstagram, shareMore,
          shareTopPreview, shareTopPreviewOut, shareTopPreviewZoom, shareTwitter, topBar,
          touchEventMaskView);
    }
    // Resolves the failing id to its package:type/entry name for the message. An id with no
    // resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
