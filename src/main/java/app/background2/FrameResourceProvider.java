/*
 * Builds the eight frame-bar entries in a fixed order: the four EFFECTS with icons only, then the
 * four FRAMES, each of which uses one asset as all eight border pieces.
 */
package app.background2;

import android.content.Context;

import org.nordavia.lib.resource.DMWBRes;

import java.util.ArrayList;
import java.util.List;

import app.collage.BorderRes;

/**
 * The frames of the frame bar: none (b00), the three border effects, then frames built from one
 * asset piece (frame/NAME.png) for every corner and edge.
 */
public class FrameResourceProvider {
    /**
     * EFFECTS lines up by index with the icons array in the constructor, so both arrays need the
     * same length and order.
     */
    public static final String[] EFFECTS = {"b00", "border_shadow", "border_feather", "border_overlay"};
    public static final String[] FRAMES = {"white", "black", "wood", "pink"};

    public final List<BorderRes> frames = new ArrayList<>();

    public FrameResourceProvider(Context context) {
        String[] icons = {"none", "shadow", "feather", "overlay"};
        for (int i = 0; i < EFFECTS.length; i++) {
            // Passing a null piece leaves the insets at 0 and all image paths null for these
            // entries.
            frames.add(create(context, EFFECTS[i], icons[i], "frame/icon_" + icons[i] + ".png", null));
        }
        for (String name : FRAMES) {
            // For example, "wood" gives the name "frame_wood", the label "Wood", and
            // "frame/wood.png" as both the icon and the piece.
            frames.add(create(context, "frame_" + name, name, "frame/" + name + ".png", "frame/" + name + ".png"));
        }
    }

    public static BorderRes create(Context context, String name, String text, String icon, String piece) {
        BorderRes res = new BorderRes();
        res.setContext(context);
        res.setName(name);
        // Capitalises the first letter of the label, so an empty text would throw here.
        res.setShowText(text.substring(0, 1).toUpperCase() + text.substring(1));
        res.setIconFileName(icon);
        res.setIconType(DMWBRes.LocationType.ASSERT);
        if (piece != null) {
            // Each side reaches 24 px into the picture, measured against the 2048 px picture that
            // BorderRes describes.
            res.leftInset = res.topInset = res.rightInset = res.bottomInset = 24;
            res.topLeftImage = res.topRightImage = res.bottomLeftImage = res.bottomRightImage = piece;
            // The four corners and four edges all use the same asset.
            res.leftImage = res.rightImage = res.topImage = res.bottomImage = piece;
        }
        return res;
    }
}
