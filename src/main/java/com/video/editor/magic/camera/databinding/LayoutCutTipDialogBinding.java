/*
 * Binds the cut tip dialog layout: a ConstraintLayout root with a confirm button label, an
 * indicator view, a tip image and tip text. Inflating passes through bind, which resolves the four
 * views in order and throws naming the first id it cannot find.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class LayoutCutTipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Kept as a plain View, so any widget type under draft_d_indicator is accepted without a cast
   * failure.
   */
  @NonNull
  public final View draftDIndicator;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final TextView tipsTxt;

  public LayoutCutTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull View draftDIndicator, @NonNull ImageView tipsImg,
      @NonNull TextView tipsTxt) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.draftDIndicator = draftDIndicator;
    this.tipsImg = tipsImg;
    this.tipsTxt = tipsTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to the parent only on request; a null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static LayoutCutTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cut_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutTipDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // confirm_btn is also looked up by the exit dialog binding; the search is limited to this
      // root and its descendants, so each binding finds the button inside the layout it was given.
      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.draft_d_indicator;
      View draftDIndicator = rootView.findViewById(id);
      if (draftDIndicator == null) {
        break missingId;
      }

      id = R.id.tips_img;
      ImageView tipsImg = rootView.findViewById(id);
      if (tipsImg == null) {
        break missingId;
      }

      id = R.id.tips_txt;
      TextView tipsTxt = rootView.findViewById(id);
      if (tipsTxt == null) {
        break missingId;
      }

      // The root cast means a layout whose top view is not a ConstraintLayout throws
      // ClassCastException even when all four views exist.
      return new LayoutCutTipDialogBinding((ConstraintLayout) rootView, confirmBtn,
          draftDIndicator, tipsImg, tipsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
