package app.background2;

import android.content.Context;

import com.melralin.libsquare.res.MCShapeRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The shapes of the shape bar (assets shape/NAME.png); the first one, none, keeps the picture
 * whole.
 */
public class ShapeBarData {
    public static final String[] NAMES = {"none", "circle", "square", "wide", "tall"};

    public final List<MCShapeRes> shapeItems = new ArrayList<>();

    public ShapeBarData(Context context) {
        for (String name : NAMES) {
            MCShapeRes res = new MCShapeRes();
            res.setContext(context);
            res.setName(name);
            res.setShowText(name.substring(0, 1).toUpperCase() + name.substring(1));
            res.setIconFileName("shape/" + name + ".png");
            shapeItems.add(res);
        }
    }
}
