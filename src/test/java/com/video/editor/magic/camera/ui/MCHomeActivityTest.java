/*
 * Robolectric tests for the home screen. Each opens MCHomeActivity through home(), which records
 * the controller so the After hook can pause, stop and destroy every opened activity, and a Before
 * hook clears PreviewState so no groups carry over. Tests cover the two-tab bar and its pages,
 * unpacking of the bundled None effect, recreation, the Creation page's buttons, the groups grid
 * fed by the launch screen, the Template effect list, offline start, back-to-exit and the rate
 * prompt.
 */
package com.video.editor.magic.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.photo.editor.magic.pic.effect.R;
import com.prirara.video.editor.effect.gallery.view.MCGalleryActivity;
import com.video.editor.magic.camera.bean.GetGroupMattingNewsBean;
import com.video.editor.magic.camera.effectnew.ui.CutSpiralActivity;
import com.video.editor.magic.camera.effectnew.ui.EffectListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.cutout.effect.CutoutEffectManager;
import app.square.callbacks.PreviewState;
import testutil.AppStart;
import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MCHomeActivityTest {

    @Before
    public void start() throws Exception {
        PreviewState.instance = null; // a new process: no groups from earlier tests
        AppStart.providers();
    }

    /** Homes opened by a test; their Template list observes a loader that outlives the test. */
    private static final List<ActivityController<MCHomeActivity>> opened = new java.util.ArrayList<>();

    @After
    public void close() {
        // The lifecycle is walked down in order for each recorded home; clearing the list stops a
        // later test from destroying the same activities again.
        for (ActivityController<MCHomeActivity> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    private static MCHomeActivity home() {
        ActivityController<MCHomeActivity> controller = Robolectric.buildActivity(MCHomeActivity.class).setup();
        opened.add(controller);
        MCHomeActivity activity = controller.get();
        // Idling runs work posted during start-up before the test asserts on the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String started(MCHomeActivity activity) {
        // Takes the next recorded start; the call throws if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Two tabs over the pages; a tab click turns the page; Template hosts the effect list. */
    @Test
    public void tabsTurnPagesAndTemplateHostsTheEffectList() throws Exception {
        MCHomeActivity activity = home();
        EasyNavigationBar bar = activity.navigationBar;
        assertEquals(2, bar.k.size());
        assertEquals("Creation", bar.j.get(0).getText().toString());
        assertEquals("Template", bar.j.get(1).getText().toString());
        // The selected first tab's text is white.
        assertEquals(Color.WHITE, bar.j.get(0).getCurrentTextColor());
        int[] at = new int[2]; // the bar, grown by the status bar's height, still ends inside the window
        bar.getLocationInWindow(at);
        assertTrue(at[1] + bar.getHeight() <= activity.getWindow().getDecorView().getHeight());

        // Clicking the second tab turns the pager to page 1, makes that tab's text white and greys
        // the first tab's text.
        bar.k.get(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, bar.getmViewPager().getCurrentItem());
        assertEquals(Color.WHITE, bar.j.get(1).getCurrentTextColor());
        assertEquals(Color.parseColor("#818099"), bar.j.get(0).getCurrentTextColor());
        assertTrue(activity.backgroundFragment.getChildFragmentManager().findFragmentById(R.id.frame_container) instanceof EffectListFragment);
        // None's folder sits under baseDir plus the package name; the test waits until unpacking
        // puts files there and config.json exists.
        File none = new File(CutoutEffectManager.baseDir + activity.getPackageName() + "/cuteffect/None_data/");
        TestBackend.idleUntil(() -> none.list() != null && none.list().length > 0);
        assertTrue(new File(none, "config.json").isFile()); // the bundled "None" effect: asset zip copied, unpacked
    }

    /** A first launch that stopped before the copy left None's folder empty; the next one unpacks it. */
    @Test
    public void emptyNoneFolderIsUnpackedAgain() throws Exception {
        // mkdirs succeeds only if the folder did not exist yet; the empty folder alone must not
        // stop home from unpacking into it.
        File none = new File(CutoutEffectManager.baseDir + RuntimeEnvironment.getApplication().getPackageName() + "/cuteffect/None_data/");
        assertTrue(none.mkdirs());
        home();
        TestBackend.idleUntil(() -> none.list().length > 0);
        assertTrue(new File(none, "config.json").isFile());
    }

    /** Recreated (a rotation), home comes back and its Template page shows one effect list. */
    @Test
    public void recreatedHomeShowsOneTemplateList() {
        ActivityController<MCHomeActivity> controller = Robolectric.buildActivity(MCHomeActivity.class).setup();
        opened.add(controller);
        ShadowLooper.idleMainLooper();
        // After recreation the frame container must hold one child; two would mean the effect list
        // was added twice.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        MCHomeActivity activity = controller.get();
        activity.navigationBar.selectTab(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frame_container)).getChildCount());
    }

    /** Album, camera and go ask for the media permission, then open the gallery for one picture. */
    @Test
    public void creationButtonsOpenTheGalleryWithTheirStyle() {
        // With the media permission granted, each button opens the gallery at once instead of
        // asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MCHomeActivity activity = home();
        HomeFragment fragment = (HomeFragment) activity.fragments.get(0);
        View[] buttons = {fragment.albumLayout, fragment.cameraLayout, fragment.goLayout};
        String[] styles = {"Spiral", "Blend", "home"};
        // The buttons set styleName to Spiral, Blend and home in turn; each gallery Intent allows
        // one picture, turns off the people tip and carries the square editor as its next screen.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent gallery = shadowOf(activity).getNextStartedActivity();
            assertEquals(MCGalleryActivity.class.getName(), gallery.getComponent().getClassName());
            assertEquals(1, gallery.getIntExtra("max_select_pic_number_key", 0));
            assertFalse(gallery.getBooleanExtra("show_people_tip_key", true));
            Intent next = gallery.getParcelableExtra("next_activity_intent");
            assertEquals(MCFxSquareMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(styles[i], PreviewState.getInstance().styleName);
        }
        fragment.settingButton.performClick();
        assertEquals(SetingActivity.class.getName(), started(activity));
    }

    /** The launch fills the groups; the grid shows eight of them and opens a group's template page. */
    @Test
    public void gridShowsGroupsAndOpensTheirTemplatePage() throws Exception {
        TestBackend.url();
        MCLaunchActivity launch = Robolectric.buildActivity(MCLaunchActivity.class).setup().get();
        // The launch screen fills PreviewState's colour groups and finishes; waiting for that
        // gives the home grid its data.
        TestBackend.idleUntil(launch::isFinishing);
        List<GetGroupMattingNewsBean.DataBean> groups = PreviewState.getInstance().colorGroups;
        MCHomeActivity activity = home();
        RecyclerView grid = ((HomeFragment) activity.fragments.get(0)).recyclerView;
        EffectListFragment effects = (EffectListFragment) activity.backgroundFragment.getChildFragmentManager().findFragmentById(R.id.frame_container);
        // The effect pager needs more than 15 pages before page 15 can be checked.
        TestBackend.idleUntil(() -> effects.viewPager.getAdapter() != null && effects.viewPager.getAdapter().getCount() > 15);

        // The grid shows 8 groups; the row at position 2 shows group 14's name. Clicking it opens
        // the Template tab at page 15, one past group 14, matching the All tab at page 0.
        assertEquals(8, grid.getAdapter().getItemCount());
        View row = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(groups.get(14).getName(), ((TextView) row.findViewById(R.id.text)).getText().toString());
        row.performClick();

        assertEquals(1, activity.navigationBar.getmViewPager().getCurrentItem());
        assertEquals(15, effects.viewPager.getCurrentItem());
    }

    /** Template: "All" plus a tab per effect group; an effect opens the gallery for the cut screen. */
    @Test
    public void templateEffectOpensTheGalleryForTheCutScreen() throws Exception {
        TestBackend.url();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MCHomeActivity activity = home();
        activity.navigationBar.selectTab(1);
        EffectListFragment effects = (EffectListFragment) activity.backgroundFragment.getChildFragmentManager().findFragmentById(R.id.frame_container);
        TestBackend.idleUntil(() -> effects.tabLayout.getTabCount() > 1 && effects.pagerAdapter.currentRecyclerView != null
                && effects.pagerAdapter.currentRecyclerView.getChildCount() > 0);

        assertEquals("All", ((TextView) effects.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.txt_name)).getText().toString());
        effects.pagerAdapter.currentRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent gallery;
        // Other activities may be started first, so starts are taken until the gallery's appears;
        // this throws if none does.
        do {
            gallery = shadowOf(activity).getNextStartedActivity();
        } while (!gallery.getComponent().getClassName().equals(MCGalleryActivity.class.getName()));
        Intent cut = gallery.getParcelableExtra("next_activity_intent");
        assertEquals(CutSpiralActivity.class.getName(), cut.getComponent().getClassName());
        // The cut screen's Intent must name the chosen effect in SelName.
        assertTrue(cut.getStringExtra("SelName").length() > 0);
    }

    @Test
    public void offlineHomeSaysNoNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the home shows a toast and leaves the grid without an adapter.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MCHomeActivity activity = home();
        assertEquals("No network link", ShadowToast.getTextOfLatestToast());
        assertNull(((HomeFragment) activity.fragments.get(0)).recyclerView.getAdapter());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MCHomeActivity activity = home();
        // The first back only toasts; a second back right after finishes the activity.
        activity.onBackPressed();
        assertEquals("You want to exit ?", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Entries one and two count up; from the third the rate prompt shows until the user rates. */
    @Test
    public void ratePromptFromTheThirdEntryUntilRated() {
        // Each home() counts one entry: the first two show no dialog, the third shows the rate
        // prompt.
        home();
        home();
        assertNull(ShadowDialog.getLatestDialog());
        MCHomeActivity activity = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Five stars and rate close the dialog and open the store page for this package. Back
        // afterwards still shows the exit toast.
        dialog.findViewById(R.id.iv_star_5).performClick();
        dialog.findViewById(R.id.rate_btn).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        assertEquals("You want to exit ?", ShadowToast.getTextOfLatestToast());
    }
}
