/*
 * Binds the views of the view_background_item_new layout to typed final fields: a ConstraintLayout
 * root, an icon in a card, two badge images, a progress bar, an ImageView selection marker and a
 * title. inflate creates the tree without letting the inflater attach it, attaches it by hand if
 * asked, and then calls bind. bind checks the seven children one at a time and builds the binding
 * only once every lookup has succeeded, so a returned instance never holds a null view. A missing
 * view ends the process with an exception carrying that view's resource name.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.R;

public final class ViewBackgroundItemNewBinding implements ViewBinding {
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
  public final ImageView selectedIcon;

  @NonNull
  public final TextView title;

  public ViewBackgroundItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull CardView iconRoot, @NonNull ImageView isHot, @NonNull ImageView isNew,
      @NonNull ProgressBar progressBar, @NonNull ImageView selectedIcon,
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
   * Gives back the root that was cast in bind, which is the view to add to a list or container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackgroundItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root's layout params are then
    // left for the eventual container to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBackgroundItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the same path is used whether or not the
    // caller attaches, and bind always receives the inflated root itself.
    View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.view_background_item_new,
        parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBackgroundItemNewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A break from any check below jumps to the throw after this block, skipping construction of
    // the binding.
    missingId: {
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

      // Unlike the item with a LinearLayout marker, this lookup expects selectedIcon to be an
      // ImageView.
      id = com.photo.editor.magic.pic.effect.R.id.selectedIcon;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewBackgroundItemNewBinding((ConstraintLayout) rootView, icon, iconRoot, isHot,
          isNew, progressBar, selectedIcon, title);
    }
    // Converts the failing id into its resource name, so the message shows a name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
