/*
 * Binds the views of the activity_home_mc layout. Either inflate path builds that layout and hands
 * its root to bind, which finds seven views by ID in a fixed order and returns a binding only if
 * every lookup succeeds. On the first failed lookup, bind throws a NullPointerException naming
 * that ID. The root has to be a LinearLayout because bind casts it.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;

public final class ActivityHomeMcBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout album;

    @NonNull
    public final LinearLayout camera;

    @NonNull
    public final LinearLayout homego;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView mdrecyclerview;

    @NonNull
    public final ImageView seting;

    @NonNull
    public final LinearLayout wuwangluo;

    public ActivityHomeMcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout album,
        @NonNull LinearLayout camera, @NonNull LinearLayout homego, @NonNull ImageView imageView,
        @NonNull RecyclerView mdrecyclerview, @NonNull ImageView seting, @NonNull LinearLayout wuwangluo) {
      this.rootView = rootView;
      this.album = album;
      this.camera = camera;
      this.homego = homego;
      this.imageView = imageView;
      this.mdrecyclerview = mdrecyclerview;
      this.seting = seting;
      this.wuwangluo = wuwangluo;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityHomeMcBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeMcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not the parent, is returned. Attaching is
        // done below only on request.
        View root = inflater.inflate(R.layout.activity_home_mc, parent, false);
      if (attachToParent) {
        // When attachToParent is true the parent must be non-null, or this call throws.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityHomeMcBinding bind(@NonNull View rootView) {
      int id;
      // Each step records its ID before the lookup, so a break leaves id naming the first missing
      // view, and no later view is searched.
      missingId: {
          id = R.id.album;
        LinearLayout album = rootView.findViewById(id);
        if (album == null) {
          break missingId;
        }

          id = R.id.camera;
        LinearLayout camera = rootView.findViewById(id);
        if (camera == null) {
          break missingId;
        }

          id = R.id.homego;
        LinearLayout homego = rootView.findViewById(id);
        if (homego == null) {
          break missingId;
        }

          // This ID constant comes from the com.applovin.mediation R class rather than the app's
          // own R. The lookup succeeds only if the view in activity_home_mc carries the value that
          // constant holds; otherwise bind breaks out and reports this ID.
          id = com.applovin.mediation.R.id.imageView;
        ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
          break missingId;
        }

          id = R.id.mdrecyclerview;
        RecyclerView mdrecyclerview = rootView.findViewById(id);
        if (mdrecyclerview == null) {
          break missingId;
        }

          id = R.id.seting;
        ImageView seting = rootView.findViewById(id);
        if (seting == null) {
          break missingId;
        }

          id = R.id.wuwangluo;
        LinearLayout wuwangluo = rootView.findViewById(id);
        if (wuwangluo == null) {
          break missingId;
        }

        // Runs only when all seven lookups found a view. A root of any class other than
        // LinearLayout throws ClassCastException here.
        return new ActivityHomeMcBinding((LinearLayout) rootView, album, camera, homego, imageView,
            mdrecyclerview, seting, wuwangluo);
      }
      // Converts the failing numeric ID to its resource name for the message thrown on the next
      // line.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
