/*
 * Launch screen built on MCBaseActivity with a view binding. It passes the base keyboard hooks to
 * KeyboardUtils, and its navigateToHome opens MCHomeActivity and finishes itself so back does not
 * return here.
 */
package com.video.editor.magic.camera.ui;

import android.content.Intent;
import android.view.View;

import com.video.editor.magic.appbase.MCBaseActivity;
import com.video.editor.magic.camera.databinding.ActivityLaunchMcBinding;

import com.blankj.utilcode.util.KeyboardUtils;

public class MCLaunchActivity extends MCBaseActivity<ActivityLaunchMcBinding> {

    @Override
    public void onClick(View v) {

    }

    public interface LaunchCallback {
        void onLaunchFinished();
    }

    public void navigateToHome() {
        Intent intent = new Intent(MCLaunchActivity.this, MCHomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideKeyboard(View myview) {

        KeyboardUtils.hideSoftInput(myview);
    }

    @Override
    public void showKeyboard(View myview) {

        KeyboardUtils.showSoftInput(myview);

    }

    @Override
    public void toggleSoftInput(View myview) {

        // The passed view is ignored; KeyboardUtils toggles the input without one.
        KeyboardUtils.toggleSoftInput();
    }


}
