package app.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.nordavia.lib.resource.DMWBRes;

import java.io.IOException;
import java.io.InputStream;

/**
 * A frame drawn around a picture from eight asset pieces: four corners and four edges that are
 * tiled between them. The insets are how far the frame reaches in on each side of a 2048 px
 * picture.
 */
public class BorderRes extends DMWBRes {
    public int leftInset;
    public int topInset;
    public int rightInset;
    public int bottomInset;
    public String topLeftImage;
    public String topRightImage;
    public String bottomLeftImage;
    public String bottomRightImage;
    public String leftImage;
    public String rightImage;
    public String topImage;
    public String bottomImage;

    /** The asset piece at path name, or null when it can't be read. */
    public Bitmap loadBitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
