/*
 * Binds the views of the activity_glitch layout. inflate builds that layout and passes its root to
 * bind, which looks up five views by ID and constructs the instance only when all of them are
 * present. Otherwise bind throws a NullPointerException naming the first missing ID. The root must
 * be a LinearLayout for the final cast to succeed.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ActivityGlitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView glitchList;

    @NonNull
    public final SeekBar glitchProgress;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final TextView size;

    public ActivityGlitchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView glitchList,
        @NonNull SeekBar glitchProgress, @NonNull ImageView imgClose, @NonNull ImageView imgDone, @NonNull TextView size) {
      this.rootView = rootView;
      this.glitchList = glitchList;
      this.glitchProgress = glitchProgress;
      this.imgClose = imgClose;
      this.imgDone = imgDone;
      this.size = size;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityGlitchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlitchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back. A non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_glitch, parent, false);
      if (attachToParent) {
        // If attachToParent is true while the parent is null, this add throws, because attaching
        // happens by hand after inflation.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityGlitchBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in the order glitch_list, glitch_progress, img_close, img_done, size. On the
      // first null, id still holds that ID, so only that one is reported even when later views are
      // also absent.
      missingId: {
          id = R.id.glitch_list;
        RecyclerView glitchList = rootView.findViewById(id);
        if (glitchList == null) {
          break missingId;
        }

          id = R.id.glitch_progress;
        SeekBar glitchProgress = rootView.findViewById(id);
        if (glitchProgress == null) {
          break missingId;
        }

          id = R.id.img_close;
        ImageView imgClose = rootView.findViewById(id);
        if (imgClose == null) {
          break missingId;
        }

          id = R.id.img_done;
        ImageView imgDone = rootView.findViewById(id);
        if (imgDone == null) {
          break missingId;
        }

          id = R.id.size;
        TextView size = rootView.findViewById(id);
        if (size == null) {
          break missingId;
        }

        return new ActivityGlitchBinding((LinearLayout) rootView, glitchList, glitchProgress,
            imgClose, imgDone, size);
      }
      // Reached only through a break. The resource name, not the raw integer, goes into the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
