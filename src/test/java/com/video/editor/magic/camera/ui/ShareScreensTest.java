/*
 * Tests the two share screens reached after saving: EffectShareActivity, opened with a file path,
 * and MCShareActivity, opened with a MediaStore content uri. setUp installs three social apps in
 * the shadow package manager so each per-app button has a target. It also writes a 60 x 40 PNG
 * where the effect screen's saved picture is expected. sharesTo drives the four share buttons on
 * either screen and checks each started intent, unwrapping a chooser when one is started. The
 * remaining tests check the preview and save-path label, the home and back buttons, and that the
 * bottom native-ad container stays empty when no ad loads.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.EffectShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import ads.AdController;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {
    Application app;
    File saved;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each package gets an ApplicationInfo with the same name, so the package manager lists it
        // as installed for the per-app share buttons.
        for (String pkg : new String[]{"com.facebook.katana", "com.twitter.android", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Where CutSpiralActivity saves its result.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "camera");
        // The DCIM camera folder may not exist in test storage, so it is created before the file
        // is written into it.
        dir.mkdirs();
        saved = new File(dir, "IMG_1.png");
        try (OutputStream out = new FileOutputStream(saved)) {
            // Width 60 is what the preview check reads back; the pixels are left blank.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The Intent CutSpiralActivity's save callback builds. */
    EffectShareActivity openEffectShare() {
        Intent intent = new Intent(app, EffectShareActivity.class);
        // The saved picture is passed as a plain path string under the extra named uri, not as a
        // Uri.
        intent.putExtra("uri", saved.getPath());
        intent.putExtra("isFromEffect", true);
        return Robolectric.buildActivity(EffectShareActivity.class, intent).setup().get();
    }

    /** The Intent MCFxSquareMainActivity.shareResult builds after SaveBitmapTask's scan. */
    MCShareActivity openShare() throws Exception {
        // Registering the fake provider under the MediaStore authority lets the insert and
        // openOutputStream below work.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_2.jpg");
        // The relative path puts the JPEG under Pictures, apart from the PNG in DCIM that savePath
        // names.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Magic Pic Effect/");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The uri from the insert is written through the resolver, so the screen can load a real
        // 60 x 40 JPEG from it.
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(app, MCShareActivity.class);
        intent.setData(uri);
        intent.putExtra("is_pic", true);
        intent.putExtra("savePath", saved.getPath());
        return Robolectric.buildActivity(MCShareActivity.class, intent).setup().get();
    }

    /** Each button sends stream as an ACTION_SEND to its app; "more" to any (maybe in a chooser). */
    static void sharesTo(Activity activity, Uri stream) {
        // The arrays run in parallel: button i must share to package i, and the null for
        // share_more means no package is set on the intent.
        int[] buttons = {R.id.share_instagram, R.id.share_facebook, R.id.share_twitter, R.id.share_more};
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Only the more button may start a chooser; its EXTRA_INTENT holds the ACTION_SEND
            // that gets checked.
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals(apps[i], intent.getPackage());
            // The stream extra must equal the uri the screen was given or built, not the file
            // path.
            assertEquals(stream, intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void effectShareShowsTheSavedPicture() {
        EffectShareActivity activity = openEffectShare();
        BitmapDrawable preview = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.share_top_preview)).getDrawable();
        assertEquals(60, preview.getBitmap().getWidth());
        // The label wraps the saved path between "-Save To: " and " -".
        assertEquals("-Save To: " + saved.getPath() + " -", ((TextView) activity.findViewById(R.id.save_path)).getText().toString());
    }

    @Test
    public void effectShareSendsThePictureThroughTheFileProvider() {
        EffectShareActivity activity = openEffectShare();
        // The picture goes out as a content uri under the app's utilcode file provider, not as the
        // DCIM file path.
        assertEquals(app.getPackageName() + ".utilcode.fileprovider", activity.shareUri.getAuthority());
        sharesTo(activity, activity.shareUri);
    }

    @Test
    public void shareShowsAndSendsTheSavedPicture() throws Exception {
        MCShareActivity activity = openShare();
        ImageView preview = activity.findViewById(R.id.share_top_preview);
        // The preview loads after setup, so the looper runs until the image view has a drawable.
        TestBackend.idleUntil(() -> preview.getDrawable() != null);
        assertNotNull(preview.getDrawable());
        sharesTo(activity, activity.getIntent().getData());
    }

    @Test
    public void homeClearsTopAndBackCloses() throws Exception {
        // Both screens use the same share_home and share_back ids, so one loop checks both.
        for (Activity activity : new Activity[]{openEffectShare(), openShare()}) {
            activity.findViewById(R.id.share_home).performClick();
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(MCHomeActivity.class.getName(), home.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TOP must be set so screens above home are closed.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            activity.findViewById(R.id.share_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void nativeAdSlotStaysEmptyWhenNoAdFills() throws Exception {
        // The ad switches, as the launch screen sets them.
        d.h.d.w.k.b().k(R.xml.remote_config_defaults);
        for (int i = 0; i < 2; i++) {
            // Clearing the instance gives each screen its own controller, so the observer check
            // below belongs to the screen just opened.
            AdController.instance = null;
            Activity activity = i == 0 ? openEffectShare() : openShare();
            // With no ad filled, nothing was added to the container.
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ly_bottomad_container)).getChildCount());
            // Asked, got nothing, and now waits for an ad to load.
            assertTrue(AdController.getInstance().isLoadingLiveData.hasObservers());
        }
    }
}
