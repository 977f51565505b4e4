/*
 * Robolectric tests of several ImageUtils helpers, with native graphics so bitmaps are really
 * encoded and decoded. They cover cropped loading that honours EXIF orientation, the file names
 * and cache lookup of stored masks, RSA encryption to Base64, saving a bitmap through a callback,
 * and the rate dialog counters kept in shared preferences. Asynchronous helpers are awaited with
 * TestBackend.idleUntil before their results are checked.
 */
package app.image.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import app.image.loader.ImageLoadTask;
import app.image.loader.common.save.SaveCallback;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startCropTaskTurnsByExifAndDownsizes() throws Exception {
        File file = new File(context.getCacheDir(), "landscape.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 800x400 landscape JPEG tagged ROTATE_90. Loaded upright it is taller than wide,
            // and it must also shrink so its longer side is at most 200, for example 100x200.
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        ImageUtils.startCropTask(context, Uri.fromFile(file), 200, loaded::set);
        TestBackend.idleUntil(() -> loaded.get() != null);

        Bitmap bitmap = loaded.get();
        assertNotNull(bitmap);
        assertTrue("turned upright: " + bitmap.getWidth() + "x" + bitmap.getHeight(), bitmap.getHeight() > bitmap.getWidth());
        assertTrue(Math.max(bitmap.getWidth(), bitmap.getHeight()) <= 200);
        // The load task's static instance must be cleared once the task has delivered its bitmap.
        assertEquals(null, ImageLoadTask.instance);
    }

    @Test
    public void storedMaskIsFoundUnderTheImagesMaskName() {
        // The data file name is built from the key's String.hashCode in decimal.
        assertEquals("Mask_" + "a".hashCode() + ".data", ImageUtils.maskDataFileName("a"));
        assertEquals("Mask_n849126875.rect", ImageUtils.maskRectFileName("photo.jpg"));

        // storeMask writes the static cachedBitmap and storeMaskKey ties it to the image path.
        // getCachePathForKey must then find a file under that path's mask name that decodes at the
        // same 30x20 size.
        ImageUtils.cachedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ImageUtils.storeMask(context);
        ImageUtils.storeMaskKey("/sdcard/DCIM/p.jpg");

        String path = ImageUtils.getCachePathForKey(context, "/sdcard/DCIM/p.jpg");
        assertTrue(path.endsWith(ImageUtils.maskDataFileName("/sdcard/DCIM/p.jpg")));
        Bitmap restored = BitmapFactory.decodeFile(path);
        assertEquals(30, restored.getWidth());
        assertEquals(20, restored.getHeight());
    }

    @Test
    public void rsaEncryptGivesBase64OfOneKeyBlockThatDecrypts() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With a 2048-bit key one RSA block is 256 bytes, so a short message must encrypt to
        // exactly one block.
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        // The public key goes in as Base64 of its encoded form, and the result comes back as
        // Base64, which is decoded here.
        byte[] sealed = Base64.decode(ImageUtils.rsaEncryptWithKey("{\"t\":1}", publicKey), Base64.DEFAULT);
        assertEquals(256, sealed.length);
        // Decrypting with PKCS#1 v1.5 padding and the private key must give back the UTF-8 bytes
        // of the input.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertArrayEquals("{\"t\":1}".getBytes(StandardCharsets.UTF_8), cipher.doFinal(sealed));
    }

    @Test
    public void savedBitmapIsReportedOnTheMainThreadAndARefusalFails() throws Exception {
        // The storage state is set to mounted so that the external files directory is available
        // for saving.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = context.getExternalFilesDir(null);
        AtomicReference<String> saved = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        SaveCallback callback = new SaveCallback() {
            @Override
            public void onSaved(String path, Uri uri) {
                // Success must be reported on the main thread, with a file Uri for the same path.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                assertEquals(Uri.fromFile(new File(path)), uri);
                saved.set(path);
            }

            @Override
            public void onFailed(Exception e) {
                failed.set(e);
            }
        };
        ImageUtils.saveBitmapToPath(context, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888), dir.getPath(), "out.png",
                Bitmap.CompressFormat.PNG, callback);
        TestBackend.idleUntil(() -> saved.get() != null);
        assertEquals(new File(dir, "out.png").getPath(), saved.get());
        assertEquals(8, BitmapFactory.decodeFile(saved.get()).getWidth());

        // The check follows without any idling, so a null bitmap must be reported through
        // onFailed, with that exact message, before the call returns.
        ImageUtils.saveBitmapToPath(context, null, dir.getPath(), "none.png", Bitmap.CompressFormat.PNG, callback);
        assertEquals("bitmap is null", failed.get().getMessage());
    }

    @Test
    public void rateIntervalCountsUpAndResets() {
        // With no stored enter count the dialog stays hidden. The count "1", stored as a string
        // under bcoe_user_enter_cnt, makes it show.
        assertEquals(false, ImageUtils.shouldShowRateDialog(context));
        context.getSharedPreferences("bcoe_rate_prefs", Context.MODE_PRIVATE).edit().putString("bcoe_user_enter_cnt", "1").commit();
        assertEquals(true, ImageUtils.shouldShowRateDialog(context));

        // Each false call adds one to the interval, so two calls give 2, and a true call resets it
        // to 0.
        ImageUtils.updateShowInterval(context, false);
        ImageUtils.updateShowInterval(context, false);
        assertEquals(2L, ImageUtils.getShowInterval(context));
        ImageUtils.updateShowInterval(context, true);
        assertEquals(0L, ImageUtils.getShowInterval(context));
    }
}
