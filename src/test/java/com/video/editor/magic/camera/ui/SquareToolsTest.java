/*
 * Robolectric tests that drive the square editor's tools by clicking their views, then read the
 * activity's fields and the bitmap its square view holds. Each test builds its own picture with
 * open, which saves it to the cache folder and starts the activity on it. Pixels are sampled
 * through at by fractions of the bitmap's size. Background work is awaited with
 * TestBackend.idleUntil on the last field that work sets, so the asserts see its result.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.magic.pic.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testutil.TestBackend;
import testutil.Ui;

/** The square editor's tools: filters, glitch, mirror, shapes, AI cutout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareToolsTest {

    /** A 120 x 120 white picture with a red 60 x 60 square in its middle. */
    static MCFxSquareMainActivity open(int square) throws Exception {
        // The centre block, x and y from 30 to 89, is split at x 60: the left half takes the
        // colour square and the right half blue. So 0.4 of the width (x 48) reads square and 0.6
        // (x 72) reads blue.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 30; x < 90; x++) {
            for (int y = 30; y < 90; y++) {
                bitmap.setPixel(x, y, x < 60 ? square : Color.BLUE);
            }
        }
        return MCFxSquareMainActivityTest.open(Ui.picture("tools", bitmap));
    }

    /**
     * Fractions are truncated to pixels: on 120 pixels, 0.1 gives 12 and 0.02 gives 2. The same
     * fractions still work if a tool changes the bitmap's size.
     */
    static int at(MCFxSquareMainActivity activity, float fx, float fy) {
        Bitmap b = activity.squareView.getGlitchFilter();
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }

    @Test
    public void filterTapLikeAndSettings() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        activity.findViewById(R.id.item_filter).performClick();
        com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView bar = activity.filterView;
        bar.layouts[2].headerLayout.performClick();
        // Running the looper 400 ms lets work posted while group 2 opens finish before groupIndex
        // and isOpened are read.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, bar.groupIndex);
        assertTrue(bar.layouts[2].isOpened);
        org.nordavia.lib.resource.widget.DMWBHorizontalListView list = bar.layouts[2].contentLayout.findViewById(R.id.hrzlvFilter2);
        list.itemLayout.getChildAt(1).performClick();
        assertEquals("vintage", activity.filterName);
        assertEquals("filter_Vintage", activity.filterTag);
        // the GPU filter itself needs OpenGL; the square got the filter to apply
        assertSame(bar.resManager.getRes(1), activity.squareView.filterRes);
        assertEquals(View.VISIBLE, bar.likeButton.getVisibility());
        // The first like stores the filter as name, upper-case name and icon path joined by
        // commas; the second removes it. The key then holds an empty string rather than being
        // missing, which is why the next read defaults to null.
        bar.likeButton.performClick();
        String liked = activity.getSharedPreferences("FilterLike", Context.MODE_PRIVATE).getString("IsFilterLike", "");
        assertEquals("vintage,VINTAGE,filter/vintage.png", liked);
        bar.likeButton.performClick();
        assertEquals("", activity.getSharedPreferences("FilterLike", Context.MODE_PRIVATE).getString("IsFilterLike", null));
        // Opening another group closes the open one; done removes the bar and clears the
        // activity's field.
        bar.layouts[5].headerLayout.performClick();
        assertFalse(bar.layouts[2].isOpened);
        bar.findViewById(R.id.img_done).performClick();
        assertNull(activity.filterView);
    }

    @Test
    public void filterTabSelectsItsGroup() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        activity.findViewById(R.id.item_filter).performClick();
        com.video.editor.magic.camera.view.filterbar.MCExpandableFilterView bar = activity.filterView;
        com.google.android.material.tabs.TabLayout tabs = bar.findViewById(R.id.group_list);
        // Selecting a tab directly, with no header click, must still move groupIndex and swap in
        // that group's adapter.
        tabs.getTabAt(3).select();
        assertEquals(3, bar.groupIndex);
        assertSame(bar.adapters[3], bar.filterAdapter);
    }

    @Test
    public void glitchAppliesAndCloseRestores() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        Bitmap before = activity.squareView.getGlitchFilter();
        activity.findViewById(R.id.item_glitch).performClick();
        Ui.row(activity.glitchView.glitchList, 4).performClick();
        // Row 4 changes even the white corner (pixel 12, 12), so the effect reaches the background
        // and not only the centre block.
        assertNotEquals(Color.WHITE, at(activity, 0.1f, 0.1f));
        SeekBar seek = activity.glitchView.progress;
        seek.setProgress(0);
        // setProgress does not call onStopTrackingTouch, so the test calls the registered listener
        // itself, as a finger lifting off the bar would.
        org.robolectric.Shadows.shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(0, activity.glitchView.strength);
        assertEquals("glitch_Noise", activity.glitchLog);
        activity.glitchView.findViewById(R.id.img_close).performClick();
        // Close must put back the very bitmap object held before the tool opened; this is checked
        // by identity.
        assertSame(before, activity.squareView.getGlitchFilter());
        assertNull(activity.glitchView);
    }

    @Test
    public void mirrorModeAndCloseRestores() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        activity.findViewById(R.id.item_vague).performClick();
        // Laying the screen out before and after the lookup gives the list a size, so it binds
        // item views that findViewHolderForAdapterPosition can return.
        Ui.layout(activity);
        RecyclerView list = activity.bottomContainer.findViewById(R.id.recyclerviewmy);
        Ui.layout(activity);
        assertEquals(10, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The wait ends only once resultBitmap exists and is the bitmap the square shows, so the
        // mirrored result has been posted back before any pixels are read.
        TestBackend.idleUntil(() -> activity.resultBitmap != null && activity.squareView.getGlitchFilter() == activity.resultBitmap);
        // mode 0 mirrors the whole picture: blue is now left of red
        assertEquals(Color.BLUE, at(activity, 0.4f, 0.5f));
        assertEquals(Color.RED, at(activity, 0.6f, 0.5f));
        activity.bottomContainer.findViewById(R.id.close).performClick();
        // Close returns to the unmirrored picture, where x 48 is again the red half.
        assertEquals(Color.RED, at(activity, 0.4f, 0.5f));
    }

    @Test
    public void mirrorModesLeaveNoEdgeBlank() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        activity.findViewById(R.id.item_vague).performClick();
        Ui.layout(activity);
        RecyclerView list = activity.bottomContainer.findViewById(R.id.recyclerviewmy);
        for (int mode : new int[]{1, 3, 6}) {
            // Keeping the previous result makes each wait end only on this mode's new bitmap, not
            // on the one the mode before left. Corner 0, 0 must then still be the white
            // background.
            Bitmap before = activity.resultBitmap;
            Ui.layout(activity);
            list.findViewHolderForAdapterPosition(mode).itemView.performClick();
            TestBackend.idleUntil(() -> activity.resultBitmap != before && activity.squareView.getGlitchFilter() == activity.resultBitmap);
            assertEquals("mode " + mode, Color.WHITE, activity.resultBitmap.getPixel(0, 0));
        }
    }

    @Test
    public void frameBorderAndLockedFrame() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        activity.findViewById(R.id.item_frame).performClick();
        RecyclerView list = activity.frameToolBarView.recyclerView;
        Ui.layout(activity);
        // Position 4 sets the white frame. Its border bitmap is white at x 1 on the left edge and
        // transparent in the middle, where the photo shows.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("frame_white", activity.squareView.frameRes.getName());
        assertEquals("frame_White", activity.frameTag);
        Bitmap frame = ((android.graphics.drawable.BitmapDrawable) activity.squareView.borderView.getDrawable()).getBitmap();
        assertEquals(Color.WHITE, frame.getPixel(1, frame.getHeight() / 2));
        assertEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
        Ui.layout(activity);
        // Position 1 drops the frame and turns the shadow on, so the picture's corner reads fully
        // transparent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNull(activity.squareView.frameRes);
        assertTrue(activity.squareView.shadow);
        assertEquals(0, Color.alpha(at(activity, 0.01f, 0.01f)));
        // With locking on and frame_wood locked, the tap at position 6 changes nothing: no frame
        // is set, and framePosition stays 1 from the last allowed tap.
        activity.lockEnabled = true;
        activity.frameToolBarView.adapter.lockedNames = new String[]{"frame_wood"};
        Ui.layout(activity);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertNull(activity.squareView.frameRes);
        assertEquals(1, activity.framePosition);
        activity.frameToolBarView.findViewById(R.id.img_done).performClick();
        assertNull(activity.frameToolBarView);
    }

    @Test
    public void shapeMasksThePicture() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        activity.findViewById(R.id.item_shap).performClick();
        RecyclerView list = activity.shapeBarView.recyclerView;
        Ui.layout(activity);
        // Shape 1 makes the corner (pixel 2, 2) transparent while the block's red half stays.
        // Shape 0 brings the white corner back.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(0, Color.alpha(at(activity, 0.02f, 0.02f)));
        assertEquals(Color.RED, at(activity, 0.4f, 0.5f));
        Ui.layout(activity);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Color.WHITE, at(activity, 0.02f, 0.02f));
        activity.shapeBarView.findViewById(R.id.img_done).performClick();
        assertNull(activity.shapeBarView);
    }

    @Test
    public void aiCutoutFindsTheSubjectAndApplyPutsItOnTheSquare() throws Exception {
        MCFxSquareMainActivity activity = open(Color.RED);
        activity.findViewById(R.id.item_adjust).performClick();
        assertEquals(View.VISIBLE, activity.relativeImageLayout.getVisibility());
        // The cutout layout shows at once; the subject is found in the background, and
        // hasCutoutResult is what that work sets last.
        TestBackend.idleUntil(() -> activity.hasCutoutResult);
        Bitmap mask = activity.cutoutResult;
        // The mask clears the white background at pixel 2, 2 and keeps the coloured centre above
        // alpha 200.
        assertEquals(0, Color.alpha(mask.getPixel(2, 2)));
        assertTrue(Color.alpha(mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2)) > 200);
        // Apply puts the cut-out on the square: the corner (pixel 6, 6) becomes transparent, the
        // centre stays opaque and the cutout layout is hidden.
        activity.subToolbar.findViewById(R.id.apply).performClick();
        assertEquals(0, Color.alpha(at(activity, 0.05f, 0.05f)));
        assertEquals(255, Color.alpha(at(activity, 0.5f, 0.5f)));
        assertEquals(View.GONE, activity.relativeImageLayout.getVisibility());
    }

    @Test
    public void aiCutoutCanvasIsTheCentreOfAPictureOffTheBlockSize() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(132, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < 120; y++) {
            bitmap.setPixel(66, y, Color.BLACK);
        }
        MCFxSquareMainActivity activity = MCFxSquareMainActivityTest.open(Ui.picture("odd", bitmap));
        activity.findViewById(R.id.item_adjust).performClick();
        TestBackend.idleUntil(() -> activity.canvasBitmap != null);
        // The canvas is 128 wide and cut evenly from both sides: (132 - 128) / 2 = 2 columns go
        // from the left, so the black column at 66 lands at 64.
        assertEquals(128, activity.canvasBitmap.getWidth());
        assertEquals(Color.BLACK, activity.canvasBitmap.getPixel(64, 60));
    }

    @Test
    public void aiCutoutFailureAsksToDrawByHand() throws Exception {
        MCFxSquareMainActivity activity = open(Color.WHITE);
        // Replacing the square's bitmap with one that is all white leaves no subject to find.
        activity.squareView.setGlitchFilter(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        activity.squareView.getGlitchFilter().eraseColor(Color.WHITE);
        activity.findViewById(R.id.item_adjust).performClick();
        // The failure dialog's text starts with the recognition failure message, and the prompt
        // image is shown.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        android.widget.TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.contentText);
        assertTrue(text.getText().toString().startsWith("Ai cutout recognition failure"));
        assertEquals(View.VISIBLE, activity.promptImageView.getVisibility());
    }
}
