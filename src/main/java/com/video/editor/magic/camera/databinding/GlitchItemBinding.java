/*
 * Binds one glitch list item, a ConstraintLayout root containing an icon, the CardView around it,
 * a name label and a selection marker image. Inflating always ends in bind, which looks the four
 * views up in order and throws naming the first missing id, so a returned holder has every field
 * set.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class GlitchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView glitchItemIcon;

  @NonNull
  public final CardView glitchItemIconRoot;

  @NonNull
  public final TextView glitchItemName;

  @NonNull
  public final ImageView selectedIcon;

  public GlitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView glitchItemIcon, @NonNull CardView glitchItemIconRoot,
      @NonNull TextView glitchItemName, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.glitchItemIcon = glitchItemIcon;
    this.glitchItemIconRoot = glitchItemIconRoot;
    this.glitchItemName = glitchItemName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GlitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout parameters during inflation; attachment happens afterwards and
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static GlitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.glitch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlitchItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookup order matters for the error only: with glitch_item_name and selectedIcon both absent,
    // id is left at R.id.glitch_item_name and selectedIcon is never searched.
    missingId: {
      id = R.id.glitch_item_icon;
      ImageView glitchItemIcon = rootView.findViewById(id);
      if (glitchItemIcon == null) {
        break missingId;
      }

      id = R.id.glitch_item_icon_root;
      // glitchItemIconRoot must be a CardView; a view of another type under this id throws
      // ClassCastException at this assignment.
      CardView glitchItemIconRoot = rootView.findViewById(id);
      if (glitchItemIconRoot == null) {
        break missingId;
      }

      id = R.id.glitch_item_name;
      TextView glitchItemName = rootView.findViewById(id);
      if (glitchItemName == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new GlitchItemBinding((ConstraintLayout) rootView, glitchItemIcon, glitchItemIconRoot,
          glitchItemName, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
