/*
 * Wires the crop screen: ratio taps on the bottom bar go straight to the image view's setRatio,
 * and accept asks the image view for the cropped picture before closing. Closing hides the
 * sub-tools of the host when it is MCSquareMainActivity and does nothing otherwise.
 */
package com.video.editor.magic.camera.view.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.ui.MCSquareMainActivity;

import app.gpu.pipeline.BitmapFilterTask;

/**
 * The crop screen: the picture with a crop frame, the ratio bar, back and accept. Accept hands
 * the cropped picture to the listener; both close the crop.
 */
public class MCCropView extends FrameLayout {

    public interface OnResultBmpListener {
        void onResultBmp(BitmapFilterTask task, Bitmap result);
    }

    public MCCropImageView cropImageView;
    public MCCropBottomBar bottomBar;
    public OnResultBmpListener listener;

    public MCCropView(Context context, Bitmap bitmap) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_crop, this, true);
        // The view is the screen height less 50 dp tall.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels - SizeUtils.dp2px(50.0F)));
        cropImageView = findViewById(R.id.img_display);
        cropImageView.setImageBitmap(bitmap);
        bottomBar = findViewById(R.id.crop_bottom_bar);
        // Until a ratio is tapped the frame keeps the free fit that onLayout gives it.
        bottomBar.listener = cropImageView::setRatio;
        findViewById(R.id.overlayBack).setOnClickListener(v -> close());
        findViewById(R.id.overlayAccept).setOnClickListener(v -> {
            Bitmap result = cropImageView.getCroppedBitmap();
            // A null crop, from a non-bitmap drawable or an empty frame, skips the listener, but
            // the screen still closes.
            if (result != null && listener != null) {
                // No filter task goes with a crop result, so the first argument is null.
                listener.onResultBmp(null, result);
            }
            close();
        });
    }

    public void setOnResultBmpListener(OnResultBmpListener listener) {
        this.listener = listener;
    }

    private void close() {
        if (getContext() instanceof MCSquareMainActivity) {
            ((MCSquareMainActivity) getContext()).hideSubTools();
        }
    }
}
