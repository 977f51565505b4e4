/*
 * Robolectric tests for the square editor. Each test builds a two-colour picture, starts the
 * editor with it as Intent data, and waits until the square view holds its displayed bitmap. It
 * then clicks toolbar items and panels and checks the foreground bitmap, the background drawable
 * and activity fields. The red left half and blue right half let one pixel read tell whether an
 * edit flipped, rotated, cropped or blurred the picture. A shadow of MediaScannerConnection
 * answers scans at once, so saving runs all the way to the share screen inside one test.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.robolectric.RuntimeEnvironment;

import com.photo.editor.magic.pic.effect.R;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.video.editor.magic.camera.view.cropview.MCCropBottomBar;
import com.video.editor.magic.camera.view.view.MC_Background;
import com.video.editor.magic.camera.view.view.BottomPanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import testutil.TestBackend;
import testutil.Ui;
import touch.android.library.imagezoom.MCImageViewTouchBase;

/** The square editor's jobs, each started with the Intent the gallery builds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MCFxSquareMainActivityTest.ScanShadow.class)
public class MCFxSquareMainActivityTest {

    /** The media scan reports the file back at once, as the device's scanner does later. */
    @Implements(MediaScannerConnection.class)
    public static class ScanShadow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // The callback runs synchronously with the first path and its file URI; any further
            // paths are not reported.
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    /** A 200 x 100 picture, red on the left half and blue on the right. */
    static Uri picture(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Columns 0 to 99 take the left colour and 100 to 199 the right, so column 1 is left and
        // column 198 is right.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, x < 100 ? left : right);
            }
        }
        return Ui.picture(name, bitmap);
    }

    static MCFxSquareMainActivity open() throws Exception {
        return open(picture("pic", Color.RED, Color.BLUE));
    }

    /** The editor on picture, as the gallery starts it, once the picture is shown. */
    static MCFxSquareMainActivity open(Uri picture) throws Exception {
        MCFxSquareMainActivity activity = Robolectric.buildActivity(MCFxSquareMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MCFxSquareMainActivity.class).setData(picture)).setup().get();
        // getGlitchFilter stays null until the picture has loaded, so waiting on it keeps tests
        // from reading an empty view.
        TestBackend.idleUntil(() -> activity.squareView.getGlitchFilter() != null);
        return activity;
    }

    static Bitmap background(MCFxSquareMainActivity activity) {
        // The cast holds only while the background is a bitmap; after a colour or gradient is set,
        // this throws.
        return ((BitmapDrawable) activity.squareView.backgroundView.getBackground()).getBitmap();
    }

    static Bitmap pic(MCFxSquareMainActivity activity) {
        return activity.squareView.getGlitchFilter();
    }

    @Test
    public void opensPictureOverItsBlurAndToolbarOpensSheets() throws Exception {
        MCFxSquareMainActivity activity = open();
        Bitmap bitmap = pic(activity);
        // A ratio of 2 within 0.05 shows the 200 x 100 picture kept its proportions.
        assertEquals(2.0, bitmap.getWidth() / (double) bitmap.getHeight(), 0.05);
        assertEquals(Color.RED, bitmap.getPixel(1, bitmap.getHeight() / 2));
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.getWidth() - 2, bitmap.getHeight() / 2));
        Bitmap bg = background(activity);
        int middle = bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2);
        // In the blurred background's centre both red and blue exceed 40, so the two halves have
        // mixed.
        assertTrue(Color.red(middle) > 40 && Color.blue(middle) > 40);
        // Opening the editor toolbar removes the blur sheet, so the bottom container holds one
        // sheet at a time.
        activity.findViewById(R.id.item_blur).performClick();
        assertNotNull(activity.blurAdjustView);
        activity.findViewById(R.id.item_editor).performClick();
        assertNull(activity.blurAdjustView);
        assertNotNull(activity.editorToolBarView);
        assertEquals(1, activity.bottomContainer.getChildCount());
    }

    @Test
    public void blurStrengthOtherPhotoEarlierPickAndWhite() throws Exception {
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.item_blur).performClick();
        SeekBar seek = activity.blurAdjustView.findViewById(R.id.seekBlur);
        // Progress 0 leaves the background sharp, so a pixel near the left edge is still pure red.
        seek.setProgress(0);
        Bitmap sharp = background(activity);
        assertEquals(Color.RED, sharp.getPixel(2, sharp.getHeight() / 2));
        // Both seek bars are driven to 100. onStopTrackingTouch is called by hand because
        // setProgress alone does not end a drag; progress 100 gives a blurRatio of 1.0.
        seek.setProgress(100);
        activity.blurAdjustView.blurSeekBar.setProgress(100);
        // the end of a drag reports the new strength
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(1.0f, activity.blurRatio, 0);
        Bitmap blurred = background(activity);
        // Two pixels left of the centre seam, the blur has pulled in blue, so the colour is no
        // longer pure red.
        assertNotEquals(Color.RED, blurred.getPixel(blurred.getWidth() / 2 - 2, blurred.getHeight() / 2));

        // choose_bg starts the gallery for a result. Returning an all-green picture adds it as a
        // second background choice, and the background turns green.
        activity.blurAdjustView.findViewById(R.id.choose_bg).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MCGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(picture("green", Color.GREEN, Color.GREEN)));
        TestBackend.idleUntil(() -> activity.blurAdjustView.bitmaps.size() == 2);
        Bitmap green = background(activity);
        assertEquals(Color.GREEN, green.getPixel(green.getWidth() / 2, green.getHeight() / 2));

        // Choosing row 0, the first picture, selects it and replaces the green background.
        Ui.row(activity.blurAdjustView.bitmapList, 0).findViewById(R.id.img_bitmap).performClick();
        assertTrue(activity.blurAdjustView.bitmaps.get(0).selected);
        assertNotEquals(Color.GREEN, background(activity).getPixel(1, 1));

        // Closing the blur panel sets a plain white background and records blurMode no_blur.
        activity.blurAdjustView.findViewById(R.id.ly_close).performClick();
        assertEquals(Color.WHITE, ((ColorDrawable) activity.squareView.backgroundView.getBackground()).getColor());
        assertEquals("no_blur", activity.blurMode);
    }

    @Test
    public void ratioColourGradientAndNone() throws Exception {
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.item_ratio).performClick();
        // Row 9 of the ratio list sets the square view's constraint ratio to 16:9.
        Ui.row(activity.ratioPanelA.listView, 9).performClick();
        assertEquals("16:9", ((ConstraintLayout.LayoutParams) activity.squareView.getLayoutParams()).dimensionRatio);
        // The colour panel's children at indexes 1 and 2 are the solid colour and gradient panels;
        // applyResult is called directly, as a pick in those panels would.
        BottomPanelView<?> colors = (BottomPanelView<?>) activity.colorPanel.getChildAt(1);
        BottomPanelView<?> gradients = (BottomPanelView<?>) activity.colorPanel.getChildAt(2);
        ((MC_Background) colors).applyResult(new ColorDrawable(Color.YELLOW), 3);
        assertEquals(Color.YELLOW, ((ColorDrawable) activity.squareView.backgroundView.getBackground()).getColor());
        assertFalse(activity.squareView.getIsBlurBackground());
        ((com.video.editor.magic.camera.view.view.BackgroundItemsPanelView) gradients).applyResult(new GradientDrawable(), 0);
        assertTrue(activity.squareView.backgroundView.getBackground() instanceof GradientDrawable);
        ((MC_Background) colors).applyResult(null, 0);
        assertTrue(activity.squareView.getIsBlurBackground());
    }

    @Test
    public void backgroundGroupThenItemSetsTheSquareBackground() throws Exception {
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.item_background).performClick();
        // Row 0 of the background groups opens a tab in the sub-toolbar whose first page lists
        // colours; row 1 of that list is black.
        Ui.row(activity.backgroundItem.list, 0).performClick();
        TestBackend.idleUntil(() -> activity.subToolbar.getChildCount() == 1);
        MCFxSquareMainActivity.BottomTabView tab = (MCFxSquareMainActivity.BottomTabView) activity.subToolbar.getChildAt(0);
        MC_Background colors = (MC_Background) tab.viewPager.getChildAt(0);
        Ui.row(colors.listView, 1).performClick();
        TestBackend.idleUntil(() -> activity.squareView.backgroundView.getBackground() instanceof ColorDrawable);
        assertEquals(Color.BLACK, ((ColorDrawable) activity.squareView.backgroundView.getBackground()).getColor());
    }

    @Test
    public void backgroundPictureGroupDownloadsItsZipWithSpinner() throws Exception {
        TestBackend.url();
        // Emptying the repository's groups forces them to load again from the test backend, so the
        // group at index 2 arrives with a zip URL.
        app.background.BackgroundRepository.getInstance().groups.clear();
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.item_background).performClick();
        app.background.BackgroundRepository.BackgroundGroup nature = activity.backgroundItem.backgroundData.groups.get(2);
        assertNotNull(nature.zipUrl);
        View row = Ui.row(activity.backgroundItem.list, 2);
        // The click starts the download: the group is marked loading and its row's spinner shows
        // until the tab appears with two items.
        row.performClick();
        assertTrue(nature.loading);
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressBar).getVisibility());
        TestBackend.idleUntil(() -> activity.subToolbar.getChildCount() == 1);
        assertFalse(nature.loading);
        assertEquals(2, nature.items.size());
        MCFxSquareMainActivity.BottomTabView tab = (MCFxSquareMainActivity.BottomTabView) activity.subToolbar.getChildAt(0);
        MC_Background pictures = (MC_Background) tab.viewPager.getChildAt(0);
        Ui.row(pictures.listView, 0).performClick();
        // The wait also checks the pixel value because the picture is decoded off the main thread
        // after the drawable is set.
        TestBackend.idleUntil(() -> activity.squareView.backgroundView.getBackground() instanceof BitmapDrawable
                && background(activity).getPixel(10, 10) == 0xFF56AB2F);
        assertEquals(0xFF56AB2F, background(activity).getPixel(10, 10));
    }

    @Test
    public void cropReplacesThePictureAndKeepsTheRatio() throws Exception {
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.item_ratio).performClick();
        // The 4:5 ratio is set first so the test can check that cropping keeps it.
        MCFxSquareMainActivity.applyRatio(activity, "4:5");
        activity.findViewById(R.id.item_crop).performClick();
        View crop = activity.cropView;
        // The crop view is measured and laid out by hand at 400 x 600 before its buttons are used.
        crop.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 400, 600);
        MCCropBottomBar bar = crop.findViewById(R.id.crop_bottom_bar);
        // Bar item 1 gives a result whose width and height match within 2 px, while the square
        // view stays at 4:5 and the crop view is removed.
        bar.itemLayout.getChildAt(1).performClick();
        crop.findViewById(R.id.overlayAccept).performClick();
        Bitmap result = pic(activity);
        assertEquals(result.getWidth(), result.getHeight(), 2);
        assertEquals("4:5", ((ConstraintLayout.LayoutParams) activity.squareView.getLayoutParams()).dimensionRatio);
        assertNull(activity.cropView);
    }

    @Test
    public void rotateFlipFillFit() throws Exception {
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.item_editor).performClick();
        View bar = activity.editorToolBarView;
        // A horizontal flip puts blue in column 1.
        bar.findViewById(R.id.item_horizontal).performClick();
        Bitmap flipped = pic(activity);
        assertEquals(Color.BLUE, flipped.getPixel(1, flipped.getHeight() / 2));
        bar.findViewById(R.id.item_right).performClick();
        Bitmap turned = pic(activity);
        assertTrue(turned.getHeight() > turned.getWidth());
        // blue was on the left; turned clockwise it is on top
        assertEquals(Color.BLUE, turned.getPixel(turned.getWidth() / 2, 1));
        bar.findViewById(R.id.item_fill).performClick();
        assertEquals(MCImageViewTouchBase.DisplayType.FILL_TO_SCREEN, activity.squareView.imageView.displayType);
        bar.findViewById(R.id.item_square).performClick();
        assertEquals(MCImageViewTouchBase.DisplayType.FIT_TO_SCREEN, activity.squareView.imageView.displayType);
        // Each editor action appends its suffix to the tag in order: flip, rotate, fill, square.
        assertEquals("_horzontal_right_fill_square", activity.editorActionTag);
        // Done removes the editor toolbar, leaving the bottom container empty.
        bar.findViewById(R.id.img_done).performClick();
        assertEquals(0, activity.bottomContainer.getChildCount());
    }

    @Test
    public void saveWritesTheJpegAndOpensShare() throws Exception {
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.ly_done).performClick();
        // Saving finishes off the main thread, so the test waits until an activity start is
        // recorded.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("is_pic", false));
        // The saved JPEG lies under a Magic_Pic_Effect folder with an IMG_ prefix, its file URI is
        // the share Intent's data, and its width equals the square view's width.
        File saved = new File(share.getStringExtra("savePath"));
        assertTrue(saved.getPath().contains("Magic_Pic_Effect" + File.separator + "IMG_"));
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        assertEquals(Uri.fromFile(saved), share.getData());
        Bitmap jpeg = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(activity.squareView.getWidth(), jpeg.getWidth());
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        MCFxSquareMainActivity activity = open();
        activity.findViewById(R.id.ly_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The left button cancels and leaves the editor open; the toolbar's back item brings the
        // dialog again, and the right button finishes.
        dialog.findViewById(R.id.leftText).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.item_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rightText).performClick();
        assertTrue(activity.isFinishing());
    }
}
