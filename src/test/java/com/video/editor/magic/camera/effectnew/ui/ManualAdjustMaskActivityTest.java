/*
 * Drives the mask editor through Robolectric with native graphics, as it is opened from the spiral
 * cut screen on a segmented picture. Setup clears the static stroke list, builds a segmented
 * CutSpiralActivity through that screen's test helper, clicks its adjust button and starts the
 * editor with the captured intent. The helpers map source pixels to view points through the splash
 * view's draw matrix, send touch strokes with a redraw after each move, and read alpha from the
 * mask bitmap. Static state is shared between tests: SplashView.allStrokes, sSourceBitmap,
 * sMaskBitmap and CutSpiralActivity.sharedMaskBitmap.
 */
package com.video.editor.magic.camera.effectnew.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;
import com.video.editor.magic.camera.effectnew.view.SplashView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import testutil.TestBackend;
import testutil.Ui;

/** ManualAdjustMaskActivity opened by CutSpiralActivity's adjust button on a segmented picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualAdjustMaskActivityTest {
    CutSpiralActivity cutSpiral;
    ShadowActivity.IntentForResult request;
    ManualAdjustMaskActivity activity;
    SplashView splash;

    @Before
    public void open() throws Exception {
        // Cleared first because allStrokes is static, so strokes from an earlier test would
        // otherwise carry into this one; the reset test expects the list to end up empty.
        SplashView.allStrokes.clear();
        CutSpiralActivityTest spiral = new CutSpiralActivityTest();
        spiral.reset();
        cutSpiral = spiral.segmented("Fire11");
        cutSpiral.findViewById(R.id.cutBtn).performClick();
        // The captured request serves twice: its intent starts the editor here, and the OK test
        // hands a result back to the spiral screen with the same intent.
        request = shadowOf(cutSpiral).getNextStartedActivityForResult();
        activity = Robolectric.buildActivity(ManualAdjustMaskActivity.class, request.intent).setup().get();
        splash = activity.splashContainer.splashView;
        // One draw before any test reads pixels, so the first maskAlpha call sees a drawn mask.
        redraw();
    }

    void redraw() {
        Ui.draw(splash);
    }

    /** The view point showing the source pixel (x, y). */
    float[] at(float x, float y) {
        float[] p = {x, y};
        // Source coordinates go through the same matrix the view draws with, so a stroke lands on
        // the intended pixels whatever the fit, zoom or offset.
        splash.drawMatrix.mapPoints(p);
        return p;
    }

    /**
     * Paints along source row y. DOWN is sent at the start, then ten MOVEs each advance a tenth of
     * the view distance, then UP at the end. With a redraw after every move, each segment reaches
     * the mask. The row is fixed, so a[1] equals b[1].
     */
    void stroke(float y, float fromX, float toX) {
        float[] a = at(fromX, y);
        float[] b = at(toX, y);
        Ui.touch(splash, MotionEvent.ACTION_DOWN, a[0], a[1]);
        for (int i = 1; i <= 10; i++) {
            Ui.touch(splash, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, b[1]);
            redraw();
        }
        Ui.touch(splash, MotionEvent.ACTION_UP, b[0], b[1]);
        redraw();
    }

    int maskAlpha(int x, int y) {
        // Reads the mask in source pixel coordinates, the same space that at() maps from.
        return Color.alpha(splash.mResultBitmap.getPixel(x, y));
    }

    @Test
    public void addPaintsEraseRemovesMoveDragsAndPinchZooms() {
        // In the default add mode, (40, 50) starts empty. A stroke along row 50 from x 20 to 80
        // makes (50, 50) nearly opaque.
        assertEquals(0, maskAlpha(40, 50));
        stroke(50, 20, 80);
        assertTrue(maskAlpha(50, 50) > 200);

        // Erase mode. (150, 200) is part of the segmented person, so it starts opaque, and erasing
        // row 200 from x 110 to 190 clears it.
        activity.findViewById(R.id.splash_sub_Linear).performClick();
        assertTrue(activity.subIcon.isSelected());
        assertTrue(maskAlpha(150, 200) > 200);
        stroke(200, 110, 190);
        assertEquals(0, maskAlpha(150, 200));

        // In move mode a one-finger drag shifts translation by the finger's travel in view pixels:
        // 100 to 130 gives plus 30.
        activity.findViewById(R.id.splash_move_linear).performClick();
        float x = splash.translation[0];
        Ui.touch(splash, MotionEvent.ACTION_DOWN, 100, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 130, 100);
        Ui.touch(splash, MotionEvent.ACTION_UP, 130, 100);
        assertEquals(x + 30, splash.translation[0], 0.01);
        float scale = splash.appliedScale;
        // Pinch: the second finger lands 100 px from the first. The two moves at that gap leave
        // the scale alone, and widening the gap to 200 doubles it; the test expects appliedScale
        // to rise by exactly 1.
        Ui.touch(splash, MotionEvent.ACTION_DOWN, 100, 100);
        Ui.touch(splash, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        assertEquals(scale + 1, splash.appliedScale, 0.01);
    }

    @Test
    public void pinchGoesOnFromItsZoomWhenAFingerLandsAgain() {
        // Zoom from 100 to 200 px apart, lift the second finger, move with one, then land again at
        // 200 apart. Moves at that new starting gap must not undo the zoom, so the scale stays at
        // its earlier value plus 1.
        activity.findViewById(R.id.splash_move_linear).performClick();
        float scale = splash.appliedScale;
        Ui.touch(splash, MotionEvent.ACTION_DOWN, 100, 100);
        Ui.touch(splash, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        Ui.touch(splash, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100);
        Ui.touch(splash, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        assertEquals(scale + 1, splash.appliedScale, 0.01);
    }

    @Test
    public void brushesAndWidthSeekBarSetTheStroke() {
        // The dot brush is selected at start and leaves the paint without a mask filter. The solid
        // brush installs one.
        assertTrue(activity.findViewById(R.id.splash_dot_paint_view).isSelected());
        assertNull(splash.strokePaint.getMaskFilter());
        activity.findViewById(R.id.splash_sold_paint_container).performClick();
        assertTrue(activity.findViewById(R.id.splash_sold_paint_view).isSelected());
        assertNotNull(splash.strokePaint.getMaskFilter());

        SeekBar seekBar = activity.findViewById(R.id.splash_brush_width_seekBar);
        // Progress 40 yields a stroke width of 60, and the pointer preview shows at that same 60
        // px width.
        seekBar.setProgress(40);
        assertEquals(60, splash.strokeWidth);
        assertEquals(View.VISIBLE, activity.splashContainer.pointerView.getVisibility());
        assertEquals(60, activity.splashContainer.pointerView.getLayoutParams().width);
    }

    @Test
    public void undoRedoPositionResetAndClear() {
        View undo = activity.findViewById(R.id.splash_undu_container);
        View redo = activity.findViewById(R.id.splash_redu_container);
        // Undo is off until a stroke exists. With a single stroke, one undo turns undo off again
        // and turns redo on.
        assertFalse(undo.isEnabled());
        stroke(50, 20, 80);
        assertTrue(undo.isEnabled());
        undo.performClick();
        redraw();
        assertEquals(0, maskAlpha(50, 50));
        assertTrue(redo.isEnabled());
        assertFalse(undo.isEnabled());
        redo.performClick();
        redraw();
        assertTrue(maskAlpha(50, 50) > 200);

        // Dragging enables position reset. Resetting puts translation back to zeroOffset and turns
        // the button off.
        activity.findViewById(R.id.splash_move_linear).performClick();
        Ui.touch(splash, MotionEvent.ACTION_DOWN, 100, 100);
        Ui.touch(splash, MotionEvent.ACTION_MOVE, 150, 120);
        View posReset = activity.findViewById(R.id.splash_pos_reset_container);
        assertTrue(posReset.isEnabled());
        posReset.performClick();
        assertEquals(splash.zeroOffset[0], splash.translation[0], 0.01);
        assertFalse(posReset.isEnabled());

        // Full reset drops the added stroke, brings back the person erased earlier at (150, 200),
        // and empties the shared stroke list.
        activity.findViewById(R.id.splash_reset_container).performClick();
        redraw();
        assertEquals(0, maskAlpha(50, 50));
        assertTrue(maskAlpha(150, 200) > 200);
        assertTrue(SplashView.allStrokes.isEmpty());
    }

    /** Opened on a picture in memory with neither a mask nor a cached one: the person is segmented and OK shows. */
    @Test
    public void withoutAnyMaskThePersonIsSegmented() throws Exception {
        // The statics are set directly, so the fresh activity gets a picture with no mask, and its
        // uri has no cached mask either.
        ManualAdjustMaskActivity.sSourceBitmap = cutSpiral.mBitmap;
        ManualAdjustMaskActivity.sMaskBitmap = null;
        Intent intent = new Intent(activity, ManualAdjustMaskActivity.class).putExtra("loca_image_uri", "content://test/no_cached_mask");
        ManualAdjustMaskActivity fresh = Robolectric.buildActivity(ManualAdjustMaskActivity.class, intent).setup().get();
        // Segmentation finishes asynchronously; OK shows once it ends, and the mask preview stays
        // gone.
        TestBackend.idleUntil(() -> fresh.okContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fresh.maskView.getVisibility());
        // The resulting mask keeps the person at (150, 200) fully opaque and the corner at (20,
        // 20) fully transparent.
        assertEquals(255, Color.alpha(ManualAdjustMaskActivity.sMaskBitmap.getPixel(150, 200)));
        assertEquals(0, Color.alpha(ManualAdjustMaskActivity.sMaskBitmap.getPixel(20, 20)));
    }

    @Test
    public void okReturnsTheEditedMaskAndBackTheOldOne() {
        Bitmap old = CutSpiralActivity.sharedMaskBitmap;
        stroke(50, 20, 80);
        activity.findViewById(R.id.top_ok_container).performClick();
        assertTrue(activity.isFinishing());
        // OK finishes with result code 293. The test then checks that the edited mask is a
        // different bitmap from the shared one the spiral screen had.
        assertEquals(293, shadowOf(activity).getResultCode());
        Bitmap edited = ManualAdjustMaskActivity.sMaskBitmap;
        assertTrue(Color.alpha(edited.getPixel(50, 50)) > 200);
        assertNotEquals(old, edited);
        // Feeding 293 back to the spiral screen and idling a second lets it rebuild its cut view,
        // so the foreground now holds the painted pixel.
        shadowOf(cutSpiral).receiveResult(request.intent, 293, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Bitmap fore = ((BackForeWithFilterView) cutSpiral.cutPasteView).sourceBitmap;
        assertTrue(Color.alpha(fore.getPixel(50, 50)) > 200);

        cutSpiral.findViewById(R.id.cutBtn).performClick();
        request = shadowOf(cutSpiral).getNextStartedActivityForResult();
        ActivityController<ManualAdjustMaskActivity> again = Robolectric.buildActivity(ManualAdjustMaskActivity.class, request.intent).setup();
        Bitmap handed = ManualAdjustMaskActivity.sMaskBitmap;
        // Back also returns 293. Once the editor is destroyed, the static mask is still the same
        // bitmap it was handed, and it is not recycled.
        again.get().findViewById(R.id.top_back_container).performClick();
        assertEquals(293, shadowOf(again.get()).getResultCode());
        again.pause().stop().destroy();
        assertSame(handed, ManualAdjustMaskActivity.sMaskBitmap);
        assertFalse(handed.isRecycled());
    }
}
