/*
 * Tests the settings screen's rows and its back button. The first test taps share, about and
 * contact in turn and reads each started intent from the shadow. Share and contact start a chooser
 * whose EXTRA_INTENT holds the ACTION_SEND or ACTION_SENDTO intent. About opens the web view
 * activity, which is built to check the URL it loads and its back button. The second test turns
 * the back interstitial switch on and checks that back still finishes the screen when no ad fills.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.utils.CSWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.admob.AdConfig;
import d.h.d.w.k;

@RunWith(RobolectricTestRunner.class)
public class SetingActivityTest {

    @Test
    public void rowsShareOpenThePolicyAndWriteToUs() {
        SetingActivity activity = Robolectric.buildActivity(SetingActivity.class).setup().get();

        activity.shareText.performClick();
        // The started intent is a chooser, so the share intent itself is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=com.photo.editor.magic.pic.effect",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.aboutText.performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(CSWebViewActivity.class.getName(), policy.getComponent().getClassName());
        // The web view activity is built from the started intent so the URL it loads can be read
        // from its web view's shadow.
        CSWebViewActivity web = Robolectric.buildActivity(CSWebViewActivity.class, policy).setup().get();
        assertEquals(activity.getString(R.string.policy_url), shadowOf(web.binding.webview).getLastLoadedUrl());
        web.binding.back.performClick();
        assertTrue(web.isFinishing());

        activity.contactText.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Data is just the mailto scheme with nothing after it, so the mail intent carries no
        // address in its data.
        assertEquals("mailto:", mail.getDataString());
    }

    /** Back goes through BaseAdActivity.finish: the interstitial switch is on, no ad fills, it closes. */
    @Test
    public void backClosesWhenNoInterstitialFills() {
        // This call on R.xml.remote_config_defaults comes first, so AdConfig reports
        // back_main_int_as as on in the next line.
        k.b().k(R.xml.remote_config_defaults);
        assertTrue(AdConfig.isSwitchOn("back_main_int_as"));
        SetingActivity activity = Robolectric.buildActivity(SetingActivity.class).setup().get();

        activity.backButton.performClick();

        assertTrue(activity.isFinishing());
        // No dialog was shown on the way out; with no ad filled, back goes straight to finishing.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
