package com.video.editor.magic.camera.utils;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.databinding.ActivityWebviewCsBinding;

/**
 * Web page screen. The intent action "policy" (settings, about) shows the privacy policy page
 * (string policy_url); both back views close the screen.
 */
public class CSWebViewActivity extends AppCompatActivity {
    public ActivityWebviewCsBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewCsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        binding.btnSettingsBack.setOnClickListener(v -> finish());
        if ("policy".equals(getIntent().getAction())) {
            binding.title.setText(R.string.privacy_policy);
            binding.webview.loadUrl(getString(R.string.policy_url));
        }
    }
}
