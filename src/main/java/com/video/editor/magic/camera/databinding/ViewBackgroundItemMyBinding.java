/*
 * Holds typed references to the views of the view_background_item_my layout: a ConstraintLayout
 * root, an icon inside a card, two badge images, a progress bar, a LinearLayout used as a
 * selection marker, and a title. Callers either use an inflate overload, which builds the view
 * tree and passes it to bind, or call bind on a tree they already have. bind looks up each of the
 * seven children by id and constructs the binding only when all are found, so no field of an
 * instance is ever null. The first view that is missing stops the lookup with an exception that
 * names its id.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

public final class ViewBackgroundItemMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconRoot;

  @NonNull
  public final ImageView isHot;

  @NonNull
  public final ImageView isNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout selectedIcon;

  @NonNull
  public final TextView title;

  public ViewBackgroundItemMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull CardView iconRoot, @NonNull ImageView isHot, @NonNull ImageView isNew,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout selectedIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconRoot = iconRoot;
    this.isHot = isHot;
    this.isNew = isNew;
    this.progressBar = progressBar;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so adding it to a container adds the
   * whole item.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params for the root;
    // attaching is done separately just below.
    View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.view_background_item_my,
        parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundItemMyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the code after the
    // block runs only when some required view was not found.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported; for example, if
      // both icon and title were absent, the error would name icon.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.icon_root;
      CardView iconRoot = rootView.findViewById(id);
      if (iconRoot == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.isHot;
      ImageView isHot = rootView.findViewById(id);
      if (isHot == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.isNew;
      ImageView isNew = rootView.findViewById(id);
      if (isNew == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.selectedIcon;
      LinearLayout selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after all lookups succeed.
      return new ViewBackgroundItemMyBinding((ConstraintLayout) rootView, icon, iconRoot, isHot,
          isNew, progressBar, selectedIcon, title);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
