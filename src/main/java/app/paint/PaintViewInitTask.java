/*
 * A Runnable that gives a PaintView an offscreen bitmap and canvas matching its current size,
 * storing them in the view's bitmap and canvas fields. It must run after layout, because
 * Bitmap.createBitmap throws when the width or height is 0.
 */
package app.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;

import com.video.editor.magic.camera.view.PaintView;

public class PaintViewInitTask implements Runnable{

    public final PaintView paintView;

    public PaintViewInitTask(PaintView paintView) {
        this.paintView = paintView;
    }

    @Override
    public void run() {
        // 创建与 View 同尺寸的透明位图画布
        this.paintView.bitmap = Bitmap.createBitmap(paintView.getWidth(),
                paintView.getHeight(), Bitmap.Config.ARGB_4444);
        this.paintView.canvas = new Canvas(paintView.bitmap);
        this.paintView.canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        this.paintView.canvas.drawColor(0);
    }
}
