/*
 * Tests the square editor's text tool, its sticker bar and the sticker group settings, each
 * starting from SquareToolsTest.open(Color.RED). The text tests type, choose colour, background
 * and font in the insta text view, then confirm; the result appears as a TextBitmapLayer sticker
 * on the square's sticker canvas. The sticker tests pick a group and an item from the bar, check
 * the added sticker, scale it by its corner handle and reorder groups in the settings activity,
 * which the bar uses when it opens again. middle and moveAndDelete map sticker-local points
 * through the sticker matrix so touches land on the sticker wherever it sits.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melralin.libsquare.uiview.MCISInstaTextView;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCXlbStickerBarView;
import com.miribex.libuiinstalens.xlbsticker.stickersetting.MCStickerSettingActivity;
import com.photo.editor.magic.pic.effect.R;

import app.image.loader.util.DensityUtils;
import app.font.online.FontResource;
import app.image.sticker.core.Sticker;
import app.sticker.ui.StickerDragCallback;
import app.text.view.TextBitmapLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.nordavia.instatextview.online.DM_OnlineInstaTextView;
import org.nordavia.instatextview.textview.DMInstaTextView;
import org.nordavia.lib.resource.DMWBRes;
import org.nordavia.lib.sticker.drawonview.DMStickerCanvasView;
import org.nordavia.lib.text.DMTextDrawer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testutil.TestBackend;
import testutil.Ui;

/** The square editor's text and sticker tools and the sticker settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareTextStickerTest {

    /**
     * The content's centre in local coordinates is mapped to canvas coordinates; for a 64 x 64
     * sticker with an identity matrix this gives (32, 32). mapPoints also maps the trailing (0, 0)
     * pair, but callers read only the first two values.
     */
    static float[] middle(Sticker sticker) {
        float[] p = {sticker.content.getWidth() / 2f, sticker.content.getHeight() / 2f, 0, 0};
        sticker.getMatrix().mapPoints(p);
        return p;
    }

    /** Drags a sticker of the canvas by 20,10, then taps its delete corner. */
    static void moveAndDelete(DMStickerCanvasView canvas, Sticker sticker) {
        // The drag starts at the sticker's mapped middle so the touch lands on the sticker body
        // and moves it rather than a handle.
        float[] m = middle(sticker);
        Ui.touch(canvas, MotionEvent.ACTION_DOWN, m[0], m[1]);
        Ui.touch(canvas, MotionEvent.ACTION_MOVE, m[0] + 20, m[1] + 10);
        Ui.touch(canvas, MotionEvent.ACTION_UP, m[0] + 20, m[1] + 10);
        // The middle must follow the 20-pixel drag to within half a pixel.
        assertEquals(m[0] + 20, middle(sticker)[0], 0.5f);
        // Local (0, 0), the top-left corner, is mapped to the canvas, and a single down there
        // removes the sticker.
        float[] p = {0, 0};
        sticker.getMatrix().mapPoints(p);
        Ui.touch(canvas, MotionEvent.ACTION_DOWN, p[0], p[1]);
        assertTrue(canvas.getStickers().isEmpty());
    }

    @Test
    public void textToolPutsTheTextOnTheSquare() throws Exception {
        MCFxSquareMainActivity activity = SquareToolsTest.open(Color.RED);
        activity.findViewById(R.id.item_text).performClick();
        MCISInstaTextView text = activity.findViewById(R.id.instaTextView);
        assertEquals(View.VISIBLE, text.editContainer.getVisibility());
        // the square's text starts in the second font of the list MCApplication builds
        assertSame(DMInstaTextView.getTfList().get(1), text.editTextView.editTextView.getTextDrawer().getTypeface());
        text.editTextView.editTextView.setText("Hi");
        text.findViewById(R.id.tab_color).performClick();
        ((ViewGroup) text.findViewById(R.id.color_list)).getChildAt(2).performClick();
        text.findViewById(R.id.tab_bg).performClick();
        ((ViewGroup) text.findViewById(R.id.bg_list)).getChildAt(1).performClick();
        text.findViewById(R.id.btn_label_text).performClick();
        // The looper runs and the activity is laid out so the new sticker is on the canvas with a
        // position before touches reach it.
        ShadowLooper.idleMainLooper();
        Ui.layout(activity);

        DMStickerCanvasView canvas = activity.squareView.stickerView;
        assertEquals(1, canvas.getStickers().size());
        TextBitmapLayer layer = (TextBitmapLayer) canvas.getStickers().get(0).content;
        assertEquals("Hi", layer.textDrawer.getText());
        assertEquals(Color.RED, layer.textDrawer.textColor);
        assertEquals(Color.WHITE, layer.textDrawer.bgColor);
        moveAndDelete(canvas, canvas.getStickers().get(0));
    }

    /** Cancel closes the editor and adds nothing; OK on an empty text adds nothing either. */
    @Test
    public void cancelAndEmptyTextAddNothing() throws Exception {
        MCFxSquareMainActivity activity = SquareToolsTest.open(Color.RED);
        activity.findViewById(R.id.item_text).performClick();
        MCISInstaTextView text = activity.findViewById(R.id.instaTextView);
        text.editTextView.editTextView.setText("Hi");
        // The back button hides the editor; the test relies on it reopening with empty text, so
        // the confirm after the second item_text tap is on empty text.
        text.findViewById(R.id.button_back).performClick();
        assertEquals(View.GONE, text.editContainer.getVisibility());
        activity.findViewById(R.id.item_text).performClick();
        text.findViewById(R.id.btn_label_text).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.squareView.stickerView.getStickers().isEmpty());
    }

    /** The font tab lists the fonts two a row, a tap sets that font; the font list is fetched. */
    @Test
    public void fontTabSetsTheTypeface() throws Exception {
        TestBackend.url();
        MCFxSquareMainActivity activity = SquareToolsTest.open(Color.RED);
        activity.findViewById(R.id.item_text).performClick();
        MCISInstaTextView text = activity.findViewById(R.id.instaTextView);
        ListView list = text.findViewById(R.id.font_list);
        int fonts = DMInstaTextView.getTfList().size();
        // Fonts are two per row, so rows = (fonts + 1) / 2, rounding up; 7 fonts give 4 rows.
        assertEquals((fonts + 1) / 2, list.getAdapter().getCount());
        // Row 1's first cell, view1, is font index 2, because row r holds fonts 2r and 2r + 1.
        LinearLayout row = (LinearLayout) list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.view1).performClick();
        DMTextDrawer drawer = text.editTextView.editTextView.getTextDrawer();
        assertSame(DMInstaTextView.getTfList().get(2), drawer.getTypeface());
        assertEquals(2, drawer.typefaceIndex);
        // the replacement backend answers the font list fetch
        TestBackend.idleUntil(() -> DensityUtils.getPreference(activity, "textfont_json", "all") != null);
        // The preference holds the fetched font list JSON, which begins with a brace.
        assertTrue(DensityUtils.getPreference(activity, "textfont_json", "all").startsWith("{"));
    }

    /** An online font not yet downloaded shows its download mark, and a tap doesn't set it. */
    @Test
    public void onlineFontIsNotSetBeforeItsDownload() throws Exception {
        MCFxSquareMainActivity activity = SquareToolsTest.open(Color.RED);
        activity.findViewById(R.id.item_text).performClick();
        MCISInstaTextView text = activity.findViewById(R.id.instaTextView);
        // Resource index 2 is the font in row 1's first cell; it is marked online and not
        // downloaded so its download mark should show.
        FontResource font = DM_OnlineInstaTextView.getResList().get(2);
        font.setIconType(DMWBRes.LocationType.ONLINE);
        font.downloaded = false;
        try {
            ListView list = text.findViewById(R.id.font_list);
            LinearLayout row = (LinearLayout) list.getAdapter().getView(1, null, list);
            assertEquals(View.VISIBLE, row.findViewById(R.id.font_download1).getVisibility());
            row.findViewById(R.id.view1).performClick();
            // The typeface stays at index 1, the starting font, so the tap did not switch to the
            // font that isn't downloaded.
            assertSame(DMInstaTextView.getTfList().get(1), text.editTextView.editTextView.getTextDrawer().getTypeface());
        } finally {
            // Clearing the static list keeps the altered resource from reaching later tests.
            DM_OnlineInstaTextView.resList = null;
        }
    }

    static RecyclerView groupList(MCXlbStickerBarView bar) {
        return bar.findViewById(R.id.group_list);
    }

    @Test
    public void stickerBarAddsStickersToTheSquare() throws Exception {
        MCFxSquareMainActivity activity = SquareToolsTest.open(Color.RED);
        activity.findViewById(R.id.item_sticker).performClick();
        MCXlbStickerBarView bar = activity.stickerBarView;
        Ui.layout(activity);
        // the asset groups, then the settings tile
        assertEquals(4, groupList(bar).getAdapter().getItemCount());
        assertEquals("emoji", bar.groups.get(0).getName());
        // The first group, emoji, fills two pager pages; the group at position 2 fills one.
        assertEquals(2, bar.pager.getAdapter().getCount());
        groupList(bar).findViewHolderForAdapterPosition(2).itemView.performClick();
        Ui.layout(activity);
        assertEquals(1, bar.pager.getAdapter().getCount());
        RecyclerView page = (RecyclerView) bar.pager.getChildAt(0);
        // Adapter position 3 on that page is the sticker logged as sticker_heart3.
        page.findViewHolderForAdapterPosition(3).itemView.performClick();

        DMStickerCanvasView canvas = activity.squareView.stickerView;
        assertEquals(1, canvas.getStickers().size());
        assertEquals(64, canvas.getStickers().get(0).content.getWidth());
        assertEquals("sticker_heart3", activity.stickerLog);
        // the corner handle scales it
        Sticker sticker = canvas.getStickers().get(0);
        float[] m = middle(sticker);
        // (64, 64) is the sticker's bottom-right corner in local coordinates, where the scale
        // handle is expected.
        float[] c = {64, 64};
        sticker.getMatrix().mapPoints(c);
        Ui.touch(canvas, MotionEvent.ACTION_DOWN, c[0], c[1]);
        // 2c − m is the corner reflected away from the middle, doubling its distance, so the
        // sticker should scale by 2 and its 64-pixel width becomes 128 within a pixel.
        Ui.touch(canvas, MotionEvent.ACTION_MOVE, 2 * c[0] - m[0], 2 * c[1] - m[1]);
        Ui.touch(canvas, MotionEvent.ACTION_UP, 2 * c[0] - m[0], 2 * c[1] - m[1]);
        float[] p = {0, 0, 64, 64};
        sticker.getMatrix().mapPoints(p);
        assertEquals(128, p[2] - p[0], 1f);
        moveAndDelete(canvas, sticker);

        bar.findViewById(R.id.img_close).performClick();
        // Closing the bar detaches it from the layout entirely.
        assertNull(bar.getParent());
    }

    @Test
    public void settingsTileReordersTheGroups() throws Exception {
        MCFxSquareMainActivity activity = SquareToolsTest.open(Color.RED);
        activity.findViewById(R.id.item_sticker).performClick();
        Ui.layout(activity);
        // Position 3, after the three groups, is the settings tile, which starts the settings
        // activity.
        groupList(activity.stickerBarView).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCStickerSettingActivity.class.getName(), intent.getComponent().getClassName());

        MCStickerSettingActivity settings = Robolectric.buildActivity(MCStickerSettingActivity.class, intent).setup().get();
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        Ui.layout(settings);
        assertEquals(3, list.getAdapter().getItemCount());
        // what a long-press drag of the first row onto the last does
        new StickerDragCallback(settings).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        assertEquals("heart", settings.stickerGroups.get(0).getName());
        // OK saves the new order and finishes the settings screen.
        settings.findViewById(R.id.btn_ok).performClick();
        assertTrue(settings.isFinishing());

        // the sticker bar opened again has the saved order
        activity.findViewById(R.id.item_sticker).performClick();
        // Two taps: the test relies on the first closing the bar left open and the second building
        // it again with the saved order.
        activity.findViewById(R.id.item_sticker).performClick();
        assertEquals("heart", activity.stickerBarView.groups.get(0).getName());
        assertEquals("emoji", activity.stickerBarView.groups.get(2).getName());
    }
}
