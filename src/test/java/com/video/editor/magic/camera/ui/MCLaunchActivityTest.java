/*
 * Robolectric tests of the launch screen. Offline, it shows a toast and opens the home screen
 * after a two-second delay. Online, it fetches the group list from the test backend, keeps it in
 * PreviewState and the NetworkClient cache, then opens home. When the request fails, it falls back
 * to the cached groups. A separate test checks that recreating an activity makes a fresh
 * AppForegroundTracker report neither a leave nor a return. launch() and assertHome are shared:
 * the first runs the main looper until the launch screen has started another activity, and the
 * second checks that this activity is home and the launcher is finishing.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AppForegroundTracker;
import ads.admob.InterstitialAdManager;
import app.base.network.ResponseCallback;
import app.net.NetworkClient;
import app.square.callbacks.PreviewState;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;
import testutil.AppStart;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MCLaunchActivityTest {

    /**
     * Runs before every test, so the colorGroups a test reads afterwards can only come from that
     * test's own launch.
     */
    @Before
    public void start() throws Exception {
        PreviewState.instance = null; // a new process: no groups from earlier tests
        AppStart.providers();
    }

    /** MCApplication ran to its end; offline, the launch toasts and opens home 2 s later. */
    @Test
    public void offlineOpensHomeAfterTwoSeconds() {
        assertNotNull(InterstitialAdManager.getInstance().primaryAd);
        assertNotNull(AppForegroundTracker.instance);
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity manager report no link, which sends the
        // launch down its offline branch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MCLaunchActivity activity = Robolectric.buildActivity(MCLaunchActivity.class).setup().get();

        assertEquals("No network link", ShadowToast.getTextOfLatestToast());
        // Right after setup the toast is up but nothing is started yet, so the start of home must
        // be posted with a delay and not run at once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing the main looper by exactly 2000 ms runs the delayed start, which assertHome
        // then reads.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertHome(activity);
    }

    /** With the backend up, its groups are stored and kept in the cache, then home opens. */
    @Test
    public void launchStoresGroupsAndOpensHome() throws Exception {
        // The returned address isn't needed here; the call comes before launch() so the launch
        // request goes to the test backend.
        TestBackend.url();
        assertHome(launch());
        List<GetGroupMattingNewsBean.DataBean> groups = PreviewState.getInstance().colorGroups;
        // The test backend answers with 15 groups; index 14, the last one, is named Video.
        assertEquals(15, groups.size());
        assertEquals("Video", groups.get(14).getName());
        // A non-null entry under CACHE_KEY shows the response was written to the cache, the
        // fallback the next test relies on.
        assertNotNull(new NetworkClient(RuntimeEnvironment.getApplication()).getCache(ResponseCallback.CACHE_KEY));
    }

    /** When the request fails (nothing listens at the backend address), the cached groups are used and home still opens. */
    @Test
    public void failedRequestUsesCacheAndOpensHome() throws Exception {
        // The real address is kept so the finally block can restore it; otherwise later tests in
        // the same JVM would still point at the dead port.
        String url = TestBackend.url();
        // The cached body has a status field and a data array with one group named Cached and no
        // material, so it can be told apart from the backend's 15 groups.
        new NetworkClient(RuntimeEnvironment.getApplication()).putCache(ResponseCallback.CACHE_KEY,
                "{\"status\":200,\"data\":[{\"name\":\"Cached\",\"material\":[]}]}");
        // Port 1 on the loopback address has nothing listening, so the connection is refused and
        // the cache fallback runs.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            assertHome(launch());
        } finally {
            System.setProperty("backend.url", url);
        }
        assertEquals("Cached", PreviewState.getInstance().colorGroups.get(0).getName());
    }

    /** Turning the device recreates the screen in front; the app never left it, so no leave or return is reported. */
    @Test
    public void rotationIsNoLeave() {
        List<String> reports = new ArrayList<>();
        AppForegroundTracker tracker = new AppForegroundTracker();
        // The tracker is new and registered by the test, so only the activity built below drives
        // its callbacks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        tracker.listeners.add(new AppForegroundTracker.ForegroundListener() {
            @Override
            public void onForeground(Activity activity) {
                reports.add("foreground");
            }

            @Override
            public void onBackground() {
                reports.add("background");
            }
        });

        // recreate() stops and destroys the activity, then creates, starts and resumes it again,
        // all while the app stays in front.
        Robolectric.buildActivity(SetingActivity.class).setup().recreate();

        // An empty list also means the first start of the activity reported no foreground, not
        // only that the recreation reported nothing.
        assertEquals(new ArrayList<>(), reports);
    }

    /**
     * peekNextStartedActivity leaves the started intent queued, so assertHome's
     * getNextStartedActivity can still take it.
     */
    static MCLaunchActivity launch() throws Exception {
        MCLaunchActivity activity = Robolectric.buildActivity(MCLaunchActivity.class).setup().get();
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    /**
     * The next started intent is taken off the shadow's queue, so this check runs once per
     * launched activity.
     */
    private static void assertHome(MCLaunchActivity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
