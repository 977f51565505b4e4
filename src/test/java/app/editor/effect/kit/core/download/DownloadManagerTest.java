/*
 * Robolectric tests of DownloadManager's singleton fetching an effect zip from TestBackend: the
 * download is written to a .tmp path, renamed to .zip and unpacked into a _data directory. A
 * counting listener records each start, completion and error callback. Each test waits with
 * TestBackend.idleUntil until the expected callback appears, then checks the files on disk and
 * that the task has left the manager's task map.
 */
package app.editor.effect.kit.core.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * Counts each callback, so tests can assert how many times each one fired.
     */
    static class Listener extends DownloadListener {
        int started, completed, failed;

        @Override
        public void onStart() {
            started++;
        }

        @Override
        public void onComplete() {
            completed++;
        }

        @Override
        public void onError() {
            failed++;
        }
    }

    /** The paste list's download: zip fetched to .tmp, renamed to .zip, unpacked into <name>_data/. */
    @Test
    public void downloadsAndUnzipsWhereTheEffectIsRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = TestBackend.url() + "/files/05_Drip/drip_paste/data.zip";
        String res = context.getFilesDir() + "/cuteffect/drip_paste";
        Listener listener = new Listener();
        // Uses the same key that the manager's task map uses for this URL.
        listener.taskKey = DownloadManager.getKey(url);
        DownloadManager manager = DownloadManager.getInstance();

        manager.download(true, context, url, res + ".tmp", res + ".zip", res + "_data/", listener);
        // The task is already registered as running when download returns, so the transfer
        // continues after the call.
        assertEquals(DownloadManager.STATE_RUNNING, manager.tasks.get(DownloadManager.getKey(url)).state);
        TestBackend.idleUntil(() -> listener.completed > 0);

        assertEquals(1, listener.started);
        assertEquals(1, listener.completed);
        assertTrue(new File(res + "_data/config.json").isFile());
        assertTrue(new File(res + "_data/back.png").isFile());
        // The temporary file must be gone once the rename and unpacking are done, and the finished
        // task must be removed from the map.
        assertFalse(new File(res + ".tmp").exists());
        assertNull(manager.tasks.get(DownloadManager.getKey(url)));
    }

    /** A missing zip leaves no files, drops the task and reports the failure, not completion. */
    @Test
    public void failedDownloadIsDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = TestBackend.url() + "/files/05_Drip/missing/data.zip";
        String res = context.getFilesDir() + "/cuteffect/missing";
        Listener listener = new Listener();
        DownloadManager manager = DownloadManager.getInstance();

        manager.download(true, context, url, res + ".tmp", res + ".zip", res + "_data/", listener);
        // Waits for the error callback rather than completion, because a missing file must end in
        // onError.
        TestBackend.idleUntil(() -> listener.failed > 0);

        assertEquals(1, listener.started);
        assertEquals(0, listener.completed);
        assertEquals(1, listener.failed);
        assertNull(manager.tasks.get(DownloadManager.getKey(url)));
        assertFalse(new File(res + ".tmp").exists());
        // Neither the temporary nor the renamed zip may be left behind after a failure.
        assertFalse(new File(res + ".zip").exists());
    }
}
