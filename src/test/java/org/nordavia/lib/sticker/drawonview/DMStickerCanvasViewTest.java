package org.nordavia.lib.sticker.drawonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.image.sticker.core.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DMStickerCanvasViewTest {

    static boolean touch(DMStickerCanvasView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void drag(DMStickerCanvasView view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    static float[] corners(Sticker s) {
        float[] p = {0, 0, s.content.getWidth(), s.content.getHeight()};
        s.getMatrix().mapPoints(p);
        return p;
    }

    /** A sticker is added in the middle, dragged, scaled by its corner handle in place, deleted. */
    @Test
    public void movesScalesAndDeletesASticker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DMStickerCanvasView view = new DMStickerCanvasView(activity);
        view.layout(0, 0, 400, 400);
        Sticker sticker = view.addSticker(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        float[] p = corners(sticker);
        assertEquals(150, p[0], 0.5f);
        assertEquals(250, p[3], 0.5f);

        // a touch beside the sticker is not the canvas's: it deselects and passes through
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 20, 380));
        assertNull(view.selected);

        drag(view, 200, 200, 230, 180);
        p = corners(sticker);
        assertEquals(180, p[0], 0.5f);
        assertEquals(130, p[1], 0.5f);

        // bottom-right handle at (280, 230), centre (230, 180): twice the distance, twice the size
        drag(view, 280, 230, 330, 280);
        p = corners(sticker);
        assertEquals(200, p[2] - p[0], 0.5f);
        assertEquals(130, p[0], 0.5f);
        assertEquals(80, p[1], 0.5f);

        // the top-left handle deletes
        touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
        assertTrue(view.getStickers().isEmpty());
    }
}
