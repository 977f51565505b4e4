package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.concurrent.TimeUnit;

import ads.AppForegroundTracker;
import ads.admob.InterstitialAdManager;
import app.square.callbacks.PreviewState;
import testutil.AppStart;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MCLaunchActivityTest {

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
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MCLaunchActivity activity = Robolectric.buildActivity(MCLaunchActivity.class).setup().get();

        assertEquals("No network link", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertHome(activity);
    }

    /** Online with a request that fails (nothing listens at the backend address): still home. */
    @Test
    public void failingRequestStillOpensHome() throws Exception {
        String backend = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            MCLaunchActivity activity = Robolectric.buildActivity(MCLaunchActivity.class).setup().get();
            TestBackend.idleUntil(activity::isFinishing);
            assertHome(activity);
        } finally {
            if (backend == null) {
                System.clearProperty("backend.url");
            } else {
                System.setProperty("backend.url", backend);
            }
        }
    }

    private static void assertHome(MCLaunchActivity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
