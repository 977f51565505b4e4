/*
 * Tests the gallery picker against a FakeMediaProvider holding four small JPEGs in three folders.
 * setUp registers the provider, drains the shared thumbnail decoder of work left by earlier tests
 * and inserts the pictures. The helpers open the activity with the extras the app's callers set,
 * wait for the current page's grid to fill, and tap its first cell. The tests then check the
 * folder tabs and columns, the two ways a pick is handed on, the preview, the people tip, the
 * camera path and back.
 */
package com.prirara.video.editor.effect.gallery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestBackend.idleUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import lib.media.picker.gallery.core.page.presenter.GalleryPresenter;

@RunWith(RobolectricTestRunner.class)
public class MCGalleryActivityTest {
    /**
     * Used for every content resolver call. It is set freshly in setUp, so each test talks to the
     * provider registered for it.
     */
    Application app;
    /**
     * Each insert pre-increments this before use, so the four setUp pictures get DATE_ADDED 1001
     * to 1004 in insertion order, and c.jpg is newest.
     */
    long added = 1000;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without this grant the picker could not query the images at all.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // Thumbnail decodes of an earlier test that outlive its provider mark ids as failed: let
        // both decoder threads finish them, then forget those failures.
        CyclicBarrier decodersIdle = new CyclicBarrier(3);
        for (int i = 0; i < 2; i++) {
            // The catch swallows any barrier failure, so a task never throws into the shared
            // executor.
            GalleryPresenter.decoder.execute(() -> {
                try {
                    decodersIdle.await();
                } catch (Exception ignored) {
                }
            });
        }
        // A 10-second limit, so setUp fails with a TimeoutException instead of hanging if the
        // tasks never both start.
        decodersIdle.await(10, TimeUnit.SECONDS);
        // Cleared only after the barrier, so failures recorded by those last stale decodes are
        // removed too.
        GalleryPresenter.failedUris.clear();
        // Folders: DCIM/Camera holds a.jpg and c.jpg, DCIM/Camera/Sub holds d.jpg, and
        // Pictures/Edited holds b.jpg. d.jpg goes in first, so tab order cannot simply follow
        // insertion.
        insert("DCIM/Camera/Sub/", "d.jpg");
        insert("DCIM/Camera/", "a.jpg");
        insert("Pictures/Edited/", "b.jpg");
        insert("DCIM/Camera/", "c.jpg");
    }

    Uri insert(String dir, String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
        // The insert returns the row's content uri, which the update and stream below address.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Seconds apart, so the newest-first order is fixed.
        values.clear();
        values.put(MediaStore.Images.Media.DATE_ADDED, ++added);
        // DATE_ADDED is set by a separate update after the insert. For example, the second call
        // writes 1002.
        app.getContentResolver().update(uri, values, null, null);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            // A real 40x30 JPEG, so the thumbnail decode has pixels to read and does not record
            // the uri as failed.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    /** The Intent HomeFragment builds (next screen: the square editor), or a pick-for-result one. */
    MCGalleryActivity open(boolean withNext, boolean tip) {
        Intent intent = new Intent(app, MCGalleryActivity.class);
        // Allows one picture, so a single tap counts as the whole pick.
        intent.putExtra("max_select_pic_number_key", 1);
        intent.putExtra("show_people_tip_key", tip);
        if (withNext) {
            // With this extra, a pick starts the given screen. Without it, the pick goes back to
            // the caller as a result.
            intent.putExtra("next_activity_intent",
                    new Intent().setClassName(app, "com.video.editor.magic.camera.ui.MCFxSquareMainActivity"));
        }
        return Robolectric.buildActivity(MCGalleryActivity.class, intent).setup().get();
    }

    /** The "all" page's grid once its loader delivered the rows. */
    GridView grid(MCGalleryActivity activity) throws InterruptedException {
        // Waits for the current pager and for at least one laid-out cell. An empty grid means the
        // loader has not delivered yet, or the page has not been laid out.
        idleUntil(() -> activity.pagerAdapter.currentPager != null && activity.pagerAdapter.currentPager.gridView.getChildCount() > 0);
        return activity.pagerAdapter.currentPager.gridView;
    }

    /** Taps the first thumbnail and returns its uri. */
    Uri pickFirst(GridView grid) {
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        return Uri.parse("content://media/external/images/media/" + grid.getItemIdAtPosition(0));
    }

    @Test
    public void listsTheImagesByFolderInColumns() throws Exception {
        MCGalleryActivity activity = open(true, false);
        // One "All" tab plus one tab per distinct folder. Tabs are titled by the last path segment
        // and come in the order Camera, Edited, Sub.
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals("All", activity.pagerAdapter.getPageTitle(0));
        assertEquals("Camera", activity.pagerAdapter.getPageTitle(1));
        assertEquals("Edited", activity.pagerAdapter.getPageTitle(2));
        assertEquals("Sub", activity.pagerAdapter.getPageTitle(3));
        GridView grid = grid(activity);
        // The "All" page holds all four pictures, including d.jpg from the subfolder.
        assertEquals(4, grid.getCount());
        int width = grid.getWidth();
        // Columns are the grid width divided by 100dp in pixels, rounded down. For example, a 480
        // px wide grid at density 1.5 gives 480 / 150 = 3 columns.
        assertEquals((int) (width / (100 * app.getResources().getDisplayMetrics().density)), grid.getNumColumns());
        GalleryPresenter.Holder first = (GalleryPresenter.Holder) grid.getChildAt(0).getTag();
        // Waits until the first cell's thumbnail has been decoded into its image view.
        idleUntil(() -> first.imageView.bitmap != null);

        activity.viewPager.setCurrentItem(1);
        // A folder page holds its own pictures, not those of its subfolders.
        GridView camera = grid(activity);
        // Two means a.jpg and c.jpg, with d.jpg from Camera/Sub left out.
        assertEquals(2, camera.getCount());
    }

    @Test
    public void aFolderPageHoldsNoFilesOfALikeNamedFolder() throws Exception {
        // The two folder names differ only where an underscore stands, which SQL LIKE would treat
        // as a one-character wildcard matching "axb".
        insert("Pictures/a_b/", "e.jpg");
        insert("Pictures/axb/", "f.jpg");
        MCGalleryActivity activity = open(true, false);
        // The folder's index in galleryModel.folders is used directly as the pager position. The
        // search runs from the end until a folder ending in "/a_b" is found.
        int page = activity.galleryModel.folders.size() - 1;
        while (!activity.galleryModel.folders.get(page).endsWith("/a_b")) page--;
        activity.viewPager.setCurrentItem(page);
        // Only e.jpg, so the like-named Pictures/axb folder is not matched.
        assertEquals(1, grid(activity).getCount());
    }

    @Test
    public void pickStartsTheNextScreenWithTheUri() throws Exception {
        MCGalleryActivity activity = open(true, false);
        Uri picked = pickFirst(grid(activity));
        // The picked uri goes to the next screen as the Intent data, and the picker finishes
        // itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.video.editor.magic.camera.ui.MCFxSquareMainActivity", next.getComponent().getClassName());
        assertEquals(picked, next.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickReturnsTheUriToTheCaller() throws Exception {
        MCGalleryActivity activity = open(false, false);
        Uri picked = pickFirst(grid(activity));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Without a next screen, the pick comes back as the result Intent's data with RESULT_OK.
        assertEquals(picked, shadow.getResultIntent().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextStartsTheNextScreenAgainAfterComingBack() throws Exception {
        // No max_select_pic_number_key here, so the picker runs with its default limit and the
        // next button is used to confirm.
        Intent intent = new Intent(app, MCGalleryActivity.class);
        intent.putExtra("next_activity_intent",
                new Intent().setClassName(app, "com.video.editor.magic.camera.ui.MCFxSquareMainActivity"));
        ActivityController<MCGalleryActivity> controller = Robolectric.buildActivity(MCGalleryActivity.class, intent).setup();
        MCGalleryActivity activity = controller.get();
        pickFirst(grid(activity));
        View next = activity.findViewById(com.photo.editor.magic.pic.effect.R.id.gallery_next);
        next.performClick();
        // Runs any work the click posted with a delay of up to a second before checking for the
        // started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity removes the Intent it returns, so the later check can only pass
        // on a new start.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // A full leave-and-return cycle. The next button must still start the screen after the
        // activity comes back to the foreground.
        controller.pause().stop().restart().start().resume();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void longPressPreviewsUntilRelease() throws Exception {
        MCGalleryActivity activity = open(true, false);
        GridView grid = grid(activity);
        View item = grid.getChildAt(0);
        // The listener is called directly, as a long press would call it, so no long-press timing
        // is involved.
        grid.getOnItemLongClickListener().onItemLongClick(grid, item, 0, grid.getItemIdAtPosition(0));
        assertEquals(View.VISIBLE, activity.coverLayout.getVisibility());
        // A finger lift is built at (1,1) with zero times and sent straight to the grid, and it
        // hides the preview cover.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, activity.coverLayout.getVisibility());
    }

    @Test
    public void peopleTipShowsOnFirstOpenOnly() {
        View tip = open(true, true).findViewById(com.photo.editor.magic.pic.effect.R.id.tips_dialog);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.findViewById(com.photo.editor.magic.pic.effect.R.id.btn_next).performClick();
        assertEquals(View.GONE, tip.getVisibility());
        // A second activity opened with the tip flag still hides the tip, so its dismissal is
        // stored beyond the first instance.
        assertEquals(View.GONE, open(true, true).findViewById(com.photo.editor.magic.pic.effect.R.id.tips_dialog).getVisibility());
    }

    @Test
    public void cameraAsksPermissionThenHandsOnTheCapturedUri() throws Exception {
        MCGalleryActivity activity = open(true, false);
        activity.findViewById(com.photo.editor.magic.pic.effect.R.id.btn_gallery_camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The camera permission is requested with request code 0, which the result call below must
        // echo back.
        assertEquals(0, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // 0 in the results array is PackageManager.PERMISSION_GRANTED. The grant above makes
        // checkSelfPermission agree with it.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{0});
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The file uri the picker chose for the camera to write into.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The result carries no data. The test expects the picker to hand on the EXTRA_OUTPUT uri
        // it chose itself, as the next screen's data.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(output, next.getData());
    }

    @Test
    public void backClosesThePicker() {
        MCGalleryActivity activity = open(true, false);
        activity.findViewById(com.photo.editor.magic.pic.effect.R.id.gallery_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
