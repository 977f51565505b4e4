/*
 * Holds final references to the seventeen views of the collage share screen layout, rooted at a
 * RelativeLayout, so callers can reach buttons, preview images and containers without their own
 * lookups. Both inflate overloads end in bind, which fetches sixteen views by id in a fixed order
 * and stops at the first one that is absent. On success every field is non-null and getRoot hands
 * back the same root that was bound; on failure a NullPointerException names the missing id and no
 * holder is built.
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

public final class FotoCollageActivityShareBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout lyBottomadContainer;

  @NonNull
  public final LinearLayout lyShareIcon;

  @NonNull
  public final TextView savePath;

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
   * Typed as a ConstraintLayout, so the view under touch_event_mask_view must be one for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout touchEventMaskView;

  /**
   * Stores the references as given, with no checks; bind is the path that guarantees none of them
   * is null.
   */
  public FotoCollageActivityShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEdit, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout lyBottomadContainer, @NonNull LinearLayout lyShareIcon,
      @NonNull TextView savePath, @NonNull FrameLayout shareBack,
      @NonNull ImageView shareFacebook, @NonNull FrameLayout shareHome,
      @NonNull ImageView shareInstagram, @NonNull ImageView shareMore,
      @NonNull ImageView shareTopPreview, @NonNull ImageView shareTopPreviewOut,
      @NonNull ImageView shareTopPreviewZoom, @NonNull ImageView shareTwitter,
      @NonNull FrameLayout topBar, @NonNull ConstraintLayout touchEventMaskView) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.linearLayout = linearLayout;
    this.lyBottomadContainer = lyBottomadContainer;
    this.lyShareIcon = lyShareIcon;
    this.savePath = savePath;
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

  /**
   * Returns the same RelativeLayout object that bind received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FotoCollageActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotoCollageActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation and done afterwards with addView, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.foto_collage_activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotoCollageActivityShareBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before testing, so after a break id holds the failing one; for
    // example, if every view through share_top_preview_zoom is found but share_twitter is not,
    // execution leaves the block with id equal to R.id.share_twitter, the message names
    // share_twitter, and top_bar and touch_event_mask_view are never looked up.
    missingId: {
      id = R.id.btn_edit;
      // findViewById searches the root and all its descendants, and assigning its result casts it,
      // so a view of another type under this id throws ClassCastException rather than taking the
      // missing-view path.
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ly_bottomad_container;
      FrameLayout lyBottomadContainer = rootView.findViewById(id);
      if (lyBottomadContainer == null) {
        break missingId;
      }

      id = R.id.ly_share_icon;
      LinearLayout lyShareIcon = rootView.findViewById(id);
      if (lyShareIcon == null) {
        break missingId;
      }

      id = R.id.save_path;
      TextView savePath = rootView.findViewById(id);
      if (savePath == null) {
        break missingId;
      }

      id = R.id.share_back;
      FrameLayout shareBack = rootView.findViewById(id);
      if (shareBack == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      ImageView shareFacebook = rootView.findViewById(id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_home;
      FrameLayout shareHome = rootView.findViewById(id);
      if (shareHome == null) {
        break missingId;
      }

      id = R.id.share_instagram;
      ImageView shareInstagram = rootView.findViewById(id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = R.id.share_more;
      ImageView shareMore = rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_top_preview;
      ImageView shareTopPreview = rootView.findViewById(id);
      if (shareTopPreview == null) {
        break missingId;
      }

      id = R.id.share_top_preview_out;
      ImageView shareTopPreviewOut = rootView.findViewById(id);
      if (shareTopPreviewOut == null) {
        break missingId;
      }

      id = R.id.share_top_preview_zoom;
      ImageView shareTopPreviewZoom = rootView.findViewById(id);
      if (shareTopPreviewZoom == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      ImageView shareTwitter = rootView.findViewById(id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.touch_event_mask_view;
      ConstraintLayout touchEventMaskView = rootView.findViewById(id);
      if (touchEventMaskView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast needs the inflated root
      // to be a RelativeLayout.
      return new FotoCollageActivityShareBinding((RelativeLayout) rootView, btnEdit, linearLayout,
          lyBottomadContainer, lyShareIcon, savePath, shareBack, shareFacebook, shareHome,
          shareInstagram, shareMore, shareTopPreview, shareTopPreviewOut, shareTopPreviewZoom,
          shareTwitter, topBar, touchEventMaskView);
    }
    // getResourceName gives the package-qualified form, such as <package>:id/share_twitter, which
    // is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
