/*
 * Activity that closes itself as soon as it is created. It sets its layout and calls finish in
 * onCreate, again from a posted Runnable, and on back press, each time guarded by isFinishing.
 */
package com.prirara.video.editor.effect.libads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class BlankActivity extends Activity implements View.OnTouchListener {
    @Override
    public void onBackPressed() {
        try {
            if (!isFinishing()) {
                finish();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        if(!isFinishing()){
            finish();
        }
        // With zero delay the Runnable runs on the main looper after onCreate returns; isFinishing
        // skips a second finish once the first has taken effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isFinishing()) {
                        finish();
                    }
                }catch (Exception e){

                }
            }
        },0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
