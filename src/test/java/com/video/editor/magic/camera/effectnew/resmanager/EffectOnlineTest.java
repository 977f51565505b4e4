package com.video.editor.magic.camera.effectnew.resmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class EffectOnlineTest {

    final List<String> messages = new ArrayList<>();

    @Subscribe
    public void onDownloadMessage(Message msg) {
        messages.add(((EffectOnlineRes) msg.obj).getDownloadMessage());
    }

    @Before
    public void setUp() throws Exception {
        TestBackend.url();
        EffectManager.mInstance = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The effect list: the server's groups, sorted, behind a shuffled "All" group; the editor leaves out Hot and New. */
    @Test
    public void effectListFromServer() throws Exception {
        EffectManager manager = EffectManager.getInstance();
        manager.getOnlineRes();
        TestBackend.idleUntil(() -> manager.getEffectGroupResForGallery().size() > 1);

        List<List<EffectRes>> gallery = manager.getEffectGroupResForGallery();
        assertEquals(16, gallery.size());
        assertEquals(16, gallery.get(0).size());
        assertEquals("Fire", gallery.get(1).get(0).getGroupname());
        assertEquals("Video", gallery.get(15).get(0).getGroupname());
        assertEquals(EffectRes.Type.Video, gallery.get(15).get(0).getType());
        assertFalse(manager.getEffectGroupNameForSimple().contains("Hot"));
        assertEquals("None", manager.getEffectGroupNameForSimple().get(0));
        assertTrue(new NetJsonCache2(RuntimeEnvironment.getApplication(), "effect").get(EffectManager.effectUrl).contains("drip_paste"));
    }

    /** Downloading an effect unpacks its zip where the effect screen reads config.json and keeps its icon. */
    @Test
    public void downloadUnpacksEffect() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EffectOnlineRes res = effect("drip_paste", TestBackend.url() + "/files/05_Drip/drip_paste/");
        res.downloadRes(context, 1);
        TestBackend.idleUntil(() -> messages.contains("DownloadFinish") && res.isIconDownloaded());

        assertTrue(res.isDownloaded());
        assertTrue(new File(res.getResPath(context), "fore.png").isFile());
        assertTrue(res.isIconDownloaded());
        assertEquals("DownloadFinish", messages.get(messages.size() - 1));
    }

    @Test
    public void failedDownloadReportsError() throws Exception {
        EffectOnlineRes res = effect("gone", TestBackend.url() + "/files/05_Drip/gone/");
        res.downloadRes(RuntimeEnvironment.getApplication(), 1);
        TestBackend.idleUntil(() -> messages.contains("DownloadError"));

        assertEquals("DownloadError", res.getDownloadMessage());
        assertFalse(res.isDownloaded());
    }

    static EffectOnlineRes effect(String name, String url) {
        EffectOnlineRes res = new EffectOnlineRes();
        res.setName(name);
        res.setType(EffectRes.Type.Img);
        res.setDisIconPath(url + "image.png");
        res.setZipUri(url + "data.zip");
        return res;
    }
}
