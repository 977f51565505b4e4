/*
 * Tests EffectManager's online effect list and the failure path of EffectOnlineRes downloads. The
 * first test builds a fresh manager, loads the list from the test backend and checks its grouping
 * and its stored JSON copy. The second serves a zip archive corrupted after its first entry from a
 * local HTTP server and checks that the failed download is not counted as downloaded.
 */
package com.video.editor.magic.camera.effectnew.resmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpServer;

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
        // Clears the singleton, so getInstance builds a new manager that has loaded nothing yet.
        EffectManager.mInstance = null;
        EffectManager manager = EffectManager.getInstance();
        manager.getOnlineRes();
        // More than one group means the server groups have arrived, beyond the single group that
        // exists before loading.
        TestBackend.idleUntil(() -> manager.getEffectGroupResForGallery().size() > 1);

        List<List<EffectRes>> gallery = manager.getEffectGroupResForGallery();
        assertEquals(16, gallery.size());
        assertEquals(31, gallery.get(0).size());
        assertEquals("Fire", gallery.get(1).get(0).getGroupname());
        assertEquals("Video", gallery.get(15).get(0).getGroupname());
        assertEquals(EffectRes.Type.Video, gallery.get(15).get(0).getType());
        assertFalse(manager.getEffectGroupNameForSimple().contains("Hot"));
        // The item's name also belongs to another group, and getGroupItemByName is expected to
        // return the item from its own group, not from "Hot".
        assertEquals("Spiral", manager.getGroupItemByName(gallery.get(2).get(1).getName()).getGroupname()); // Hot's spiral_screen, found in its own group
        assertEquals("None", manager.getEffectGroupNameForSimple().get(0));
        // The list response is stored in the "effect" cache under effectUrl.
        assertTrue(new NetJsonCache2(RuntimeEnvironment.getApplication(), "effect").get(EffectManager.effectUrl).contains("drip_paste"));
    }

    /** An archive that breaks after config.json is unpacked: the error leaves the effect not downloaded. */
    @Test
    public void brokenArchiveIsNotTakenForDownloaded() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("config.json"));
            zip.write("{}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("main_fg.png"));
            // 4096 zero bytes compress to a small deflate stream whose first byte is overwritten
            // below.
            zip.write(new byte[4096]);
        }
        byte[] data = bytes.toByteArray();
        String name = "main_fg.png";
        // ISO-8859-1 maps each byte to one char, so the string index is the byte offset. The first
        // occurrence of the name is in the local header, and the stream then starts right after
        // it. 0xFF sets the final-block bit and block type 3, a reserved type that inflating
        // rejects.
        data[new String(data, StandardCharsets.ISO_8859_1).indexOf(name) + name.length()] = (byte) 0xFF; // bad deflate block
        // Port 0 lets the system pick a free port, read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getPath().endsWith(".zip") ? data : new byte[0];
            // Only paths ending in ".zip" get the archive. Everything else, including icon.png,
            // gets a 404 with -1, which means no response body.
            ex.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            EffectOnlineRes res = new EffectOnlineRes();
            res.setName("broken");
            res.setType(EffectRes.Type.Img);
            res.setDisIconPath(url + "icon.png");
            res.setZipUri(url + "data.zip");
            // Starts the download. The test then waits for the resource's message to become
            // "DownloadError".
            res.downloadRes(RuntimeEnvironment.getApplication(), 1);
            TestBackend.idleUntil(() -> "DownloadError".equals(res.downloadMessage));
            assertFalse(res.isDownloaded());
        } finally {
            // Stopping with zero delay closes the server at once, even when an assertion has
            // failed.
            server.stop(0);
        }
    }
}
