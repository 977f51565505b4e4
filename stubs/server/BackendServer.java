// Stand-in for the app's backend (its hosts can't be had): a small HTTP server that builds the
// group list of POST /V2/PicBlend/getGroupMattingNews from the folders of its data folder and
// serves their files. It does not read the request body (the app encrypts it with a key whose
// private half is not here). Run: java stubs/server/BackendServer.java stubs/server/data 8080
//
// Data folder: one folder per group, "<sort_num>_<name>" (icon.png = group icon); in it one folder
// per material, named after the material: image.png (its picture; its size gives image_w_h),
// rawimg.png (optional, the picture of a video), data/ (the effect's files, served zipped as
// data.zip; a data/main_fg.mp4 makes the material a "Video" one).
//
// Sticker store (GET /V2/Sticker/getStickerList): one pack per folder of the stickers folder beside
// the data folder: icon.png and the stickers 1.png .. N.png, served zipped as 1.data .. N.data.
// Font list (POST .../getFontList): the names of the files of the fonts folder beside it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args.length > 0 ? args[0] : "stubs/server/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("backend on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves dataDir on 127.0.0.1:port (0 = a free port) until stopped. */
    public static HttpServer start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/V2/PicBlend/getGroupMattingNews", ex -> {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/";
            send(ex, 200, "application/json", groups(dataDir, base).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", ex -> {
            String path = ex.getRequestURI().getPath().substring("/files/".length());
            File file = new File(dataDir, path).getCanonicalFile();
            if (!file.getPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (file.getName().equals("data.zip") && new File(file.getParentFile(), "data").isDirectory()) {
                send(ex, 200, "application/zip", zip(new File(file.getParentFile(), "data")));
            } else if (file.isFile()) {
                send(ex, 200, file.getName().endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        });
        File stickers = new File(dataDir.getAbsoluteFile().getParentFile(), "stickers");
        server.createContext("/V2/Sticker/getStickerList", ex -> {
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/sticker/";
            String list = Base64.getEncoder().encodeToString(stickerList(stickers, base).getBytes(StandardCharsets.UTF_8));
            send(ex, 200, "application/json", ("{\"status\":200,\"data\":\"STK01" + list + "\"}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/sticker/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/sticker/".length());
            File pack = new File(stickers, name.replace(".zip", "").replace("/icon.png", ""));
            if (!Arrays.asList(sorted(stickers)).contains(pack)) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (name.endsWith(".zip")) {
                send(ex, 200, "application/zip", zip(pack, ".png", ".data"));
            } else {
                send(ex, 200, "image/png", Files.readAllBytes(new File(pack, "icon.png").toPath()));
            }
        });
        File backgrounds = new File(dataDir.getAbsoluteFile().getParentFile(), "background");
        server.createContext("/material/background/", ex -> {
            File group = new File(backgrounds, ex.getRequestURI().getPath().substring("/material/background/".length()).replace(".zip", ""));
            if (!Arrays.asList(sorted(backgrounds)).contains(group)) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/zip", zip(group));
            }
        });
        server.createContext("/single_material_src/public/material/getFontList", ex -> {
            StringBuilder json = new StringBuilder("{\"status\":200,\"data\":[");
            File[] fonts = new File(dataDir.getAbsoluteFile().getParentFile(), "fonts").listFiles(File::isFile);
            for (int i = 0; fonts != null && i < fonts.length; i++) {
                json.append(i == 0 ? "" : ",").append("{\"name\":").append(quote(fonts[i].getName())).append("}");
            }
            send(ex, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** {status, server_time, data:[groups]}, groups in folder-name order. */
    static String groups(File dataDir, String base) throws IOException {
        StringBuilder json = new StringBuilder("{\"status\":200,\"server_time\":" + System.currentTimeMillis() / 1000 + ",\"data\":[");
        int groupId = 0, materialId = 0;
        for (File group : sorted(dataDir)) {
            String[] sortName = group.getName().split("_", 2);
            json.append(groupId == 0 ? "" : ",").append("{\"id\":").append(++groupId)
                    .append(",\"name\":").append(quote(sortName[1])).append(",\"desc\":\"\",\"statue\":1")
                    .append(",\"icon\":").append(quote(base + group.getName() + "/icon.png"))
                    .append(",\"sort_num\":").append(Integer.parseInt(sortName[0])).append(",\"material\":[");
            int position = 0;
            for (File material : sorted(group)) {
                String url = base + group.getName() + "/" + material.getName() + "/";
                boolean video = new File(material, "data/main_fg.mp4").isFile();
                int[] size = pngSize(new File(material, "image.png"));
                json.append(position == 0 ? "" : ",").append("{\"id\":").append(++materialId)
                        .append(",\"uniqid\":").append(quote(material.getName()))
                        .append(",\"name\":").append(quote(material.getName()))
                        .append(",\"type\":").append(quote(video ? "Video" : "Image"))
                        .append(",\"image\":").append(quote(url + "image.png"))
                        .append(",\"rawimg\":").append(quote(url + (new File(material, "rawimg.png").isFile() ? "rawimg.png" : "image.png")))
                        .append(",\"image_w_h\":").append(quote(size[0] + "_" + size[1]))
                        .append(",\"data_zip\":").append(quote(url + "data.zip"))
                        .append(",\"data_number\":1,\"data_size\":0,\"desc\":\"\",\"position\":").append(++position)
                        .append(",\"min_version\":\"\",\"max_version\":\"\",\"country_code\":\"\"")
                        .append(",\"is_hot\":0,\"is_new\":0,\"is_rec\":0,\"is_paid\":0,\"is_lock\":0,\"statue\":1}");
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }

    /** The store list: one group whose contents are the packs, in folder-name order. */
    static String stickerList(File stickers, String base) throws IOException {
        StringBuilder json = new StringBuilder("{\"groups\":[{\"id\":\"1\",\"name\":\"Stickers\",\"unique_name\":\"sticker\",\"order\":0,\"icon\":\"\",\"contents\":[");
        File[] packs = sorted(stickers);
        for (int i = 0; i < packs.length; i++) {
            String name = packs[i].getName();
            File[] pngs = packs[i].listFiles(f -> f.getName().matches("\\d+\\.png"));
            json.append(i == 0 ? "" : ",").append("{\"name\":").append(quote(name))
                    .append(",\"unique_name\":").append(quote("sticker_" + name))
                    .append(",\"icon\":").append(quote(base + name + "/icon.png"))
                    .append(",\"zip\":").append(quote(base + name + ".zip"))
                    .append(",\"size\":").append(zip(packs[i], ".png", ".data").length)
                    .append(",\"backup_1\":").append(quote(String.valueOf(pngs.length)))
                    .append(",\"backup_2\":\"1\"}");
        }
        return json.append("]}]}").toString();
    }

    static File[] sorted(File dir) {
        File[] files = dir.listFiles(File::isDirectory);
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Width and height from a PNG's IHDR chunk; 0_0 when there is no such file. */
    static int[] pngSize(File png) throws IOException {
        if (!png.isFile()) return new int[]{0, 0};
        try (DataInputStream in = new DataInputStream(new FileInputStream(png))) {
            in.skipBytes(16);
            return new int[]{in.readInt(), in.readInt()};
        }
    }

    static byte[] zip(File dir) throws IOException {
        return zip(dir, "", "");
    }

    /** The files of dir (with from: only those named <number><from>, that ending made to). */
    static byte[] zip(File dir, String from, String to) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : dir.listFiles(f -> f.isFile() && (from.isEmpty() || f.getName().matches("\\d+" + Pattern.quote(from))))) {
                String name = file.getName();
                zip.putNextEntry(new ZipEntry(name.substring(0, name.length() - from.length()) + to));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
