/*
 * Robolectric tests drive the manual mask editor from start to OK. Helpers build a synthetic
 * picture, start the editor with the Intent extras it reads, and wait until its OK button becomes
 * visible before any test touches it. Strokes go to the splash view as screen-space touch events,
 * mapped from bitmap coordinates through the view's image matrix, with a draw after each step so
 * the mask is rendered as on a device. Results are checked by reading pixel alpha at chosen bitmap
 * points. PathHistory is shared static state: open clears it for a new session but keeps it for a
 * re-adjust launch, so the re-adjust test depends on an earlier OK having filled it.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestBackend.idleUntil;
import static testutil.Ui.draw;
import static testutil.Ui.touch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.BpPasteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.common.task.BackgroundTaskRunner;
import app.cutout.mask.MaskTimeoutCallback;
import app.image.util.ImageUtils;
import cutout.core.history.PathHistory;
import testutil.TestBackend;
import testutil.Ui;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BpManualAdjustMaskActivityTest {

    /** A 300x400 white picture, with a black 100x200 "person" in its middle when withPerson. */
    public static Uri picture(String name, boolean withPerson) throws Exception {
        // The person covers x 100 to 199 and y 100 to 299, so the point (150, 200) used by the
        // tests is inside it and (20, 20) is outside it.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (withPerson) {
            // The clip limits the next drawColor to the rectangle; without it the whole picture
            // would turn black.
            canvas.clipRect(100, 100, 200, 300);
            canvas.drawColor(Color.BLACK);
        }
        return Ui.picture(name, bitmap);
    }

    /** Opens the mask editor the way MCFxSquareMainActivity.openSpiralEditor does, until OK shows. */
    public static BpManualAdjustMaskActivity open(Uri uri, String type) throws Exception {
        // The extras copy what the editor reads on start: the picture as Intent data, the same URI
        // as a string under image_uri_old, and the type, which OK passes on to the paste screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BpManualAdjustMaskActivity.class);
        intent.setData(uri);
        intent.putExtra("image_uri_old", uri.toString());
        intent.putExtra("type", type);
        return open(intent);
    }

    public static BpManualAdjustMaskActivity open(Intent intent) throws Exception {
        TestBackend.url();
        // Only a launch flagged for_adjust_mask keeps the previous PathHistory, which is how
        // earlier strokes can come back; every other launch drops it.
        if (!intent.getBooleanExtra("for_adjust_mask", false)) {
            PathHistory.instance = null; // a new session, as after BpPasteActivity.onDestroy
        }
        // setup runs the activity through create, start and resume. OK becomes visible only after
        // start-up work finishes, so the test waits for it instead of asserting straight after
        // setup.
        BpManualAdjustMaskActivity activity = Robolectric.buildActivity(BpManualAdjustMaskActivity.class, intent).setup().get();
        idleUntil(() -> activity.okButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Screen point of the source bitmap's point (x, y). */
    static float[] screen(BpSplashView view, float x, float y) {
        float[] point = {x, y};
        // mapPoints rewrites the array in place with the matrix that places the bitmap on screen,
        // so callers can name bitmap pixels whatever the current zoom or pan.
        view.imageMatrix.mapPoints(point);
        return point;
    }

    /** Draws a finger stroke from one source point to another, rendering as the screen would. */
    public static void stroke(BpManualAdjustMaskActivity activity, float x1, float y1, float x2, float y2) {
        BpSplashView view = activity.splashView.splashView;
        float[] a = screen(view, x1, y1);
        float[] b = screen(view, x2, y2);
        touch(view, MotionEvent.ACTION_DOWN, a[0], a[1]);
        // Ten evenly spaced moves: move i lands at a + (b − a)·i/10. For screen x 40 to 240, move
        // 1 is at 60 and move 10 at exactly 240. Drawing after each move lets the view commit the
        // stroke to its bitmaps step by step.
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10);
            draw(view);
        }
        touch(view, MotionEvent.ACTION_UP, b[0], b[1]);
        draw(view);
    }

    static int maskAlpha(BpManualAdjustMaskActivity activity, int x, int y) {
        // Reads the composed result bitmap in source coordinates. Tests treat alpha above 200 as
        // painted and 0 as clear.
        return Color.alpha(activity.splashView.getResultBitmap().getPixel(x, y));
    }

    static String dialogText() {
        // Reads the message of the most recent dialog, so it reflects only the last one shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentText)).getText().toString();
    }

    @Test
    public void personIsFoundAndItsMaskFlashes() throws Exception {
        BpManualAdjustMaskActivity activity = open(picture("person", true), "S");

        assertTrue(activity.hasMask);
        assertEquals(View.GONE, activity.maskView.getVisibility());
        assertNull(activity.requestTask);
        // maskBitmap holds the recognised mask: opaque inside the black person and fully
        // transparent in the white corner.
        assertTrue(Color.alpha(activity.maskBitmap.getPixel(150, 200)) > 200);
        assertEquals(0, Color.alpha(activity.maskBitmap.getPixel(20, 20)));
        assertTrue(maskAlpha(activity, 150, 200) > 200);
        // the tinted preview has flashed (animators end at once here) and is put away
        assertEquals(View.INVISIBLE, activity.outputImageView.getVisibility());
        assertNull(activity.resultBitmap);
        // Advancing the clock 20 ms lets posted work on the preview view run; its alpha ends back
        // at 1.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(1f, activity.outputImageView.getAlpha(), 0f);
    }

    @Test
    public void savedMaskOfThePictureIsReused() throws Exception {
        Uri uri = picture("cached", true);
        // A mask whose left half (x 0 to 149) is opaque red is saved under the cache key of this
        // picture's path. The editor should load it rather than run recognition, so (50, 20) is
        // painted and (250, 200) is not.
        Bitmap left = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(left);
        canvas.clipRect(0, 0, 150, 400);
        canvas.drawColor(Color.RED);
        Ui.save(left, new File(ImageUtils.getCachePathForKey(RuntimeEnvironment.getApplication(), uri.getPath())));

        BpManualAdjustMaskActivity activity = open(uri, "B");

        assertTrue(activity.hasMask);
        assertNull(activity.backupBitmap); // the segmenter never ran
        assertTrue(maskAlpha(activity, 50, 20) > 200);
        assertEquals(0, maskAlpha(activity, 250, 200));
    }

    /** 302 columns lose one on each side to fit the brush step of 3; the rest is not stretched. */
    @Test
    public void oddSizedPictureIsTrimmedEvenlyNotStretched() throws Exception {
        // 302 columns, all white except a black column at x = 300. Trimming one column from each
        // side shifts indices down by one, so the black column becomes x 299 and white x 299
        // becomes x 298; a scaled copy would blur or move it differently.
        Bitmap bitmap = Bitmap.createBitmap(302, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < 400; y++) bitmap.setPixel(300, y, Color.BLACK);

        BpManualAdjustMaskActivity activity = open(Ui.picture("odd", bitmap), "S");

        assertEquals(300, activity.sourceBitmap.getWidth());
        assertEquals(Color.BLACK, activity.sourceBitmap.getPixel(299, 200));
        assertEquals(Color.WHITE, activity.sourceBitmap.getPixel(298, 200));
    }

    @Test
    public void nothingFoundShowsTheFailureTheFingerAndAnEmptyMask() throws Exception {
        BpManualAdjustMaskActivity activity = open(picture("plain", false), "S");

        // On a picture without a person, recognition fails: a dialog opens, the finger prompt
        // shows, and the mask stays empty and hidden.
        assertTrue(dialogText().startsWith("Ai cutout recognition failure"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prompt_imageview).getVisibility());
        assertFalse(activity.hasMask);
        assertEquals(0, maskAlpha(activity, 150, 200));
        assertEquals(View.GONE, activity.maskView.getVisibility());
    }

    /** A recognition still running after 15 s ends in the failure branch. */
    @Test
    public void recognitionTimesOutAfter15Seconds() throws Exception {
        BpManualAdjustMaskActivity activity = open(picture("slow", true), "S");
        // Making the loading hint visible and submitting the timeout callback by hand stands for
        // recognition still in progress when the timer starts.
        activity.loadHintView.setVisibility(View.VISIBLE);
        BackgroundTaskRunner.submit(new MaskTimeoutCallback(activity));

        // At 14 seconds the hint is still up; the next second crosses 15 s and the timeout hides
        // it and shows the failure dialog.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.loadHintView.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.loadHintView.getVisibility());
        assertTrue(dialogText().startsWith("Ai cutout recognition failure"));
    }

    @Test
    public void paintEraseUndoRedoAndReset() throws Exception {
        // A plain picture gives an empty mask, so every painted pixel below comes from the
        // strokes; the add tool is selected by default.
        BpManualAdjustMaskActivity activity = open(picture("paint", false), "S");
        assertTrue(activity.addLinear.isSelected());

        // A horizontal stroke along y = 50 from x 40 to 260 paints (150, 50) and (60, 50), and
        // enables undo and reset.
        stroke(activity, 40, 50, 260, 50);
        assertTrue(maskAlpha(activity, 150, 50) > 200);
        assertTrue(activity.undoButton.isSelected());
        assertTrue(activity.resetLayout.isEnabled());

        activity.subLinear.performClick();
        // In erase mode a vertical stroke at x = 150 crosses the painted line, clearing (150, 50)
        // while (60, 50) keeps its paint.
        stroke(activity, 150, 10, 150, 90);
        assertEquals(0, maskAlpha(activity, 150, 50));
        assertTrue(maskAlpha(activity, 60, 50) > 200);

        // Undo and redo change the path history; the view must be drawn again before the result
        // bitmap shows the change.
        activity.undoButton.performClick();
        draw(activity.splashView.splashView);
        assertTrue(maskAlpha(activity, 150, 50) > 200);
        assertTrue(activity.redoButton.isSelected());
        activity.redoButton.performClick();
        draw(activity.splashView.splashView);
        assertEquals(0, maskAlpha(activity, 150, 50));

        // Reset clears the painted stroke as well, so (60, 50) is empty, and with no history left,
        // undo and reset turn off.
        activity.resetLayout.performClick();
        assertEquals(0, maskAlpha(activity, 60, 50));
        assertFalse(activity.undoButton.isSelected());
        assertFalse(activity.resetLayout.isEnabled());
    }

    @Test
    public void moveZoomFullViewAndBrushes() throws Exception {
        BpManualAdjustMaskActivity activity = open(picture("move", false), "S");
        BpSplashView view = activity.splashView.splashView;
        // Baseline horizontal offset, so pan and full-view checks are relative to where the
        // picture starts.
        float x0 = view.translation[0];

        // Move mode hides the manual brush panel; touches now pan and zoom instead of painting.
        activity.moveLinear.performClick();
        assertEquals(View.GONE, activity.manualPanel.getVisibility());
        // A one-finger drag of 40 px to the right moves the translation by exactly 40 and enables
        // the full-view button.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 140, 100);
        touch(view, MotionEvent.ACTION_UP, 140, 100);
        assertEquals(x0 + 40, view.translation[0], 0.01);
        assertTrue(activity.fullLinear.isEnabled());

        // two fingers spread from 100 px apart to 200 px: the span ratio 2 adds 1 to the zoom
        float scale = view.currentScale;
        touch(view, MotionEvent.ACTION_DOWN, 150, 110);
        // The pointer index is packed into the action through ACTION_POINTER_INDEX_SHIFT, so this
        // is the second finger landing at (150, 210) while the first stays at (150, 110). The
        // first move at that spread sets the starting span of 100.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 110, 150, 210);
        touch(view, MotionEvent.ACTION_MOVE, 150, 110, 150, 210);
        touch(view, MotionEvent.ACTION_MOVE, 150, 60, 150, 260);
        assertEquals(scale + 1, view.currentScale, 0.01);

        // Full view puts the translation back to the starting offset, undoing the pan.
        activity.fullLinear.performClick();
        assertEquals(x0, view.translation[0], 0.01);

        activity.addLinear.performClick();
        assertEquals(View.VISIBLE, activity.manualPanel.getVisibility());
        // The solid brush sets paintStyle 2 and the dotted brush 1; selecting one clears the
        // other's selected state.
        activity.findViewById(R.id.splash_sold_paint_view).performClick();
        assertEquals(2, view.paintStyle);
        assertTrue(activity.findViewById(R.id.splash_sold_paint_view).isSelected());
        activity.findViewById(R.id.splash_dot_paint_view).performClick();
        assertEquals(1, view.paintStyle);
        assertFalse(activity.findViewById(R.id.splash_sold_paint_view).isSelected());
    }

    @Test
    public void pinchGoesOnFromItsZoomWhenAFingerLandsAgain() throws Exception {
        // The pinch reaches scale + 1 as in the previous test. The second finger then lifts and
        // lands again at the same 200 px spread. Repeated moves at that spread must leave the zoom
        // at scale + 1, not reset it or jump from the old span.
        BpManualAdjustMaskActivity activity = open(picture("pinch", false), "S");
        BpSplashView view = activity.splashView.splashView;
        activity.moveLinear.performClick();
        float scale = view.currentScale;
        touch(view, MotionEvent.ACTION_DOWN, 150, 110);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 110, 150, 210);
        touch(view, MotionEvent.ACTION_MOVE, 150, 110, 150, 210);
        touch(view, MotionEvent.ACTION_MOVE, 150, 60, 150, 260);
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 60, 150, 260);
        touch(view, MotionEvent.ACTION_MOVE, 150, 60);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 60, 150, 260);
        touch(view, MotionEvent.ACTION_MOVE, 150, 60, 150, 260);
        touch(view, MotionEvent.ACTION_MOVE, 150, 60, 150, 260);
        assertEquals(scale + 1, view.currentScale, 0.01);
    }

    @Test
    public void widthPointerMagnifierPreviewAndTheOneTimeHint() throws Exception {
        BpManualAdjustMaskActivity activity = open(picture("hint", false), "S");
        BpSplashView view = activity.splashView.splashView;
        View pointer = activity.findViewById(R.id.pointerView);

        SeekBar seekBar = activity.brushWidthSeekBar;
        // The width pointer shows only between start and stop of tracking. At progress 30 both the
        // stroke width and the pointer's width are 50.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        seekBar.setProgress(30);
        assertEquals(50, view.strokeWidth);
        assertEquals(View.VISIBLE, pointer.getVisibility());
        assertEquals(50, pointer.getLayoutParams().width);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(View.GONE, pointer.getVisibility());

        // the magnifier shows while a finger paints and goes when it lifts
        float[] a = screen(view, 100, 100);
        // The magnifier appears during a painting move and disappears when the finger lifts.
        touch(view, MotionEvent.ACTION_DOWN, a[0], a[1]);
        touch(view, MotionEvent.ACTION_MOVE, a[0] + 30, a[1]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previewImgView).getVisibility());
        touch(view, MotionEvent.ACTION_UP, a[0] + 30, a[1]);
        assertEquals(View.GONE, activity.findViewById(R.id.previewImgView).getVisibility());

        View showLine = activity.findViewById(R.id.show_line);
        // Holding show_line turns on showResult and releasing it turns it off, so the result
        // preview lasts only while pressed.
        touch(showLine, MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(view.showResult);
        touch(showLine, MotionEvent.ACTION_UP, 5, 5);
        assertFalse(view.showResult);

        // touching the failure's finger prompt brings the gesture hint, once per install
        View prompt = activity.findViewById(R.id.prompt_imageview);
        // Touching the failure prompt hides it and opens the gesture hint. The hint ignores
        // touches for its first second, then a touch dismisses it.
        touch(prompt, MotionEvent.ACTION_DOWN, 5, 5);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, prompt.getVisibility());
        View hint = activity.findViewById(R.id.gesture_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertFalse(hint.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(hint.isEnabled());
        touch(hint, MotionEvent.ACTION_DOWN, 5, 5);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, hint.getVisibility());
        // The hint has already been shown once, so calling this again leaves it hidden.
        BpManualAdjustMaskActivity.showGestureHint(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.gesture_hint).getVisibility());
    }

    @Test
    public void okNeedsAMaskOrAPathThenOpensThePasteScreen() throws Exception {
        // With no mask and no stroke, OK only opens a dialog and starts nothing.
        BpManualAdjustMaskActivity activity = open(picture("ok", false), "B");
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.okButton.performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After one stroke, OK starts the paste screen with the same type. The cached cutout keeps
        // the picture's white where painted, is transparent elsewhere, and PathHistory keeps the
        // single stroke.
        stroke(activity, 40, 50, 260, 50);
        activity.okButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BpPasteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B", next.getStringExtra("type"));
        Bitmap cutout = ImageUtils.cachedBitmap;
        assertEquals(Color.WHITE, cutout.getPixel(150, 50));
        assertEquals(0, Color.alpha(cutout.getPixel(150, 200)));
        assertTrue(activity.isFinishing());
        assertEquals(1, PathHistory.getInstance().paths.size());
    }

    /** BpPasteActivity's re-adjust: the saved strokes come back, OK returns RESULT_OK. */
    @Test
    public void readjustRestoresThePathsAndReturnsOk() throws Exception {
        // The first session's OK stores its stroke in PathHistory; the second launch carries
        // for_adjust_mask, so open keeps that history.
        BpManualAdjustMaskActivity first = open(picture("again", false), "S");
        stroke(first, 40, 50, 260, 50);
        first.okButton.performClick();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BpManualAdjustMaskActivity.class).putExtra("for_adjust_mask", true);
        BpManualAdjustMaskActivity activity = open(intent);
        // A second of idling lets the restored path reach the view, which also turns undo on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, activity.splashView.splashView.finishedPaths.size());
        assertTrue(activity.undoButton.isSelected());

        // In re-adjust mode OK sets RESULT_OK and finishes, and the cached cutout again holds the
        // restored stroke at (150, 50).
        activity.okButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(Color.alpha(ImageUtils.cachedBitmap.getPixel(150, 50)) > 200);
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        BpManualAdjustMaskActivity activity = open(picture("back", true), "S");
        // Back only opens the confirmation; the activity finishes after the dialog's right button
        // is clicked.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Are you sure you want to quit?", dialogText());
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rightText).performClick();
        assertTrue(activity.isFinishing());
    }
}
