/*
 * Robolectric tests of loading cutout effect groups through CutoutEffectManager from TestBackend.
 * Each test runs GroupLoadTask synchronously with run(), then idles the main looper so work queued
 * there has run before the manager's groupCache is checked.
 */
package app.cutout.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cutout.effect.model.EffectGroup;
import app.net.Backend;
import app.net.NetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class CutoutGroupsTest {

    /** The first load fetches and stores the list; while it is fresh the next load parses it into groups. */
    @Test
    public void spiralGroupsFromServer() throws Exception {
        TestBackend.url();
        Context context = RuntimeEnvironment.getApplication();
        CutoutEffectManager manager = new CutoutEffectManager();

        new GroupLoadTask(manager, context, "S").run();
        String key = Backend.url("http://api.example/V2/PicBlend/getGroupMattingNews");
        // The first run must store NetworkClient.MAX_AGE under the request's key, which is the URL
        // rewritten by Backend.url. That stored age is what lets the second run parse the stored
        // list instead of fetching it.
        assertEquals(NetworkClient.MAX_AGE, context.getSharedPreferences("net_api_max_age", 0).getLong(key + "_max_age", -1));
        new GroupLoadTask(manager, context, "S").run();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (EffectGroup group : manager.groupCache.groups) names.add(group.name);
        // Groups must come back in the list's order. The first group holds six effects, and the
        // second group's zip links must point at TestBackend.
        assertEquals(Arrays.asList("Blend", "Spiral", "Drip", "None"), names);
        assertEquals(6, manager.groupCache.effectLists.get(0).size());
        assertTrue(manager.groupCache.effectLists.get(1).get(0).getZipUrl().startsWith(TestBackend.url()));
    }

    /** Loading the groups again leaves the lists a screen already shows whole until the new ones are installed. */
    @Test
    public void reloadKeepsShownGroups() throws Exception {
        TestBackend.url();
        Context context = RuntimeEnvironment.getApplication();
        CutoutEffectManager manager = new CutoutEffectManager();
        new GroupLoadTask(manager, context, "S").run();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps a reference to the list object itself, so the check below fails if a reload clears
        // or changes it in place.
        List<EffectGroup> shown = manager.groupCache.groups;

        // No looper idle follows, so anything this load hands to the main thread has not run yet
        // when the shown list is checked.
        new GroupLoadTask(manager, context, "S").run();

        assertEquals(4, shown.size());
    }
}
