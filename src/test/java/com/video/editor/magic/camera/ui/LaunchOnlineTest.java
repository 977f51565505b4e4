package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import app.base.network.ResponseCallback;
import app.net.NetworkClient;
import app.square.callbacks.PreviewState;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.AppStart;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LaunchOnlineTest {

    final List<GetGroupMattingNewsBean.DataBean> groups = PreviewState.getInstance().colorGroups;

    @Before
    public void setUp() throws Exception {
        AppStart.providers();
        groups.clear();
    }

    Intent launch() throws Exception {
        MCLaunchActivity activity = Robolectric.buildActivity(MCLaunchActivity.class).setup().get();
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** With the backend up, its groups are stored and kept in the cache, then home opens. */
    @Test
    public void launchStoresGroupsAndOpensHome() throws Exception {
        TestBackend.url();
        assertEquals(MCHomeActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(15, groups.size());
        assertEquals("Video", groups.get(14).getName());
        assertNotNull(new NetworkClient(RuntimeEnvironment.getApplication()).getCache(ResponseCallback.CACHE_KEY));
    }

    /** When the request fails, the cached groups are used and home still opens. */
    @Test
    public void failedRequestUsesCacheAndOpensHome() throws Exception {
        String url = TestBackend.url();
        new NetworkClient(RuntimeEnvironment.getApplication()).putCache(ResponseCallback.CACHE_KEY,
                "{\"status\":200,\"data\":[{\"name\":\"Cached\",\"material\":[]}]}");
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            assertEquals(MCHomeActivity.class.getName(), launch().getComponent().getClassName());
        } finally {
            System.setProperty("backend.url", url);
        }
        assertEquals("Cached", groups.get(0).getName());
    }
}
