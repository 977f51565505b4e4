/*
 * Tests the scrawl drawing screen reached from the square editor. openScrawl opens the editor on a
 * grey 200 x 100 bitmap and waits until the editor has built its picture. It then taps the Bord
 * item and builds the drawing activity from the intent the editor started, keeping the editor
 * controller in a field. The tests draw strokes with touch events and read PaintView bitmap pixels
 * to check colour, undo, redo and eraser. They then pause and resume the editor to check whether
 * its picture took the drawing. NATIVE graphics mode is needed so strokes are really drawn into
 * bitmaps and their pixels can be read.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.view.PaintView;

import app.square.callbacks.PreviewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testutil.TestBackend;
import testutil.Ui;

/** The square editor's scrawl tool (the Bord toolbar item) and its drawing screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrawlTest {
    /**
     * Kept so a test can pause and resume the editor after the drawing screen finishes; the result
     * checks read the picture only after that.
     */
    ActivityController<MCFxSquareMainActivity> editor;

    /** Opens the editor on a grey 200 x 100 picture and taps scrawl; returns the drawing screen. */
    My_Scrawl_Activity openScrawl() throws Exception {
        // The 2:1 size is what the aspect check on outBitmapLayout expects, and grey is the colour
        // expected wherever no stroke remains.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCFxSquareMainActivity.class).setData(Ui.picture("scrawl", picture));
        editor = Robolectric.buildActivity(MCFxSquareMainActivity.class, intent).setup();
        MCFxSquareMainActivity activity = editor.get();
        // The editor builds its picture after setup, so the test runs the looper until
        // getGlitchFilter returns one.
        TestBackend.idleUntil(() -> activity.squareView.getGlitchFilter() != null);
        activity.findViewById(R.id.item_bord).performClick();
        // Tapping scrawl hands the editor's current bitmap, the very same object, to PreviewState
        // for the drawing screen.
        assertSame(activity.squareView.getGlitchFilter(), PreviewState.getInstance().resultBitmap);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The drawing screen is built from the intent the editor started, as the system would
        // start it.
        My_Scrawl_Activity scrawl = Robolectric.buildActivity(My_Scrawl_Activity.class, next).setup().get();
        // Runs what the drawing screen posted during setup before the test reads its views.
        ShadowLooper.idleMainLooper();
        return scrawl;
    }

    /**
     * A horizontal stroke from x 10 to x 120 at height y in view coordinates; x 60 lies on it and
     * is where the tests read pixels.
     */
    static void stroke(PaintView view, float y) {
        Ui.touch(view, MotionEvent.ACTION_DOWN, 10, y);
        Ui.touch(view, MotionEvent.ACTION_MOVE, 60, y);
        Ui.touch(view, MotionEvent.ACTION_UP, 120, y);
    }

    /** Red brush, width, undo/redo, eraser; apply puts the drawn picture into the editor. */
    @Test
    public void drawsAndAppliesOnThePicture() throws Exception {
        My_Scrawl_Activity scrawl = openScrawl();
        PaintView paint = scrawl.paintView;
        // the drawing area takes the picture's 2:1 shape
        assertEquals(2f, scrawl.outBitmapLayout.getWidth() / (float) scrawl.outBitmapLayout.getHeight(), 0.05f);
        // Adapter position 2 of the colour list is the red swatch, as the pixel check after the
        // first stroke shows.
        scrawl.colorRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Width 30 shows as "30" and also sets the eraser's stroke width, so an erasing stroke
        // along the same line covers the red pixel.
        scrawl.strokeSeekBar.setProgress(30);
        assertEquals("30", scrawl.sizeText.getText().toString());
        assertEquals(30f, paint.eraserPaint.getStrokeWidth(), 0);

        stroke(paint, 20);
        assertEquals(Color.RED, paint.bitmap.getPixel(60, 20));
        // The previous button undoes the stroke, leaving the pixel fully transparent; the next
        // button redoes it back to red.
        scrawl.previousButton.performClick();
        assertEquals(0, Color.alpha(paint.bitmap.getPixel(60, 20)));
        scrawl.nextButton.performClick();
        assertEquals(Color.RED, paint.bitmap.getPixel(60, 20));

        scrawl.eraserButton.performClick();
        assertTrue(scrawl.eraserButton.isSelected());
        assertFalse(scrawl.brushButton.isSelected());
        // Same line as the red stroke, so with the eraser selected the pixel at (60, 20) goes
        // transparent again.
        stroke(paint, 20);
        assertEquals(0, Color.alpha(paint.bitmap.getPixel(60, 20)));
        scrawl.brushButton.performClick();
        // The stroke at height 60 is the one that must show in the result, since the one at height
        // 20 was erased.
        stroke(paint, 60);

        scrawl.applyButton.performClick();
        assertTrue(scrawl.isFinishing());
        // The editor takes the drawing's result only after a pause and resume, so this must come
        // before reading its picture.
        editor.pause().resume();
        assertFalse(PreviewState.getInstance().resultReady);
        Bitmap result = editor.get().squareView.getGlitchFilter();
        // View coordinates are scaled to the result bitmap; for a 200 x 100 result under a 400 x
        // 200 paint view, y 60 maps to 30 and x 60 to 30.
        int y = 60 * result.getHeight() / paint.getHeight();
        assertEquals(Color.RED, result.getPixel(60 * result.getWidth() / paint.getWidth(), y));
        // The pixel 5 from the right edge on the stroke's row stays grey, so the stroke did not
        // run across the whole picture.
        assertEquals(Color.GRAY, result.getPixel(result.getWidth() - 5, y));
        // The erased line at height 20 leaves the grey picture showing.
        assertEquals(Color.GRAY, result.getPixel(60 * result.getWidth() / paint.getWidth(), 20 * result.getHeight() / paint.getHeight()));
    }

    /** Close leaves the editor's picture as it was. */
    @Test
    public void closeDiscards() throws Exception {
        My_Scrawl_Activity scrawl = openScrawl();
        // The picture object is kept so assertSame after closing shows the editor didn't swap in a
        // new bitmap.
        Bitmap picture = editor.get().squareView.getGlitchFilter();
        stroke(scrawl.paintView, 20);
        scrawl.closeButton.performClick();
        assertTrue(scrawl.isFinishing());
        editor.pause().resume();
        assertSame(picture, editor.get().squareView.getGlitchFilter());
    }
}
