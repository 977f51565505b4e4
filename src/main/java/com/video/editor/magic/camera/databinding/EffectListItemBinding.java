/*
 * Holds the views of one effect list item: a CardView root and the image view found under it by
 * effect_list_img. Inflating funnels into bind, which returns the holder or throws naming the
 * missing id.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

import org.nordavia.lib.view.image.DMIgnoreRecycleImageView;

public final class EffectListItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final DMIgnoreRecycleImageView image;

  public EffectListItemBinding(@NonNull CardView rootView,
      @NonNull DMIgnoreRecycleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only shapes layout parameters; attachToParent true
   * needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static EffectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.effect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectListItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.effect_list_img;
      // findViewById also checks the root itself, and the assignment casts the result, so a view
      // of another type under this id throws ClassCastException.
      DMIgnoreRecycleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new EffectListItemBinding((CardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
