/*
 * Binds the activity_seting layout, whose LinearLayout root holds four required children, into
 * typed public final fields. inflate builds the layout and passes its root to bind. bind finds
 * each child by id in order and either constructs the binding or throws a NullPointerException
 * naming the first absent id.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ActivitySetingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView share;

  public ActivitySetingBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull ImageView back, @NonNull TextView contact, @NonNull TextView share) {
    this.rootView = rootView;
    this.about = about;
    this.back = back;
    this.contact = contact;
    this.share = share;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching, if requested,
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetingBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so the throw below can name the one that failed.
    int id;
    missingId: {
      id = R.id.about;
      TextView about = (TextView) rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      // The back button id comes from the CameraX view library's resources.
      id = androidx.camera.view.R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = (TextView) rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = (TextView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all four children were found.
      return new ActivitySetingBinding((LinearLayout) rootView, about, back, contact, share);
    }
    // The failing id may belong to this app's resources or to the CameraX view package; either way
    // it resolves to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
