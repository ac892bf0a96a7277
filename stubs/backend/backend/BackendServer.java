// Stand-in for the app's backend: answers ActionApi (POST /api/action/) from catalog.txt and serves each song's audio.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Form fields in, {"status":1,"data":[...]} out. Actions: 1005 categories, 1006 songs of cate_id,
 * 1001 songs whose name holds q, 1007 most downloaded, 1008 most viewed, 1003/1013 the song with
 * the given id. Lists are paged by page (from 1) and max_results; a page past the end is an
 * empty list. Unknown actions answer status 0.
 * Audio: GET /audio/name-id.wav, a short tone made from the song's id.
 */
public class BackendServer implements HttpHandler {
    public static final int PORT = 8077;

    // C rows: id, name, view_count. S rows: id, cate_id, view_count, download_count, name.
    public final List<String[]> categories = new ArrayList<>();
    public final List<String[]> songs = new ArrayList<>();

    public BackendServer(List<String> lines) {
        for (String line : lines) {
            String[] row = line.split("\t");
            if (row[0].equals("C")) {
                categories.add(row);
            } else if (row[0].equals("S")) {
                songs.add(row);
            }
        }
    }

    /** Usage: java stubs/backend/backend/BackendServer.java [port] [catalog file] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, args.length > 1 ? args[1] : "stubs/backend/catalog.txt");
        System.out.println("Backend stand-in at http://127.0.0.1:" + port + "/api/action/");
    }

    public static HttpServer start(int port, String catalog) throws IOException {
        BackendServer backend = new BackendServer(Files.readAllLines(Paths.get(catalog), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", backend);
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        if (path.startsWith("/audio/")) {
            for (String[] song : songs) {
                if (path.equals("/audio/" + fileName(song))) {
                    body = wav(Integer.parseInt(song[1]));
                    type = "audio/wav";
                }
            }
        } else if (path.startsWith("/api/action")) {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            body = answer(params, base).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/mad.json")) {
            // the house-ad (MAD) server: no house ads to offer
            body = "{\"status\":1,\"data\":[]}".getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    public String answer(Map<String, String> params, String base) {
        int action = number(params.get("action_id"), 0);
        List<String[]> rows = new ArrayList<>();
        switch (action) {
            case 1005:
                rows.addAll(categories);
                break;
            case 1006:
                for (String[] song : songs) {
                    if (song[2].equals(params.get("cate_id"))) {
                        rows.add(song);
                    }
                }
                break;
            case 1001:
                String q = params.containsKey("q") ? params.get("q").toLowerCase(Locale.ROOT) : "";
                for (String[] song : songs) {
                    if (song[5].toLowerCase(Locale.ROOT).contains(q)) {
                        rows.add(song);
                    }
                }
                break;
            case 1007:
            case 1008:
                rows.addAll(songs);
                int column = action == 1007 ? 4 : 3;
                rows.sort(Comparator.comparingInt((String[] song) -> -Integer.parseInt(song[column])));
                break;
            case 1003:
            case 1013:
                for (String[] song : songs) {
                    if (song[1].equals(params.get("id"))) {
                        rows.add(song);
                    }
                }
                break;
            default:
                return "{\"status\":0,\"data\":[]}";
        }
        int max = number(params.get("max_results"), Integer.MAX_VALUE);
        long from = Math.max(0, (long) (number(params.get("page"), 1) - 1) * max);
        StringBuilder json = new StringBuilder("{\"status\":1,\"data\":[");
        for (long i = from; i < rows.size() && i < from + max; i++) {
            String[] row = rows.get((int) i);
            json.append(i > from ? "," : "").append(row[0].equals("C")
                    ? "{\"id\":" + row[1] + ",\"name\":" + quote(row[2]) + ",\"view_count\":" + row[3] + "}"
                    : "{\"id\":" + row[1] + ",\"name\":" + quote(row[5]) + ",\"cate_id\":" + row[2]
                    + ",\"view_count\":" + row[3] + ",\"download_count\":" + row[4]
                    + ",\"url\":" + quote(base + "/audio/" + fileName(row)) + "}");
        }
        return json.append("]}").toString();
    }

    /** Unique per song and ends in an audio extension: the app keeps the file under this name. */
    public static String fileName(String[] song) {
        return song[5].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + song[1] + ".wav";
    }

    /** One second of 8 kHz, 8-bit mono sine; the pitch follows the song id. */
    public static byte[] wav(int id) {
        int rate = 8000;
        double frequency = 220 * Math.pow(2, (id % 24) / 12.0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        writeInt(out, 36 + rate, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, rate, 4);
        writeInt(out, rate, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        writeInt(out, rate, 4);
        for (int i = 0; i < rate; i++) {
            out.write((int) (128 + 100 * Math.sin(2 * Math.PI * frequency * i / rate)));
        }
        return out.toByteArray();
    }

    public static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }

    public static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int count; (count = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    public static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
