/*
 * Walks the cut-out effect flow under Robolectric: the mask screen finds the person, its OK starts
 * BpPasteActivity, and there effects are picked, saved and applied back to the editor. openPaste
 * fakes mounted external storage with a root above the app's files dir, drops the
 * CutoutEffectManager singleton and waits for its effect groups before pressing OK. pick scrolls
 * the effect list to a name, clicks its thumbnail, waits for the matching view, then sizes it to
 * its layout params and draws it. Picture creation, the mask screen and strokes come from
 * BpManualAdjustMaskActivityTest's static helpers.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect;

import static com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivityTest.open;
import static com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivityTest.picture;
import static com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivityTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestBackend.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.magic.pic.effect.R;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.video.editor.magic.camera.effectnew.ui.EffectShareActivity;
import com.video.editor.magic.camera.effectnew.view.BackForeWithFilterView;
import com.video.editor.magic.camera.effectnew.view.PasteView;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.cutout.BpManualAdjustMaskActivity;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpCutEffectRes;
import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.stuffBody.BpStuffBodyView;
import com.video.editor.magic.camera.ui.MCFxSquareMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cutout.effect.CutoutEffectManager;
import app.image.util.ImageUtils;
import app.square.callbacks.PreviewState;
import testutil.Ui;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BpPasteActivityTest {

    /** The editor's spiral/blend tool: groups requested, the mask editor finds the person, OK. */
    static BpPasteActivity openPaste(String type) throws Exception {
        // The picture uri goes in both as data and as the old uri extra. The type picks the tool:
        // the tests show "S" titled Spiral and "B" titled Blend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BpManualAdjustMaskActivity.class);
        Uri uri = picture("paste", true);
        intent.setData(uri);
        intent.putExtra("image_uri_old", uri.toString());
        intent.putExtra("type", type);
        return openPaste(intent);
    }

    static BpPasteActivity openPaste(Intent maskIntent) throws Exception {
        // Storage is marked mounted so saving has an external root; later the saved file is
        // checked under the public Pictures dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // as on a device, the app's external files lie under the external storage root
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile().getParentFile().getParentFile().getParentFile();
        // Four getParentFile calls climb from root/Android/data/<package>/files back to root.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Gives the root StatFs figures of 100000 blocks, with 50000 free and 50000 available, so
        // space queries on it return values.
        ShadowStatFs.registerStats(root, 100000, 50000, 50000);
        // Dropping the singleton makes the groups load anew; otherwise the wait below could pass
        // on a previous test's cache.
        CutoutEffectManager.instance = null;
        BpManualAdjustMaskActivity mask = open(maskIntent);
        // Groups load asynchronously. OK is pressed only after they exist, and its next started
        // activity is the paste screen.
        idleUntil(() -> CutoutEffectManager.getInstance().groupCache.groups != null);
        mask.okButton.performClick();
        Intent next = shadowOf(mask).getNextStartedActivity();
        return Robolectric.buildActivity(BpPasteActivity.class, next).setup().get();
    }

    static List<String> names(BpPasteActivity activity) {
        List<String> names = new ArrayList<>();
        // Names keep resList order, which is the effect list's adapter order; index 0 is "None".
        for (BpCutEffectRes res : activity.resList) {
            names.add(res.getResName());
        }
        return names;
    }

    /** Clicks the effect's thumbnail and waits for its view. */
    static View pick(BpPasteActivity activity, String name) throws Exception {
        // The name must be in the list, since its position drives both scrolling and the holder
        // lookup.
        int position = names(activity).indexOf(name);
        activity.contentList.scrollToPosition(position);
        // Idling lets the RecyclerView bind a holder at that position before it is looked up.
        ShadowLooper.idleMainLooper();
        BpPasteActivity.ListAdapter.ResItemHolder holder =
                (BpPasteActivity.ListAdapter.ResItemHolder) activity.contentList.findViewHolderForAdapterPosition(position);
        holder.imageView.performClick();
        // The wait needs both a child and the clicked effect as currentRes, so a view left from an
        // earlier pick is not mistaken for the new one.
        idleUntil(() -> activity.mainContainer.getChildCount() > 0 && activity.currentRes.getResName().equals(name));
        View view = activity.mainContainer.getChildAt(0);
        // Exact specs give the view its layout-params size. The apply step later compares the
        // result bitmap against those same width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Ui.draw(view);
        return view;
    }

    /** From the editor's spiral tool to an effect, saved and applied back to the editor. */
    @Test
    @Config(qualifiers = "h800dp") // a screen tall enough for the whole effect view between the bars
    public void spiralEffectsDownloadPasteSaveAndApply() throws Exception {
        // With this style the editor starts the mask screen at once; the finally clears it so
        // other tests do not inherit it.
        PreviewState.getInstance().styleName = "Spiral"; // the home screen's album button
        ActivityController<MCFxSquareMainActivity> editor;
        Intent maskIntent;
        try {
            editor = Robolectric.buildActivity(MCFxSquareMainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MCFxSquareMainActivity.class).setData(picture("editor", true))).setup();
            maskIntent = shadowOf(editor.get()).getNextStartedActivity();
        } finally {
            PreviewState.getInstance().styleName = null;
        }
        assertEquals(BpManualAdjustMaskActivity.class.getName(), maskIntent.getComponent().getClassName());
        assertEquals("S", maskIntent.getStringExtra("type"));
        BpPasteActivity activity = openPaste(maskIntent);
        assertEquals("Spiral", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertEquals("None", names(activity).get(0));
        // The list holds effects of several kinds: spiral, drip paste and stuff body, each kind
        // checked in a later pick.
        assertTrue(names(activity).containsAll(java.util.Arrays.asList("spiral_screen", "drip_paste", "none_body")));
        // the group strip: Spiral's groups after the one of all effects; a tapped group is highlighted
        RecyclerView top = activity.topList;
        TextView drip = Ui.row(top, 1).findViewById(R.id.txt_main);
        // Three rows, the all-effects group plus two of Spiral's. Row 1 is Drip, and tapping it
        // moves the highlight off row 0.
        assertEquals(3, top.getAdapter().getItemCount());
        assertEquals("Drip", drip.getText().toString());
        drip.performClick();
        assertTrue(Ui.row(top, 1).findViewById(R.id.txt_main).isSelected());
        assertFalse(Ui.row(top, 0).findViewById(R.id.txt_main).isSelected());

        View view = pick(activity, "drip_paste");
        assertTrue(view instanceof PasteView);
        // The paste view uses the activity's own source bitmap object, not a copy.
        assertSame(activity.sourceBitmap, ((PasteView) view).sourceBitmap);
        assertEquals(View.GONE, activity.saveProgressView.getVisibility());
        // Picking the effect leaves its config.json under baseDir, package and cuteffect, beside a
        // drip_paste_data folder.
        assertTrue(new File(CutoutEffectManager.baseDir + activity.getPackageName() + "/cuteffect/drip_paste_data/config.json").exists());

        // the save ends at the share screen, showing the saved picture
        activity.findViewById(R.id.top_ok_container).performClick();
        // Saving ends asynchronously in a share screen, whose uri extra is the saved file's path.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(EffectShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("uri"));
        // The file goes to the public Pictures dir in a PicShow folder, named with a Pic Blend
        // prefix and a .png suffix.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicShow"), saved.getParentFile());
        assertTrue(saved.getName().startsWith("Pic Blend") && saved.getName().endsWith(".png"));
        assertFalse(Robolectric.buildActivity(EffectShareActivity.class, share).setup().get().isFinishing());

        // Apply finishes the screen and leaves previewBitmap sized to the effect view without
        // margins. Pausing and resuming the editor makes it take that bitmap as its glitch filter.
        activity.findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
        // not the bare cut-out (index 0, "None") but the effect as shown, without margins around it
        Bitmap result = PreviewState.getInstance().previewBitmap;
        assertEquals(view.getLayoutParams().width, result.getWidth());
        assertEquals(view.getLayoutParams().height, result.getHeight());
        editor.pause().resume();
        assertSame(result, editor.get().squareView.getGlitchFilter());
    }

    @Test
    public void stuffBodyThenReadjustTheMask() throws Exception {
        BpPasteActivity activity = openPaste("S");
        BpStuffBodyView view = (BpStuffBodyView) pick(activity, "none_body");
        // For type "S", the no-effect body view reports type 1.
        assertEquals(1, view.type);

        // a re-adjust left with back recycles the cut-out: the view takes it back from just.tmp
        File tmp = new File(activity.getExternalFilesDir(null), "just.tmp"); // written off the main thread
        // The cut-out copy is written in the background, so the test waits until it decodes.
        idleUntil(() -> BitmapFactory.decodeFile(tmp.getPath()) != null);
        activity.findViewById(R.id.post_manual_again).performClick();
        ActivityController<BpManualAdjustMaskActivity> quit =
                Robolectric.buildActivity(BpManualAdjustMaskActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        idleUntil(() -> quit.get().okButton.getVisibility() == View.VISIBLE);
        // Back on the re-adjust screen asks first, and rightText confirms. After destroy the body
        // view's source is recycled, and the next draw reloads it from just.tmp at the source's
        // width.
        quit.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.rightText).performClick();
        quit.pause().stop().destroy();
        assertTrue(view.srcBitmap.isRecycled());
        Ui.draw(view);
        assertEquals(activity.sourceBitmap.getWidth(), view.srcBitmap.getWidth());
        assertTrue(!view.srcBitmap.isRecycled());

        activity.findViewById(R.id.post_manual_again).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        // The second re-adjust is flagged for_adjust_mask. After a stroke and OK, the bitmap the
        // mask screen leaves in ImageUtils.cachedBitmap becomes both the activity's source and the
        // view's source.
        assertTrue(again.getBooleanExtra("for_adjust_mask", false));
        BpManualAdjustMaskActivity mask = open(again);
        stroke(mask, 40, 50, 260, 50);
        mask.okButton.performClick();
        Bitmap adjusted = ImageUtils.cachedBitmap;
        shadowOf(activity).receiveResult(again, shadowOf(mask).getResultCode(), null);

        assertSame(adjusted, activity.sourceBitmap);
        assertSame(adjusted, view.srcBitmap);
    }

    @Test
    public void ownBackgroundFromTheGallery() throws Exception {
        BpPasteActivity activity = openPaste("B");
        assertEquals("Blend", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        // The background button opens the gallery. A picked picture, returned as RESULT_OK data,
        // swaps pasteView asynchronously for a BackForeWithFilterView with filter type 9 and the
        // user background set.
        activity.findViewById(R.id.poster_bg).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Uri background = picture("background", false);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(background));
        idleUntil(() -> activity.pasteView instanceof BackForeWithFilterView);

        BackForeWithFilterView view = (BackForeWithFilterView) activity.pasteView;
        assertEquals(9, view.filterType);
        assertNotNull(view.userBg);
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        BpPasteActivity activity = openPaste("B");
        // Back shows a confirm dialog instead of quitting; its rightText button confirms and
        // finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Are you sure you want to quit?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contentText)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.rightText).performClick();
        assertTrue(activity.isFinishing());
    }
}
