/*
 * Drives the sticker online store screen end to end under Robolectric. It waits for the pack list
 * to load and opens the first pack's download page. A first tap on the download button fetches the
 * pack, and a second tap on the same button returns the pack name to the caller. Both taps act on
 * the one page object, so their order matters.
 */
package com.miribex.libuiinstalens.xlbsticker.onlinestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miribex.libuiinstalens.R;
import com.miribex.libuiinstalens.xlbsticker.onlinestore.resource.MCMaterialRes;
import com.miribex.libuiinstalens.xlbsticker.stickerbar.MCStickerGroup;
import com.video.editor.magic.camera.ui.CSStickerOnlineStoreAcitvity;

import app.sticker.model.StickerGroupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {

    /** Store list from the server; a pack's page downloads and unzips it; then it is chosen. */
    @Test
    public void downloadsAPackAndChoosesIt() throws Exception {
        // Runs before the activity is built, since the list request starts as the store comes up.
        TestBackend.url();
        CSStickerOnlineStoreAcitvity store = Robolectric.buildActivity(CSStickerOnlineStoreAcitvity.class).setup().get();
        // The adapter appears only after the list has loaded, so reading rows earlier would find
        // nothing.
        TestBackend.idleUntil(() -> store.listAdapter != null);
        RecyclerView list = store.findViewById(R.id.recyclerview);
        // Lets the pending layout pass run, without which findViewHolderForAdapterPosition returns
        // null for row 0.
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_download);
        // Before any download the row's label reads the "get" string, not a downloaded state.
        assertEquals(store.getString(R.string.stickerbar_store_downloadget), label.getText().toString());
        // Tapping the row opens the pack's download page, kept in store.downLoadView.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MCOnlineStoreDownLoadView page = store.downLoadView;
        assertNotNull(page);
        MCMaterialRes pack = page.material;

        // The first tap starts the download. The wait needs both the unpacked "1.data" file and
        // the pack's unique name in the "group_names" preferences, because either alone may come
        // first.
        page.downloadButton.performClick();
        TestBackend.idleUntil(() -> pack.isContentExist("1.data")
                && store.getSharedPreferences("group_names", 0).contains(pack.getUniqueName()));
        assertEquals(100, page.downloadProgress.getProgress());
        // the sticker bar now has the pack as a group
        List<MCStickerGroup> groups = new StickerGroupManager(store).getGroups();
        // The new group is expected last in the groups list, so the pack is appended after the
        // existing groups.
        assertEquals(pack.getName(), groups.get(groups.size() - 1).getName());

        // The same button now chooses the pack instead of downloading it again, finishing the
        // store with RESULT_OK and the pack name under "sticker_extra".
        page.downloadButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertEquals(pack.getName(), shadowOf(store).getResultIntent().getStringExtra("sticker_extra"));
        assertTrue(store.isFinishing());
    }
}
