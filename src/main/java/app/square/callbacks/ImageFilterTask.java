/*
 * Builds a mirrored or flipped variant of the activity's source bitmap, chosen by the mode number,
 * and stores it as the activity's result bitmap. It then posts ApplyFilterResultTask to the UI
 * thread, which shows that result and hides loading. Intermediate bitmaps are built as ARGB_4444,
 * and each result is copied into a mutable ARGB_8888 bitmap.
 */
package app.square.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import app.image.util.ImageUtils;

public class ImageFilterTask implements Runnable {

  public final MCFxSquareMainActivity.FilterRunnable owner;
  public final int mode;

  public ImageFilterTask(MCFxSquareMainActivity.FilterRunnable owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public void run() {
    MCFxSquareMainActivity activity = owner.activity;
    // The static field takes the owner's activity before the null check below.
    MCFxSquareMainActivity.sharedListener = activity;
    if (activity != null) {
      int applyFilterId = mode;
      Bitmap bitmap = activity.sourceBitmap;
      Bitmap bitmap2 = null;
      if (bitmap != null) {
        // Take the horizontally centered half of the source bitmap.
        int height = bitmap.getHeight();
        int width = bitmap.getWidth() / 2;
        int[] array = new int[width * height];
        // Example: a source 100 wide gives width 50 and offset 25, so columns 25 to 74 are copied
        // row by row.
        int offset = width / 2;
        int endVal = width + offset;
        for (int y = 0, k = 0; y < bitmap.getHeight(); y++) {
          for (int x = offset; x < endVal; x++) {
            array[k++] = bitmap.getPixel(x, y);
          }
        }
        bitmap2 = Bitmap.createBitmap(array, width, height, Bitmap.Config.ARGB_4444);
      }
      Bitmap result = activity.sourceBitmap;
      switch (applyFilterId) {
        case 0:
          // Mode 0 flips the whole source horizontally: scaling x by -1 mirrors it, and
          // translating by the width moves it back into the canvas.
          Bitmap resultPre = Bitmap.createBitmap(result.getWidth(), result.getHeight(), result.getConfig());
          Canvas canvas = new Canvas(resultPre);
          Matrix matrix = new Matrix();
          matrix.postScale(-1.0f, 1.0f);
          matrix.postTranslate(result.getWidth(), 0.0f);
          canvas.drawBitmap(result, matrix, new Paint());
          activity.resultBitmap = resultPre.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 1:
          // Modes 1 and 2 work on the centered half taken above, not on the full source.
          Bitmap mirrored = ImageUtils.mirrorVertical(bitmap2);
          activity.resultBitmap = mirrored.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 2:
          Bitmap mirroredH = ImageUtils.mirrorHorizontal(bitmap2);
          activity.resultBitmap = mirroredH.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 3:
          int width2 = bitmap2.getWidth();
          int height2 = bitmap2.getHeight();
          // The output is twice as wide as the half, and each half of every row holds that row
          // reversed.
          int[] array2 = new int[width2 * height2 * 2];
          for (int y2 = 0; y2 < bitmap2.getHeight(); y2++) {
            for (int x2 = 0; x2 < bitmap2.getWidth(); x2++) {
              int imgPix = bitmap2.getPixel(x2, y2);
              // Each pixel is written twice per row, at w - 1 - x and 2w - 1 - x. Example with w 4
              // and x 0: columns 3 and 7.
              array2[(y2 * width2 * 2) + width2 - x2 - 1] = imgPix;
              array2[(((y2 + 1) * width2 * 2) - x2) - 1] = imgPix;
            }
          }
          Bitmap bgemp2 = Bitmap.createBitmap(array2, width2 * 2, height2, Bitmap.Config.ARGB_4444);
          activity.resultBitmap = bgemp2.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 4:
          int width4 = bitmap2.getWidth();
          int height4 = bitmap2.getHeight();
          int[] array3 = new int[width4 * height4 * 2];
          for (int y3 = 0; y3 < bitmap2.getHeight(); y3++) {
            for (int x3 = 0; x3 < bitmap2.getWidth(); x3++) {
              int imgPix2 = bitmap2.getPixel(x3, y3);
              // The left half keeps each pixel in place. The second index equals row h-1-y, column
              // 2w-1-x, so the right half is the piece turned 180 degrees; with w 2 and h 2, pixel
              // (0,0) goes to indexes 0 and 7.
              array3[(width4 * y3 * 2) + x3] = imgPix2;
              array3[((array3.length - (width4 * y3 * 2)) - x3) - 1] = imgPix2;
            }
          }
          Bitmap bgemp3 = Bitmap.createBitmap(array3, width4 * 2, height4, Bitmap.Config.ARGB_4444);
          activity.resultBitmap = bgemp3.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 5:
          // Modes 5 to 7 start from the bitmap returned by topHalfBitmap.
          Bitmap picNuanceTopHalf = ImageUtils.topHalfBitmap(result);
          Bitmap mirroredV = ImageUtils.flipVertical(picNuanceTopHalf);
          activity.resultBitmap = mirroredV.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 6:
          Bitmap first = ImageUtils.topHalfBitmap(result);
          int width6 = first.getWidth();
          int height6 = first.getHeight();
          int[] array4 = new int[width6 * height6 * 2];
          for (int k4 = 0, y4 = 0; y4 < first.getHeight(); y4++) {
            for (int x4 = 0; x4 < first.getWidth(); x4++) {
              int imgPix3 = first.getPixel(x4, y4);
              // The index equals w*(h-1-y)+x, so the upper half gets the piece flipped vertically
              // and the lower half gets it unchanged. With w 3 and h 2, pixel (0,0) lands at
              // indexes 3 and 6.
              array4[((height6 * width6) - (first.getWidth() * y4)) + x4 - width6] = imgPix3;
              array4[(height6 * width6) + k4] = imgPix3;
              k4++;
            }
          }
          Bitmap bgemp4 = Bitmap.createBitmap(array4, width6, height6 * 2, Bitmap.Config.ARGB_4444);
          activity.resultBitmap = bgemp4.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 7:
          Bitmap pic = ImageUtils.topHalfBitmap(result);
          int width7 = pic.getWidth();
          int height7 = pic.getHeight();
          int[] array5 = new int[width7 * height7 * 2];
          for (int k5 = 0, y5 = 0; y5 < pic.getHeight(); y5++) {
            for (int x5 = 0; x5 < pic.getWidth(); x5++) {
              int imgPix4 = pic.getPixel(x5, y5);
              // Counting k backward from h*w-1 fills the upper half with the piece turned 180
              // degrees, while the lower half copies it as is. With w 3 and h 2, k 0 writes
              // indexes 5 and 6.
              array5[((height7 * width7) - k5) - 1] = imgPix4;
              array5[(height7 * width7) + k5] = imgPix4;
              k5++;
            }
          }
          Bitmap bgemp5 = Bitmap.createBitmap(array5, width7, height7 * 2, Bitmap.Config.ARGB_4444);
          activity.resultBitmap = bgemp5.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 8:
          // Modes 8 and 9 convert the full source first and then chain the two utility calls.
          Bitmap rgbBitmap = ImageUtils.toArgb4444(result);
          Bitmap mirroredV2 = ImageUtils.mirrorVertical(rgbBitmap);
          Bitmap fliped = ImageUtils.flipVertical(mirroredV2);
          activity.resultBitmap = fliped.copy(Bitmap.Config.ARGB_8888, true);
          break;
        case 9:
          Bitmap rgbBitmap2 = ImageUtils.toArgb4444(result);
          Bitmap mirroredH2 = ImageUtils.mirrorHorizontal(rgbBitmap2);
          Bitmap fliped2 = ImageUtils.flipVertical(mirroredH2);
          activity.resultBitmap = fliped2.copy(Bitmap.Config.ARGB_8888, true);
          break;
        // Any other mode leaves the result bitmap as it was, but the UI task below still runs.
        default:
      }
      // Runs on the UI thread because the view update and the loading toggle touch views.
      activity.runOnUiThread(new ApplyFilterResultTask(activity));
    }
  }
}
