/*
 * Gives typed, non-null references to the views of the bp_activity_paste layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each of fifteen child views by id in a fixed order, then passes them all to the constructor,
 * which stores them in final fields. If any view is absent, bind throws instead of returning a
 * partly filled binding, so callers can use every field without null checks.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.BpCutResProgressView;

public final class BpActivityPasteBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same view that bind was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout barContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final FrameLayout mainViewContainer;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final View postManualAgain;

  @NonNull
  public final ImageView posterBg;

  @NonNull
  public final ImageView posterColor;

  @NonNull
  public final RecyclerView recyclerviewTop;

  @NonNull
  public final BpCutResProgressView saveViewCut;

  @NonNull
  public final TextView text;

  @NonNull
  public final FrameLayout topBackContainer;

  @NonNull
  public final TextView topOkContainer;

  @NonNull
  public final FrameLayout topbar;

  public BpActivityPasteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout barContainer,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView contentList,
      @NonNull FrameLayout mainViewContainer, @NonNull ImageView ok,
      @NonNull View postManualAgain, @NonNull ImageView posterBg, @NonNull ImageView posterColor,
      @NonNull RecyclerView recyclerviewTop, @NonNull BpCutResProgressView saveViewCut,
      @NonNull TextView text, @NonNull FrameLayout topBackContainer,
      @NonNull TextView topOkContainer, @NonNull FrameLayout topbar) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.barContainer = barContainer;
    this.bottomBar = bottomBar;
    this.contentList = contentList;
    this.mainViewContainer = mainViewContainer;
    this.ok = ok;
    this.postManualAgain = postManualAgain;
    this.posterBg = posterBg;
    this.posterColor = posterColor;
    this.recyclerviewTop = recyclerviewTop;
    this.saveViewCut = saveViewCut;
    this.text = text;
    this.topBackContainer = topBackContainer;
    this.topOkContainer = topOkContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent layout params; it
   * shows only once getRoot() is placed somewhere.
   */
  @NonNull
  public static BpActivityPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpActivityPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the root yet. Attaching happens on the next line, so bind always
    // receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.bp_activity_paste, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpActivityPasteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which the message below reports.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; the block returns
    // only when all fifteen views are found.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bar_container;
      FrameLayout barContainer = rootView.findViewById(id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.mainView_container;
      FrameLayout mainViewContainer = rootView.findViewById(id);
      if (mainViewContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.post_manual_again;
      View postManualAgain = rootView.findViewById(id);
      if (postManualAgain == null) {
        break missingId;
      }

      id = R.id.poster_bg;
      ImageView posterBg = rootView.findViewById(id);
      if (posterBg == null) {
        break missingId;
      }

      id = R.id.poster_color;
      ImageView posterColor = rootView.findViewById(id);
      if (posterColor == null) {
        break missingId;
      }

      id = R.id.recyclerview_top;
      RecyclerView recyclerviewTop = rootView.findViewById(id);
      if (recyclerviewTop == null) {
        break missingId;
      }

      id = R.id.save_view_cut;
      BpCutResProgressView saveViewCut = rootView.findViewById(id);
      if (saveViewCut == null) {
        break missingId;
      }

      // This id comes from the butterknife library's R class, not the app's own R, so the layout's
      // TextView must carry that id for bind to succeed.
      id = butterknife.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_back_container;
      FrameLayout topBackContainer = rootView.findViewById(id);
      if (topBackContainer == null) {
        break missingId;
      }

      id = R.id.top_ok_container;
      TextView topOkContainer = rootView.findViewById(id);
      if (topOkContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is another type fails here with
      // a ClassCastException, after all lookups have succeeded.
      return new BpActivityPasteBinding((ConstraintLayout) rootView, bannerContainer, barContainer,
          bottomBar, contentList, mainViewContainer, ok, postManualAgain, posterBg, posterColor,
          recyclerviewTop, saveViewCut, text, topBackContainer, topOkContainer, topbar);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
