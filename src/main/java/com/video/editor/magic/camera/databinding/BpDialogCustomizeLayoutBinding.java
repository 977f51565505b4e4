/*
 * Gives typed references to the five views of the bp_dialog_customize_layout layout under its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each view
 * by id and checks that it is present before calling the constructor. If a view is missing, bind
 * throws rather than returning.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class BpDialogCustomizeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View verticalLine;

  public BpDialogCustomizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull View horizontalLine, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.horizontalLine = horizontalLine;
    this.leftText = leftText;
    this.rightText = rightText;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BpDialogCustomizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpDialogCustomizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the root is added separately when
    // asked, so bind always gets the inflated root and never the parent.
    View root = inflater.inflate(R.layout.bp_dialog_customize_layout, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpDialogCustomizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result jumps past the return to the throw,
    // with id still holding that view's id.
    missingId: {
      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new BpDialogCustomizeLayoutBinding((ConstraintLayout) rootView, contentText,
          horizontalLine, leftText, rightText, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
