/*
 * Gives typed access to the web view screen's layout: inflate builds the view tree and passes its
 * root to bind, which finds four required children by id and stores them with the root. A missing
 * child ends binding with a NullPointerException naming its id, so any returned binding has every
 * field set.
 */
package com.video.editor.magic.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewCsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView btnSettingsBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  public ActivityWebviewCsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull ImageView btnSettingsBack, @NonNull TextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.btnSettingsBack = btnSettingsBack;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without attaching; attaching is then done by hand below, so attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(com.photo.editor.magic.pic.effect.R.layout.activity_webview_cs,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.btn_settings_back;
      ImageView btnSettingsBack = rootView.findViewById(id);
      if (btnSettingsBack == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.photo.editor.magic.pic.effect.R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all four children were found.
      return new ActivityWebviewCsBinding((LinearLayout) rootView, back, btnSettingsBack, title,
          webview);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
