/*
 * Binds the views of the dialog_confirm layout to typed final fields so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each of the seven child views by ID in a fixed order and hands them to the
 * constructor. The root must be a ConstraintLayout, and a missing child stops binding with an
 * exception naming the absent ID rather than returning a partly filled binding.
 */
package com.prirara.video.editor.effect.cut.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.video.editor.effect.cut.utils.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogNo;

  @NonNull
  public final TextView dialogYes;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogCancel,
      @NonNull ConstraintLayout dialogContent, @NonNull TextView dialogDesc,
      @NonNull TextView dialogNo, @NonNull TextView dialogYes, @NonNull View lineH,
      @NonNull View lineV) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContent = dialogContent;
    this.dialogDesc = dialogDesc;
    this.dialogNo = dialogNo;
    this.dialogYes = dialogYes;
    this.lineH = lineH;
    this.lineV = lineV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards, while parent
    // still lets the inflater build matching layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view, in this order, that was not found.
    missingId: {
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

      id = R.id.dialog_no;
      TextView dialogNo = rootView.findViewById(id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      TextView dialogYes = rootView.findViewById(id);
      if (dialogYes == null) {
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

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogConfirmBinding((ConstraintLayout) rootView, dialogCancel, dialogContent,
          dialogDesc, dialogNo, dialogYes, lineH, lineV);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, so the
    // message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
