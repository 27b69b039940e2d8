// Stand-in for the app's backend, written for this project: one small HTTP server for all the app's hosts,
// answering index.php?m=NAME from data held in memory and serving uploaded files, and the files of stubs/server/web, back.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One endpoint: the request's parameters (query and form) and its file parts give the JSON answer. */
    public interface Endpoint {
        String answer(Map<String, String> params, Map<String, Upload> files);
    }

    /** A file part of a multipart request. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The folder whose files (the ad page, the banner images, the other apps' APKs) are served at their paths. */
    static final String WEB_FOLDER = "stubs/server/web";

    private static BackendServer running;

    final UserStore users = new UserStore();
    /** The latest release the version check (m=getDownLoadMsg) reports; the app's own versionCode is 1. */
    final Map<String, Object> release = Json.object(
            "update_content", "", "versionCode", "1", "versionName", "1.0", "must", "0", "url", "");
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The endpoints that answer an HTML page instead of JSON. */
    private final Set<String> pages = new HashSet<>();
    private final Map<String, byte[]> storedFiles = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
        new AccountEndpoints(this);
        new MatchEndpoints(this);
        new WorldCupEndpoints(this);
        new ProfileEndpoints(this);
        new FieldEndpoints(this);
        new FriendEndpoints(this);
        new ClubEndpoints(this);
        new PageEndpoints(this);
    }

    /** Starts the server once per JVM, on api.service.example (as the hosts file resolves it), port backend.port (80). */
    public static synchronized BackendServer start() {
        if (running == null) {
            BackendServer server = new BackendServer();
            try {
                server.open(InetAddress.getByName("api.service.example"), Integer.getInteger("backend.port", 80));
            } catch (IOException e) {
                throw new IllegalStateException("backend server could not start", e);
            }
            running = server;
        }
        return running;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds endpoint m=name that reads form parameters only. */
    void on(String name, Function<Map<String, String>, String> handler) {
        endpoints.put(name, (params, files) -> handler.apply(params));
    }

    /** The records of a tab-separated data file: its lines but blank ones and # comments, split at each tab. */
    static List<String[]> records(String file, String what) {
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(what + " file unreadable: " + file, e);
        }
        List<String[]> records = new ArrayList<>();
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            records.add(line.split("\t", -1));
        }
        return records;
    }

    /** Adds endpoint m=name that answers an HTML page (for a web view) from form parameters. */
    void onPage(String name, Function<Map<String, String>, String> handler) {
        on(name, handler);
        pages.add(name);
    }

    /** Adds endpoint m=name that also reads the file parts of a multipart request. */
    void onUpload(String name, Endpoint handler) {
        endpoints.put(name, handler);
    }

    /**
     * Makes the version check offer a release: its versionCode, its update text, whether it is forced, and its APK,
     * served back at the release's url (no APK: no url).
     */
    public synchronized void publishRelease(int versionCode, String content, boolean must, byte[] apk) {
        String path = "/app/qiuyou-" + versionCode + ".apk";
        if (apk != null) storeFile(path, apk);
        release.putAll(Json.object("update_content", content, "versionCode", String.valueOf(versionCode),
                "versionName", versionCode + ".0", "must", must ? "1" : "0",
                "url", apk == null ? "" : "http://files.example" + path));
    }

    /** Whether a file is kept at path. */
    synchronized boolean hasFile(String path) {
        return storedFiles.containsKey(path);
    }

    /** Keeps bytes to be served by GET at path (e.g. "/upload/a.jpg") on any host. */
    synchronized void storeFile(String path, byte[] bytes) {
        storedFiles.put(path, bytes);
    }

    private void open(InetAddress address, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(address, port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-http");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.endsWith("index.php")) {
                answerApi(exchange, body);
                return;
            }
            byte[] file;
            synchronized (this) {
                file = storedFiles.get(path);
            }
            Path webFile = Paths.get(WEB_FOLDER + path);
            if (file == null && Files.isRegularFile(webFile)) file = Files.readAllBytes(webFile);
            if (file != null && "GET".equals(exchange.getRequestMethod())) {
                send(exchange, 200, contentTypeOf(path), file);
            } else {
                send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answerApi(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, String> params = parseUrlEncoded(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8);
        String name = params.remove("m");
        Map<String, Upload> files = new HashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String lowerType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (lowerType.startsWith("multipart/form-data")) {
            parseMultipart(body, headerParam(contentType, "boundary"), params, files);
        } else if (body.length > 0) {
            Charset charset = charsetOf(contentType);
            params.putAll(parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), charset));
        }
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            System.err.println("backend: no endpoint for m=" + name);
            send(exchange, 404, "text/plain", ("no endpoint m=" + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json;
        synchronized (this) {
            json = endpoint.answer(params, files);
        }
        String type = pages.contains(name) ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8";
        send(exchange, 200, type, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String contentTypeOf(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".html")) return "text/html; charset=UTF-8";
        if (lower.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** Decodes a=1&b=2 (the text holds the raw bytes as ISO-8859-1 or plain ASCII) with the given charset. */
    private static Map<String, String> parseUrlEncoded(String text, Charset charset) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, charset), URLDecoder.decode(value, charset));
        }
        return map;
    }

    private static Charset charsetOf(String contentType) {
        String name = headerParam(contentType, "charset");
        try {
            return name == null ? StandardCharsets.UTF_8 : Charset.forName(name);
        } catch (RuntimeException e) {
            return StandardCharsets.UTF_8;
        }
    }

    /** A parameter of a header value such as: form-data; name="image"; filename="photo.jpg". */
    private static String headerParam(String header, String param) {
        if (header == null) return null;
        Matcher m = Pattern.compile("(?i)(?:^|;)\\s*" + param + "\\s*=\\s*(\"([^\"]*)\"|[^;\\s]*)").matcher(header);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    /** Splits a multipart/form-data body: text parts go to params, file parts (with a filename) to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Upload> files) {
        if (boundary == null) return;
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter may open the body without a CRLF before it.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        int delimiterLength = delimiter.length - 2;
        while (pos >= 0) {
            int start = pos + delimiterLength;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, next);
            String disposition = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String headerName = line.substring(0, colon).trim();
                if (headerName.equalsIgnoreCase("Content-Disposition")) disposition = line.substring(colon + 1);
                if (headerName.equalsIgnoreCase("Content-Type")) partType = line.substring(colon + 1).trim();
            }
            String name = headerParam(disposition, "name");
            String fileName = headerParam(disposition, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(fileName, partType, content));
                } else {
                    params.put(name, new String(content, charsetOf(partType)));
                }
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
