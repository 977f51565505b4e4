package org.nordavia.instatextview.textview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.text.view.TextBitmapLayer;

import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;
import org.nordavia.lib.text.DMTextDrawer;

/**
 * Shows finished texts as stickers. They go on its own sticker canvas unless another canvas
 * (the picture's) is given with setStickerCanvasView.
 */
public class DMShowTextStickerView extends FrameLayout {
    public DMStickerCanvasView stickerCanvasView;
    public float lastWidth;
    public float lastHeight;

    public DMShowTextStickerView(Context context) {
        this(context, null);
    }

    public DMShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stickerCanvasView = new DMStickerCanvasView(context);
        addView(stickerCanvasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStickerCanvasView(DMStickerCanvasView canvasView) {
        removeAllViews();
        stickerCanvasView = canvasView;
    }

    /** Renders the text into a bitmap layer and adds it as a sticker. */
    public void addText(DMTextDrawer drawer) {
        TextBitmapLayer layer = new TextBitmapLayer(getContext(), drawer);
        layer.renderText();
        stickerCanvasView.addSticker(layer);
    }

    /** Places the view over the given area of its parent. */
    public static void applyBounds(DMShowTextStickerView view, RectF bounds) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = (int) bounds.width();
            params.height = (int) bounds.height();
            view.setLayoutParams(params);
        }
        view.setX(bounds.left);
        view.setY(bounds.top);
    }
}
