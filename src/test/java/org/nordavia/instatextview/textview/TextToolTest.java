package org.nordavia.instatextview.textview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melralin.libsquare.uiview.MCISInstaTextView;

import app.image.loader.util.DensityUtils;
import app.text.view.TextBitmapLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.nordavia.instatextview.R;
import org.nordavia.instatextview.edit.DM_TextFixedView;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class TextToolTest {

    /** The square's text tool over its sticker canvas, as the editor builds them. */
    static MCISInstaTextView open(Activity activity, DMStickerCanvasView canvas) throws Exception {
        TestBackend.url();
        FrameLayout root = new FrameLayout(activity);
        MCISInstaTextView text = new MCISInstaTextView(activity);
        root.addView(canvas, new FrameLayout.LayoutParams(-1, -1));
        root.addView(text, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(root);
        text.setStickerCanvasView(canvas);
        text.addDefaultText();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Type, pick colour and background, OK: the text is a sticker on the canvas; it moves and goes. */
    @Test
    public void textBecomesAStickerOnTheCanvas() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DMStickerCanvasView canvas = new DMStickerCanvasView(activity);
        MCISInstaTextView text = open(activity, canvas);
        assertEquals(View.VISIBLE, text.editContainer.getVisibility());
        DM_TextFixedView field = text.editTextView.editTextView;
        // the square's default text uses the second font of the list MCApplication builds
        assertSame(DMInstaTextView.getTfList().get(1), field.getTextDrawer().getTypeface());
        field.setText("Hello");
        text.findViewById(R.id.tab_color).performClick();
        ((ViewGroup) text.findViewById(R.id.color_list)).getChildAt(2).performClick();
        text.findViewById(R.id.tab_bg).performClick();
        assertEquals(View.VISIBLE, text.findViewById(R.id.bg_layout).getVisibility());
        ((ViewGroup) text.findViewById(R.id.bg_list)).getChildAt(1).performClick();

        text.findViewById(R.id.btn_label_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, text.editContainer.getVisibility());
        assertEquals(1, canvas.getStickers().size());
        TextBitmapLayer layer = (TextBitmapLayer) canvas.getStickers().get(0).content;
        assertEquals("Hello", layer.textDrawer.getText());
        assertEquals(Color.RED, layer.textDrawer.textColor);
        assertEquals(Color.WHITE, layer.textDrawer.bgColor);
        assertTrue(layer.getWidth() > 0);
    }

    /** Cancel closes the editor and adds nothing; an empty text is not added either. */
    @Test
    public void cancelAndEmptyTextAddNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DMStickerCanvasView canvas = new DMStickerCanvasView(activity);
        MCISInstaTextView text = open(activity, canvas);
        text.editTextView.editTextView.setText("Hello");
        text.findViewById(R.id.button_back).performClick();
        text.addDefaultText();
        text.findViewById(R.id.btn_label_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, text.editContainer.getVisibility());
        assertTrue(canvas.getStickers().isEmpty());
    }

    /** The font tab lists the fonts two a row; a tap sets that font; the font list is fetched. */
    @Test
    public void fontListSetsTheTypeface() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MCISInstaTextView text = open(activity, new DMStickerCanvasView(activity));
        ListView list = text.findViewById(R.id.font_list);
        int fonts = DMInstaTextView.getTfList().size();
        assertEquals((fonts + 1) / 2, list.getAdapter().getCount());
        LinearLayout row = (LinearLayout) list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.view1).performClick();
        DM_TextFixedView field = text.editTextView.editTextView;
        assertSame(DMInstaTextView.getTfList().get(2), field.getTextDrawer().getTypeface());
        assertEquals(2, field.getTextDrawer().typefaceIndex);
        // the replacement backend answers the font list fetch (a real font host would not)
        TestBackend.idleUntil(() -> DensityUtils.getPreference(activity, "textfont_json", "all") != null);
        assertNotNull(DensityUtils.getPreference(activity, "textfont_json", "all"));
    }
}
