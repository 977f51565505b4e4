/*
 * Background task that writes the bitmap as a quality-100 JPEG to an output file from the
 * activity. On success, it passes the file's absolute path to the media scanner. When the scan
 * completes, it stores path and URI on the activity, hides loading and starts sharing.
 */
package app.square.callbacks;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveBitmapTask extends ThreadUtils.SimpleTask {

  public final MCFxSquareMainActivity activity;
  public final Bitmap bitmap;

  public SaveBitmapTask(MCFxSquareMainActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public Object doInBackground() throws Throwable {
    File createOutputFile = MCFxSquareMainActivity.createOutputFile(activity, 1);
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    boolean success = false;
    // A null, zero-sized or recycled bitmap, or an output file that cannot be recreated, is logged
    // and leaves success false.
    if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
      Log.e("ImageUtils", "bitmap is empty.");
    } else if (bitmap.isRecycled()) {
      Log.e("ImageUtils", "bitmap is recycled.");
    } else if (!FileUtils.createFileByDeleteOldFile(createOutputFile)) {
      Log.e("ImageUtils", "create or delete file <" + createOutputFile + "> failed.");
    } else {
      OutputStream stream = null;
      try {
        stream = new BufferedOutputStream(new FileOutputStream(createOutputFile));
        // Success is whatever compress returns; an IOException while opening the stream also
        // leaves it false.
        success = bitmap.compress(format, 100, stream);
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        // Closing in finally releases the file stream whether compression succeeded or threw.
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    if (success) {
      return createOutputFile.getAbsolutePath();
    }
    // Any failure ends in an exception, so onSuccess is only reached with a written file's path.
    throw new Exception();
  }

  @Override
  public void onSuccess(Object obj) {
    android.media.MediaScannerConnection.scanFile(
        activity.getApplicationContext(), new String[]{(String) obj},
        null,
        (path, uri) -> {
          // These run once scanning completes, so path and content URI are set before sharing
          // starts.
          activity.savePath = path;
          activity.imageUri = uri;
          MCFxSquareMainActivity.toggleLoading(activity, false);
          MCFxSquareMainActivity.shareResult(activity);
        });
  }
}
