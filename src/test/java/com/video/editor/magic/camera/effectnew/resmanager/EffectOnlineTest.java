package com.video.editor.magic.camera.effectnew.resmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class EffectOnlineTest {

    /** The effect list: the server's groups, sorted, behind a shuffled "All" group; the editor leaves out Hot and New. */
    @Test
    public void effectListFromServer() throws Exception {
        TestBackend.url();
        EffectManager.mInstance = null;
        EffectManager manager = EffectManager.getInstance();
        manager.getOnlineRes();
        TestBackend.idleUntil(() -> manager.getEffectGroupResForGallery().size() > 1);

        List<List<EffectRes>> gallery = manager.getEffectGroupResForGallery();
        assertEquals(16, gallery.size());
        assertEquals(31, gallery.get(0).size());
        assertEquals("Fire", gallery.get(1).get(0).getGroupname());
        assertEquals("Video", gallery.get(15).get(0).getGroupname());
        assertEquals(EffectRes.Type.Video, gallery.get(15).get(0).getType());
        assertFalse(manager.getEffectGroupNameForSimple().contains("Hot"));
        assertEquals("Spiral", manager.getGroupItemByName(gallery.get(2).get(1).getName()).getGroupname()); // Hot's spiral_screen, found in its own group
        assertEquals("None", manager.getEffectGroupNameForSimple().get(0));
        assertTrue(new NetJsonCache2(RuntimeEnvironment.getApplication(), "effect").get(EffectManager.effectUrl).contains("drip_paste"));
    }
}
