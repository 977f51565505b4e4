/*
 * Binds the views of the activity_launch_mc layout. inflate builds that layout and passes its root
 * to bind, which finds image_icon, imageView5 and txt_adjust in that order. bind constructs the
 * binding only when all three exist and otherwise throws a NullPointerException naming the first
 * missing ID.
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

public final class ActivityLaunchMcBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView txtAdjust;

    public ActivityLaunchMcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIcon,
        @NonNull ImageView imageView5, @NonNull TextView txtAdjust) {
      this.rootView = rootView;
      this.imageIcon = imageIcon;
      this.imageView5 = imageView5;
      this.txtAdjust = txtAdjust;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityLaunchMcBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchMcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself. A non-null parent still provides
        // its layout params.
        View root = inflater.inflate(R.layout.activity_launch_mc, parent, false);
      if (attachToParent) {
        // Attaching is done by hand, so attachToParent true with a null parent throws here.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityLaunchMcBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup breaks out with id still set to the ID it searched for; the later lookups
      // are skipped.
      missingId: {
          id = R.id.image_icon;
        ImageView imageIcon = rootView.findViewById(id);
        if (imageIcon == null) {
          break missingId;
        }

          id = R.id.imageView5;
        ImageView imageView5 = rootView.findViewById(id);
        if (imageView5 == null) {
          break missingId;
        }

          id = R.id.txt_adjust;
        TextView txtAdjust = rootView.findViewById(id);
        if (txtAdjust == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        return new ActivityLaunchMcBinding((ConstraintLayout) rootView, imageIcon, imageView5,
            txtAdjust);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
