/*
 * Shows the settings screen, a list of share, about and contact entries plus a back button. Each
 * tap goes to a callback class built with this activity, and the window is set to draw under the
 * status and navigation bars.
 */
package com.video.editor.magic.camera.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prirara.video.editor.effect.libads.BaseAdActivity;
import com.photo.editor.magic.pic.effect.R;

import com.gyf.immersionbar.ImmersionBar;
import app.square.callbacks.ShareClickListener;
import app.square.callbacks.PolicyClickListener;
import lib.editor.app.main.ui.callbacks.ContactClickListener;
import app.square.callbacks.DismissClickListener;

public class SetingActivity extends BaseAdActivity {
    public TextView shareText;
    public TextView aboutText;
    public TextView contactText;
    public ImageView backButton;

    @Override
    public String getBackPlacement() {
        return getLocalClassName();
    }

    @Override
    public String getScreenPlacement() {
        return getLocalClassName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        // Translucent status lets content draw under the status bar; the navigation bar is tinted
        // black from resources.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, this call replaces all system UI flags with full-screen layout
            // and a hidden navigation bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        shareText = findViewById(R.id.share);
        aboutText = findViewById(R.id.about);
        contactText = findViewById(R.id.contact);
        backButton = findViewById(androidx.camera.view.R.id.back);
        // Each listener gets this activity as its context to start its action; the back listener
        // is expected to close the screen.
        shareText.setOnClickListener(new ShareClickListener(this));
        aboutText.setOnClickListener(new PolicyClickListener(this));
        contactText.setOnClickListener(new ContactClickListener(this));
        backButton.setOnClickListener(new DismissClickListener(this));

        // ImmersionBar runs last, after the window flags above, so its bar settings are the last
        // applied.
        ImmersionBar.with(this).init();
    }
}
