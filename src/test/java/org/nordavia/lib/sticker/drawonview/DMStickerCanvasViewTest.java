/*
 * Checks how the sticker canvas places a new sticker wider than half its width, and what a touch
 * that misses the sticker does.
 */
package org.nordavia.lib.sticker.drawonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.image.sticker.core.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DMStickerCanvasViewTest {

    /** A sticker wider than half the canvas comes in shrunk to half and centred; touches beside it pass through. */
    @Test
    public void bigStickerShrinksAndTouchesBesideItPassThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DMStickerCanvasView view = new DMStickerCanvasView(activity);
        view.layout(0, 0, 400, 400);
        // The 400 x 100 bitmap is scaled to 200 x 50 and centred: left is (400 - 200) / 2 = 100,
        // top is (400 - 50) / 2 = 175 and right is 300. Adding the sticker also selects it.
        Sticker sticker = view.addSticker(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        float[] p = {0, 0, 400, 100};
        sticker.getMatrix().mapPoints(p);
        assertEquals(100, p[0], 0.5f);
        assertEquals(175, p[1], 0.5f);
        assertEquals(300, p[2], 0.5f);
        assertSame(sticker, view.selected);

        long t = SystemClock.uptimeMillis();
        // A down event at 20, 380 lies outside the sticker's 100 to 300 by 175 to 225 box. The
        // view returns false, leaving the touch unconsumed, clears the selection and keeps the
        // sticker.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 380, 0)));
        assertNull(view.selected);
        assertEquals(1, view.getStickers().size());
    }
}
