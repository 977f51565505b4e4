/*
 * Binds the layout_exit_dialog_3 layout: a ConstraintLayout root holding cancel and confirm
 * labels, a close image, an inner content container, a description and two plain line views.
 * Inflation routes through bind, which looks up seven views in a fixed order and either returns a
 * holder with every field set or throws naming the first missing id.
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

public final class LayoutExitDialog3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView dialogCancel;

  /**
   * A ConstraintLayout found by dialog_content under the root, held in its own field apart from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView dialogDesc;

  /**
   * lineH and lineV are typed as plain View, so any widget under line_h or line_v binds without a
   * cast check.
   */
  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  public LayoutExitDialog3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull ImageView dialogCancel, @NonNull ConstraintLayout dialogContent,
      @NonNull TextView dialogDesc, @NonNull View lineH, @NonNull View lineV) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogDesc = dialogDesc;
    this.lineH = lineH;
    this.lineV = lineV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout parameters but never attaches; addView does that only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutExitDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exit_dialog_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExitDialog3Binding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Example of the ordering: if dialog_cancel is missing, id is left at R.id.dialog_cancel, the
    // exception names it, and dialog_content through line_v are not searched.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = rootView.findViewById(id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.line_h;
      View lineH = rootView.findViewById(id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = rootView.findViewById(id);
      if (lineV == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point; the root still has to be a
      // ConstraintLayout for the cast.
      return new LayoutExitDialog3Binding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          dialogCancel, dialogContent, dialogDesc, lineH, lineV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
