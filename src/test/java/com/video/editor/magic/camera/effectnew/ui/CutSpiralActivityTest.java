/*
 * Tests CutSpiralActivity with native graphics on a synthetic 300x400 picture: a green background
 * with an optional red "person" rectangle. Helpers start the activity with the extras the gallery
 * sets, wait for a mask, lay out the current effect view at picture size and fetch online effects
 * by name. The tests follow one path: load and trim, get the mask from the cache or segmentation,
 * fall back to the manual editor, then choose, download, render and save effects. Static bitmaps
 * and the EffectManager singleton outlive an activity, so they are reset before every test.
 */
package com.video.editor.magic.camera.effectnew.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.photo.editor.magic.pic.effect.R;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.video.editor.magic.camera.effectnew.resmanager.EffectManager;
import com.video.editor.magic.camera.effectnew.resmanager.EffectOnlineRes;
import com.video.editor.magic.camera.effectnew.resmanager.EffectRes;
import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;
import com.video.editor.magic.camera.effectnew.view.BaseCutView;
import com.video.editor.magic.camera.effectnew.view.PasteView;
import com.video.editor.magic.camera.effectnew.view.StuffBodyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.common.task.BackgroundTaskRunner;
import app.cutout.ui.ActivityProgressTask;
import app.cutout.ui.CutoutSourceTask;
import app.image.util.ImageUtils;
import testutil.AppStart;
import testutil.TestBackend;
import testutil.Ui;

/** CutSpiralActivity started as the gallery starts it: the picked picture's Uri and SelName. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutSpiralActivityTest {
    /**
     * The picture's background colour. Several tests expect it again wherever a mask keeps the
     * background.
     */
    static final int BG = Color.rgb(40, 160, 60);
    /**
     * The person rectangle covers x 100 to 199 and y 100 to 299. So (150,200) lies inside it, and
     * (20,20), (20,200) and (280,200) lie outside.
     */
    static final int PERSON = Color.RED;
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        AppStart.providers();
        // These static bitmaps pass between CutSpiralActivity and ManualAdjustMaskActivity.
        // Clearing them keeps one test's masks from reaching the next.
        CutSpiralActivity.sharedMaskBitmap = null;
        ManualAdjustMaskActivity.sSourceBitmap = null;
        ManualAdjustMaskActivity.sMaskBitmap = null;
        // Forces a fresh EffectManager, so an online list loaded by an earlier test is not already
        // present.
        EffectManager.mInstance = null;
    }

    /** A 300x400 plain background, with a red "person" rectangle in the middle if person is set. */
    Uri picture(String name, boolean person) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BG);
        if (person) {
            Paint paint = new Paint();
            paint.setColor(PERSON);
            // The red rectangle is drawn only when person is set. Without it no person can be
            // found, which drives the manual-editor tests.
            new Canvas(bitmap).drawRect(100, 100, 200, 300, paint);
        }
        return Ui.picture(name, bitmap);
    }

    CutSpiralActivity start(Uri uri, String selName) {
        Intent intent = new Intent(context, CutSpiralActivity.class);
        intent.putExtra("type", "uri");
        intent.putExtra("SelName", selName);
        // The picture travels as the Intent data, with type "uri" telling the activity where to
        // read it from.
        intent.setData(uri);
        return Robolectric.buildActivity(CutSpiralActivity.class, intent).setup().get();
    }

    /** Started, loaded and segmented, with the preview pulse run to its end. */
    CutSpiralActivity segmented(String selName) throws Exception {
        CutSpiralActivity activity = start(picture("person", true), selName);
        TestBackend.idleUntil(() -> activity.hasMask);
        // Six seconds of main-looper time, so the delayed preview steps run before the caller
        // checks the final state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    static View effectView(CutSpiralActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((android.view.ViewGroup) activity.ly_spiral_conter).getChildAt(0);
        // Exact 300x400 measure and layout, so drawing and touch coordinates line up with the
        // picture's pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 400);
        return view;
    }

    @Test
    public void loadsThePickedPictureTrimmedAndCopiedToTmp() throws Exception {
        CutSpiralActivity activity = start(picture("load", true), "Fire11");
        TestBackend.idleUntil(() -> activity.mBitmap != null);
        // While loading, the screen shows the automatic-processing text.
        assertEquals("Auto process ...", activity.output_dst_loading.getText().toString());
        // Both sides of the loaded bitmap are trimmed to multiples of moveX.
        assertEquals(0, activity.mBitmap.getWidth() % activity.moveX);
        assertEquals(0, activity.mBitmap.getHeight() % activity.moveX);
        // The longer side is at most computeLoadSize(), so large pictures are scaled down on load.
        assertTrue(Math.max(activity.mBitmap.getWidth(), activity.mBitmap.getHeight()) <= activity.computeLoadSize());
        File tmp = new File(ImageUtils.getTmpDirPath() + "/src_tmp");
        // The src_tmp copy is written on the work thread, so its looper must be drained before the
        // file is read.
        shadowOf(activity.mWorkHandler.getLooper()).idle(); // the copy is written on the work thread
        assertEquals(activity.mBitmap.getWidth(), BitmapFactory.decodeFile(tmp.getPath()).getWidth());
    }

    @Test
    public void reusesTheMaskCachedForTheSameUri() throws Exception {
        Uri uri = picture("cached", true);
        Bitmap cached = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // The cached mask is opaque on the left half (x below 150) and transparent on the right.
        // This is the opposite of what segmenting the picture would give at (20,200).
        for (int y = 0; y < 400; y++) for (int x = 0; x < 150; x++) cached.setPixel(x, y, Color.MAGENTA);
        // Saved under the cache key made from the uri's path, where the activity looks before
        // segmenting.
        Ui.save(cached, new File(ImageUtils.getCachePathForKey(context, uri.getPath())));
        CutSpiralActivity activity = start(uri, "Fire11");
        TestBackend.idleUntil(() -> activity.hasMask);
        Bitmap mask = CutSpiralActivity.sharedMaskBitmap;
        // 255 at (20,200), which lies outside the person, so the mask came from the cache and not
        // from segmentation.
        assertEquals(255, Color.alpha(mask.getPixel(20, 200)));
        assertEquals(0, Color.alpha(mask.getPixel(280, 200)));
    }

    @Test
    public void segmentsThePersonAndPulsesTheTintedPreview() throws Exception {
        CutSpiralActivity activity = start(picture("seg", true), "Fire11");
        TestBackend.idleUntil(() -> activity.hasMask);
        Bitmap mask = CutSpiralActivity.sharedMaskBitmap;
        // Opaque at the person's centre and transparent at a background corner.
        assertEquals(255, Color.alpha(mask.getPixel(150, 200)));
        assertEquals(0, Color.alpha(mask.getPixel(20, 20)));
        // After the pulse, the tinted preview is dropped, previewBitmap is released and the
        // container is hidden, leaving the Fire11 effect view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.result_image.getVisibility());
        assertEquals(null, activity.previewBitmap);
        assertEquals(View.GONE, activity.layout_container.getVisibility());
        assertTrue(activity.cutPasteView instanceof BackForeWithFilterView);
    }

    @Test
    public void emptySegmentationOpensTheManualEditor() throws Exception {
        // No person rectangle here, so segmentation finds nothing.
        CutSpiralActivity activity = start(picture("plain", false), "Fire11");
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unexpected type, please try to click manually", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ManualAdjustMaskActivity.class.getName(), next.intent.getComponent().getClassName());
        // "From" tells the manual editor it was opened from the cut effect screen.
        assertEquals("fromCutEffect", next.intent.getStringExtra("From"));
    }

    /** The 15 s watch AutoCutoutRunnable starts next to the recognition: it ends in the manual editor. */
    @Test
    public void recognitionTimeoutOpensTheManualEditor() throws Exception {
        CutSpiralActivity activity = segmented("Fire11");
        // Runs the progress step and the recognition task as AutoCutoutRunnable would. The future
        // is kept in ComtrerTast, as the activity keeps it.
        new ActivityProgressTask(activity).run();
        activity.ComtrerTast = BackgroundTaskRunner.submit(new CutoutSourceTask(activity));
        // The watch runs on main-looper time, so advancing the paused clock by 15 s fires it
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("Unexpected type, please try to click manually", ShadowToast.getTextOfLatestToast());
        assertEquals(ManualAdjustMaskActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void stripAndGroupTabsChooseEffectsAndFollowEachOther() throws Exception {
        CutSpiralActivity activity = segmentedWithOnlineList();
        RecyclerView strip = activity.effectRecyclerView;
        strip.scrollToPosition(0);
        // Lays out the strip, so the holder at position 0 exists to be clicked.
        strip.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 300, 300);
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgView).performClick();
        // The first strip item gives a plain BaseCutView.
        assertTrue(effectView(activity) instanceof BaseCutView);

        java.util.List<String> groups = EffectManager.getInstance().getEffectGroupNameForSimple();
        activity.topAdapter.listener.onTopItemSelected(null, 2);
        int firstOfGroup = 0;
        while (!EffectManager.getInstance().getEffectGroupResForSimple().get(firstOfGroup).groupname.equals(groups.get(2))) firstOfGroup++;
        // The strip scrolls by the index of the group's first item times 100dp, rounded to the
        // nearest pixel. For example, at density 1 a group starting at index 5 gives 500 px.
        assertEquals(firstOfGroup * (int) (100 * activity.getResources().getDisplayMetrics().density + 0.5f), activity.translate_long);
        // Scrolling the strip back by the same amount moves the group tabs with it, back to tab 0.
        strip.scrollBy(-activity.translate_long, 0);
        assertEquals(0, activity.topAdapter.selectedPosition);
    }

    @Test
    public void transparentShowsTheCutOutOverCheckersToDragAndScale() throws Exception {
        CutSpiralActivity activity = segmented("Fire11");
        activity.poster_none.performClick();
        BaseCutView view = (BaseCutView) effectView(activity);
        Bitmap shown = Ui.draw(view);
        int corner = shown.getPixel(1, 1);
        // The corner pixel must be one of these two checker colours, which shows the transparent
        // area is drawn over a checkerboard.
        assertTrue(corner == -2368809 || corner == -526092);
        float x = view.touchController.translateX;
        Ui.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // A one-finger drag of 40 px to the right adds 40 to translateX.
        Ui.touch(view, MotionEvent.ACTION_MOVE, 140, 100);
        Ui.touch(view, MotionEvent.ACTION_UP, 140, 100);
        assertEquals(x + 40, view.touchController.translateX, 0.01);
        float scale = view.touchController.scale;
        Ui.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // A second pointer (index 1) goes down at (200,100), 100 px from the first.
        Ui.touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        Ui.touch(view, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        // Moving the second pointer to 300 doubles the finger distance from 100 to 200, so the
        // scale doubles.
        Ui.touch(view, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        assertEquals(scale * 2, view.touchController.scale, 0.01);
    }

    @Test
    public void customBackgroundFromTheGalleryGoesBehindThePerson() throws Exception {
        CutSpiralActivity activity = segmented("Fire11");
        activity.poster_bg.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MCGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The custom background comes from the gallery, under request code 5170.
        assertEquals(5170, pick.requestCode);
        Bitmap blue = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Ui.picture("bg", blue)));
        // The background bitmap is decoded asynchronously, so the test waits until the view holds
        // userBg.
        TestBackend.idleUntil(() -> activity.cutPasteView instanceof BackForeWithFilterView && ((BackForeWithFilterView) activity.cutPasteView).userBg != null);
        BackForeWithFilterView view = (BackForeWithFilterView) effectView(activity);
        // Filter type 9 is expected once a user background is in place.
        assertEquals(9, view.filterType);
        Bitmap shown = Ui.draw(view);
        assertEquals(Color.BLUE, shown.getPixel(2, 2));
        // Blue shows behind the person, and the person stays red on top.
        assertEquals(PERSON, shown.getPixel(150, 200));
    }

    static EffectOnlineRes online(String name) {
        // Searches the flat list used by the strip. A missing name fails with an AssertionError
        // carrying that name.
        for (EffectRes res : EffectManager.getInstance().getEffectGroupResForSimple()) {
            if (name.equals(res.getName())) return (EffectOnlineRes) res;
        }
        throw new AssertionError(name);
    }

    CutSpiralActivity segmentedWithOnlineList() throws Exception {
        TestBackend.url();
        EffectManager.getInstance().getOnlineRes();
        // the list is whole once it is published on the main thread
        TestBackend.idleUntil(() -> EffectManager.getInstance().getEffectGroupResForGallery().size() > 1);
        return segmented("Fire11");
    }

    @Test
    public void downloadsAnOnlineEffectWithProgressThenAppliesIt() throws Exception {
        CutSpiralActivity activity = segmentedWithOnlineList();
        EffectOnlineRes res = online("drip_paste");
        // Deleting config.json first means the click has to fetch and unpack the archive again.
        new File(res.getResPath(context), "config.json").delete();
        activity.effectAdapter.listener.onItemClick(res, 0);
        View progress = activity.findViewById(R.id.download_progressBar);
        // The progress bar shows while the download runs and hides when it finishes.
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestBackend.idleUntil(() -> progress.getVisibility() == View.GONE && res.isIconDownloaded());
        assertTrue(res.isDownloaded());
        assertTrue(new File(res.getResPath(context), "fore.png").isFile());
        // The percentage label is left at "100%" after a finished download.
        assertEquals("100%", ((TextView) activity.findViewById(R.id.down_progree)).getText().toString());
        assertTrue(effectView(activity) instanceof PasteView);

        EffectOnlineRes broken = online("frame_paste");
        // Points the archive at a path the backend does not serve, so the download fails.
        broken.zipUri = broken.zipUri.replace("data.zip", "missing.zip");
        activity.effectAdapter.listener.onItemClick(broken, 0);
        TestBackend.idleUntil(() -> progress.getVisibility() == View.GONE);
        // A failed download shows the network toast, marks the resource "DownloadError", and
        // leaves a plain BaseCutView in place of the previous PasteView.
        assertEquals("No network link", ShadowToast.getTextOfLatestToast());
        assertEquals("DownloadError", broken.getDownloadMessage());
        assertFalse(broken.isDownloaded());
        assertTrue(effectView(activity) instanceof BaseCutView);
    }

    @Test
    public void rendersEachConfigTypeOverTheCutOut() throws Exception {
        CutSpiralActivity activity = segmentedWithOnlineList();
        BackForeWithFilterView fire = (BackForeWithFilterView) effectView(activity);
        Bitmap shown = Ui.draw(fire);
        // With Fire11, the corner shows this fixed background colour and the person shows through
        // unchanged.
        assertEquals(Color.rgb(0x3A, 0x0A, 0), shown.getPixel(2, 2));
        assertEquals(PERSON, shown.getPixel(150, 200));

        EffectOnlineRes sky = online("sky_body");
        CutSpiralActivity.selectEffect(activity, sky);
        TestBackend.idleUntil(() -> activity.cutPasteView instanceof StuffBodyView);
        int skyColor = BitmapFactory.decodeFile(sky.getResPath(context) + "/bg.png").getPixel(0, 0);
        // The StuffBodyView background matches the top-left pixel of the effect's bg.png.
        assertEquals(skyColor, Ui.draw(effectView(activity)).getPixel(2, 2));

        EffectOnlineRes light = online("light_paste");
        CutSpiralActivity.selectEffect(activity, light);
        TestBackend.idleUntil(() -> activity.cutPasteView instanceof PasteView);
        int backColor = BitmapFactory.decodeFile(light.getResPath(context) + "/back.png").getPixel(0, 0);
        Bitmap pasted = Ui.draw(effectView(activity));
        assertEquals(backColor, pasted.getPixel(2, 2));
        Bitmap cutOut = ((PasteView) activity.cutPasteView).sourceBitmap;
        assertEquals(PERSON, cutOut.getPixel(150, 200));
        // PasteView's cut-out keeps the person and makes the background fully transparent.
        assertEquals(0, Color.alpha(cutOut.getPixel(20, 20)));
        // The result bitmap takes the width it is asked for: 720 in, 720 out.
        assertEquals(720, activity.cutPasteView.createResultBitmap(720).getWidth());
    }

    @Test
    public void savesTheEffectToPicturesAndOpensTheShareScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted external storage with 100000 blocks registered as free and available, so saving
        // has space to write.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        CutSpiralActivity activity = segmented("Fire11");
        effectView(activity);
        activity.findViewById(R.id.top_ok_container).performClick();
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(EffectShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("isFromEffect", false));
        File saved = new File(share.getStringExtra("uri"));
        // The saved file's path is passed as the "uri" extra, and the file lives in
        // Pictures/AaBbCc.
        assertTrue(saved.getParent().endsWith("Pictures/AaBbCc"));
        assertEquals(720, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void manualAdjustHandsTheBitmapsOverAndTakesTheNewMaskBack() throws Exception {
        CutSpiralActivity activity = segmented("Fire11");
        Bitmap source = activity.mBitmap;
        // Before editing, (20,200) lies outside the segmented person, so the effect's foreground
        // is transparent there.
        assertEquals(0, Color.alpha(((BackForeWithFilterView) activity.cutPasteView).sourceBitmap.getPixel(20, 200)));
        activity.findViewById(R.id.cutBtn).performClick();
        ShadowActivity.IntentForResult manual = shadowOf(activity).getNextStartedActivityForResult();
        // The manual editor is opened for result with request code 292.
        assertEquals(292, manual.requestCode);
        // The bitmaps are handed over as the same objects through static fields, not copied.
        assertSame(source, ManualAdjustMaskActivity.sSourceBitmap);
        assertSame(CutSpiralActivity.sharedMaskBitmap, ManualAdjustMaskActivity.sMaskBitmap);
        Bitmap edited = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        edited.eraseColor(Color.MAGENTA);
        // An all-opaque magenta mask keeps every pixel. After result 293 is applied, (20,200)
        // shows the green background.
        ManualAdjustMaskActivity.sMaskBitmap = edited;
        // Result code 293 makes the activity take ManualAdjustMaskActivity.sMaskBitmap as the new
        // mask.
        shadowOf(activity).receiveResult(manual.intent, 293, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BG, ((BackForeWithFilterView) activity.cutPasteView).sourceBitmap.getPixel(20, 200));
        activity.poster_none.performClick();
        activity.findViewById(R.id.cutBtn).performClick();
        Bitmap again = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ManualAdjustMaskActivity.sMaskBitmap = again;
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 293, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // In transparent mode the new mask object itself becomes the view's alphaBitmap.
        assertSame(again, ((BaseCutView) activity.cutPasteView).alphaBitmap);

        // Result 294 finishes the screen and passes 294 on as its own result code.
        shadowOf(activity).receiveResult(manual.intent, 294, null);
        assertTrue(activity.isFinishing());
        assertEquals(294, shadowOf(activity).getResultCode());
    }

    /** A picture with no person found, cut out by hand: the chosen effect shows the hand-cut person. */
    @Test
    public void effectChosenAfterAHandCutUsesThatMask() throws Exception {
        CutSpiralActivity activity = start(picture("handcut", false), "Fire11");
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        ShadowActivity.IntentForResult manual = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap cut = Bitmap.createBitmap(activity.mBitmap.getWidth(), activity.mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A default Paint is opaque black, so the mask keeps just the rectangle where the person
        // would be.
        new Canvas(cut).drawRect(100, 100, 200, 300, new Paint());
        ManualAdjustMaskActivity.sMaskBitmap = cut;
        shadowOf(activity).receiveResult(manual.intent, 293, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CutSpiralActivity.selectEffect(activity, activity.selectedRes);
        // Choosing an effect after the hand cut does not send the user back to the manual editor.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        Bitmap fore = ((BackForeWithFilterView) activity.cutPasteView).sourceBitmap;
        // Inside the hand-cut area the foreground shows the picture's background, since this
        // picture has no red person. Outside it stays transparent.
        assertEquals(BG, fore.getPixel(150, 200));
        assertEquals(0, Color.alpha(fore.getPixel(20, 200)));
    }

    /** A new intent restarts the screen: the old screen, destroyed after the new one made its mask, leaves that mask alone. */
    @Test
    public void restartByNewIntentKeepsTheNewScreensMask() throws Exception {
        Intent intent = new Intent(context, CutSpiralActivity.class).putExtra("type", "uri").putExtra("SelName", "Fire11");
        ActivityController<CutSpiralActivity> old = Robolectric.buildActivity(CutSpiralActivity.class, intent.setData(picture("first", true))).setup();
        TestBackend.idleUntil(() -> old.get().hasMask);
        // A new intent makes the activity start a fresh instance for the new picture, which is
        // read back from the started Intent.
        old.newIntent(new Intent(intent).setData(picture("second", true)));
        CutSpiralActivity next = Robolectric.buildActivity(CutSpiralActivity.class, shadowOf(old.get()).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> next.hasMask);
        Bitmap mask = CutSpiralActivity.sharedMaskBitmap;
        old.pause().stop().destroy();
        // Destroying the old screen must leave the static mask the new screen made: it is neither
        // replaced nor recycled.
        assertSame(mask, CutSpiralActivity.sharedMaskBitmap);
        assertFalse(mask.isRecycled());
    }

    @Test
    public void backAndTopBackAskBeforeLeaving() throws Exception {
        CutSpiralActivity activity = segmented("Fire11");
        activity.findViewById(R.id.top_back_container).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the confirm dialog and leaves the activity running.
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertTrue(!activity.isFinishing());
        // The back key shows the same confirm dialog, and confirming there finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
