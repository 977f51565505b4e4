package org.nordavia.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.nordavia.instatextview.R;
import org.nordavia.lib.resource.DMWBRes;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;

import java.util.ArrayList;
import java.util.List;

/**
 * Second text tool: its texts go to contentView (with the chosen background bgRes); stickerView
 * is the sticker surface that is hidden while the texts are shown.
 */
public class DMInstaTextView3 extends FrameLayout {
    public static List<Typeface> tfList = new ArrayList<>();

    public interface OnTextListener {
        void onAddText();
    }

    public DMShowTextStickerView3 contentView;
    public DMStickerCanvasView stickerView;
    public OnTextListener textListener;
    public DMWBRes bgRes;
    public boolean addingText;

    public DMInstaTextView3(Context context) {
        this(context, null);
    }

    public DMInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dm_text_insta_text_view3, this, true);
        contentView = findViewById(R.id.show_text_view);
        stickerView = contentView.stickerCanvasView;
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }
}
