/*
 * Takes the bitmap the crop view finishes, puts it into the activity's square view as the working
 * image, and then applies the last selected ratio again.
 */
package com.video.editor.magic.camera.ui;

import android.graphics.Bitmap;

import com.video.editor.magic.camera.view.cropview.MCCropView;

import app.gpu.pipeline.BitmapFilterTask;

public class CropResultListener implements MCCropView.OnResultBmpListener {
    private final MCFxSquareMainActivity activity;

    public CropResultListener(MCFxSquareMainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResultBmp(BitmapFilterTask task, Bitmap result) {

        this.activity.squareView.setGlitchFilter(result);
        // selectedRatio may be null, and applyRatio then uses the picture's own width and height
        // as the ratio.
        MCFxSquareMainActivity.applyRatio(this.activity,this.activity.selectedRatio);
    }
}
