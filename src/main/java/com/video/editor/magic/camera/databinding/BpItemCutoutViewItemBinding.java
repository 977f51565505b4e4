/*
 * Gives typed references to the views of the bp_item_cutout_view_item layout, whose root is a
 * FrameLayout. inflate creates the tree and hands it to bind, which looks up seven child views by
 * id. bind stops with a NullPointerException at the first missing view and otherwise builds the
 * binding. The root itself is exposed twice, as rootView and as root.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.weights.VideoSaveProgressView;

public final class BpItemCutoutViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final VideoSaveProgressView progress;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout rootCon;

  @NonNull
  public final ImageView selectAlpha;

  @NonNull
  public final View selectLogo;

  public BpItemCutoutViewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull TextView name, @NonNull VideoSaveProgressView progress,
      @NonNull FrameLayout progressContainer, @NonNull FrameLayout root,
      @NonNull FrameLayout rootCon, @NonNull ImageView selectAlpha, @NonNull View selectLogo) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.root = root;
    this.rootCon = rootCon;
    this.selectAlpha = selectAlpha;
    this.selectLogo = selectLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BpItemCutoutViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpItemCutoutViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit it; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.bp_item_cutout_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpItemCutoutViewItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so that, after a break, the error names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      VideoSaveProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed here, as this is the view bind was given. A root that is
      // not a FrameLayout fails with a ClassCastException before the later lookups run.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.root_con;
      FrameLayout rootCon = rootView.findViewById(id);
      if (rootCon == null) {
        break missingId;
      }

      id = R.id.select_alpha;
      ImageView selectAlpha = rootView.findViewById(id);
      if (selectAlpha == null) {
        break missingId;
      }

      id = R.id.select_logo;
      View selectLogo = rootView.findViewById(id);
      if (selectLogo == null) {
        break missingId;
      }

      return new BpItemCutoutViewItemBinding((FrameLayout) rootView, img, name, progress,
          progressContainer, root, rootCon, selectAlpha, selectLogo);
    }
    // getResourceName gives the id's full name in the form package:id/name, which the exception
    // text carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
