package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's servers, in-process on 127.0.0.1 (the JDK's HTTP server): the earbud
 * server (app.example: accounts, white noise, dialog backgrounds, products, shop, uploads,
 * feedback, firmware information, web pages), the AI account server (account.vendor.example:
 * accounts, uploads, feedback, authorised devices, charges, orders that stay unpaid, a trial that
 * is refused), the log upload server (api.example), the licence server (ai.vendor.example: always
 * refuses), the LLM services (openai.vendor.example chat and images, jiyao-api.xfyun.cn summaries:
 * answers computed from the request), WeChat sign-in (api.weixin.qq.com) and the AI web page
 * (ai.app.example/h6/). Requests are told apart by their original host (the Host header that the
 * app's app.server setting sends) and path. State is kept in memory for the run; lists come from
 * stand-in-data.json beside this file; images, the tone and firmware files it makes itself.
 *
 * start() runs it once per JVM on a free port and sets the system property app.server, which
 * points every HTTP client of the app at it. Tests read what reached it through the static
 * accessors (users, lastCode, feedback, uploads, logUploads, requests) and clear it with reset().
 */
public final class StandInServer {
    public static final String PROPERTY = "app.server";
    static final Gson GSON = new Gson();

    private static HttpServer http;
    private static String base;
    private static JsonObject data;

    static final Accounts EARBUD_USERS = new Accounts("app.example");
    static final Accounts AI_USERS = new Accounts("account.vendor.example");
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Received> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    private static final List<Received> LICENCE_CHECKS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Upload> UPLOADS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Upload> LOG_UPLOADS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Upload> FILES = new ConcurrentHashMap<>();
    private static final Map<String, Received> ORDERS = new ConcurrentHashMap<>();
    private static final Map<String, String> SUMMARIES = new ConcurrentHashMap<>();
    private static final Map<String, String> WECHAT_TOKENS = new ConcurrentHashMap<>();

    private StandInServer() {
    }

    /**
     * Starts the server once (on a free port of 127.0.0.1), sets app.server to it and returns its
     * base URL, e.g. http://127.0.0.1:41234.
     */
    public static synchronized String start() {
        if (http == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", StandInServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }));
                // Started from a daemon thread, so that its dispatcher thread is one too.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                http = server;
                base = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    /** The base URL, or null before start(). */
    public static String baseUrl() {
        return base;
    }

    /** Forgets every user, code, session, record, upload, order and summary. */
    public static void reset() {
        EARBUD_USERS.clear();
        AI_USERS.clear();
        REQUESTS.clear();
        FEEDBACK.clear();
        LICENCE_CHECKS.clear();
        UPLOADS.clear();
        LOG_UPLOADS.clear();
        FILES.clear();
        ORDERS.clear();
        SUMMARIES.clear();
        WECHAT_TOKENS.clear();
    }

    /** Registered users of both account servers (earbud first). */
    public static List<User> users() {
        List<User> all = EARBUD_USERS.list();
        all.addAll(AI_USERS.list());
        return all;
    }

    /** The user of that user name (phone or e-mail) on host (app.example or account.vendor.example). */
    public static User user(String host, String userName) {
        Accounts accounts = AI_USERS.host.equals(host) ? AI_USERS : EARBUD_USERS;
        synchronized (accounts) {
            return accounts.users.get(userName);
        }
    }

    /** The verification code last sent to userName (by either account server), as the user reads it. */
    public static String lastCode(String userName) {
        synchronized (AI_USERS) {
            String code = AI_USERS.codes.get(userName);
            if (code != null) {
                return code;
            }
        }
        synchronized (EARBUD_USERS) {
            return EARBUD_USERS.codes.get(userName);
        }
    }

    /** Feedback forms received (both servers), oldest first. */
    public static List<Received> feedback() {
        return copy(FEEDBACK);
    }

    /** Licence server requests received (every one was refused). */
    public static List<Received> licenceChecks() {
        return copy(LICENCE_CHECKS);
    }

    /** Pictures and files uploaded to the earbud and AI account servers, oldest first. */
    public static List<Upload> uploads() {
        return copy(UPLOADS);
    }

    /** Log archives uploaded to the log server (api.example), oldest first. */
    public static List<Upload> logUploads() {
        return copy(LOG_UPLOADS);
    }

    /** Every request as "METHOD host path", oldest first. */
    public static List<String> requests() {
        return copy(REQUESTS);
    }

    private static <T> List<T> copy(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    // ---- HTTP ----

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange);
            REQUESTS.add(req.method + " " + req.host + req.path);
            reply = route(req);
            if (reply == null) {
                reply = new Reply(404, "application/json", GSON.toJson(fail(404, "no such call: " + req.path)));
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    private static Reply route(Req req) {
        if (req.path.startsWith("/files/")) {
            return file(req.path.substring("/files/".length()));
        }
        String route = req.path.startsWith("/index.php/home/") ? req.path.substring("/index.php/home/".length()) : req.path;
        Object json;
        switch (req.host) {
            case "app.example":
                if (route.startsWith("web/")) {
                    return page(route.substring(4), req.field("lang", "en"));
                }
                json = route.startsWith("user/") ? EARBUD_USERS.handle(route, req) : Content.earbud(route, req);
                break;
            case "account.vendor.example":
            case "api.example":
                json = route.startsWith("user/") || route.startsWith("account/") ? AI_USERS.handle(route, req) : Content.ai(route, req);
                break;
            case "ai.vendor.example":
                LICENCE_CHECKS.add(new Received(req));
                json = Content.licenceRefused(req);
                break;
            case "openai.vendor.example":
                json = Content.openAi(req);
                break;
            case "jiyao-api.xfyun.cn":
                json = Content.summary(req);
                break;
            case "api.weixin.qq.com":
                json = Content.weChat(req);
                break;
            case "ai.app.example":
                return req.path.startsWith("/h6") ? new Reply(200, "text/html; charset=utf-8", Media.page("AI assistant",
                        "Assistant page for user " + req.field("userId", "guest") + " (" + req.field("lang", "en") + ")")) : null;
            default:
                json = null;
        }
        if (json instanceof Status) {
            return new Reply(((Status) json).status, "application/json; charset=utf-8", GSON.toJson(((Status) json).body));
        }
        return json == null ? null : new Reply(200, "application/json; charset=utf-8", GSON.toJson(json));
    }

    private static Reply page(String name, String lang) {
        boolean zh = lang.startsWith("zh");
        switch (name) {
            case "about":
                return new Reply(200, "text/html; charset=utf-8", Media.page(zh ? "关于我们" : "About us",
                        zh ? "耳机与 AI 助手应用。" : "The earbuds and AI assistant app."));
            case "agreement":
                return new Reply(200, "text/html; charset=utf-8", Media.page(zh ? "用户协议" : "User agreement",
                        zh ? "使用本应用即表示同意本协议。" : "Using the app means agreeing to these terms."));
            case "privacy":
                return new Reply(200, "text/html; charset=utf-8", Media.page(zh ? "隐私政策" : "Privacy policy",
                        zh ? "我们只保存提供服务所需的数据。" : "We keep only the data the service needs."));
            default:
                return null;
        }
    }

    /** A file the server holds (uploads) or makes: img/NAME.png, audio/NAME.wav, fw/NAME, page/NAME.html. */
    private static Reply file(String name) {
        Upload upload = FILES.get(name);
        if (upload != null) {
            return new Reply(200, upload.contentType == null ? "application/octet-stream" : upload.contentType, upload.bytes);
        }
        String stem = name.substring(name.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
        if (name.startsWith("img/") && name.endsWith(".png")) {
            // img/RRGGBB-....png is that colour (generated images); other names pick theirs.
            boolean rgb = stem.matches("[0-9a-f]{6}-.*");
            return new Reply(200, "image/png", Media.png(rgb ? Integer.parseInt(stem.substring(0, 6), 16) : Media.colourOf(stem), 64));
        }
        if (name.startsWith("audio/") && name.endsWith(".wav")) {
            return new Reply(200, "audio/wav", Media.wav(stem));
        }
        if (name.startsWith("fw/")) {
            byte[] bytes = new byte[4096];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (stem.charAt(i % stem.length()) + i / stem.length());
            }
            return new Reply(200, "application/octet-stream", bytes);
        }
        if (name.startsWith("page/")) {
            return new Reply(200, "text/html; charset=utf-8", Media.page(stem, "The " + stem + " page."));
        }
        return null;
    }

    /** Keeps an uploaded part under files/upload/ and returns its URL. */
    static Upload keep(Req req, Part part, List<Upload> into) {
        if (part == null || part.bytes.length == 0) {
            return null;
        }
        String fileName = part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload/" + (FILES.size() + 1) + "/" + fileName;
        Upload upload = new Upload(req.host, req.path, part.name, part.fileName, part.contentType, part.bytes, base + "/files/" + name);
        FILES.put(name, upload);
        into.add(upload);
        return upload;
    }

    static List<Upload> uploadList() {
        return UPLOADS;
    }

    static List<Upload> logUploadList() {
        return LOG_UPLOADS;
    }

    static List<Received> feedbackList() {
        return FEEDBACK;
    }

    static Map<String, Received> orders() {
        return ORDERS;
    }

    static Map<String, String> summaries() {
        return SUMMARIES;
    }

    static Map<String, String> weChatTokens() {
        return WECHAT_TOKENS;
    }

    /** The list named in the data file, with its files/... paths made URLs of this server. */
    static synchronized JsonArray list(String name) {
        if (data == null) {
            data = load();
        }
        JsonElement list = data.get(name);
        return list == null ? new JsonArray() : absolute(list.deepCopy()).getAsJsonArray();
    }

    private static JsonObject load() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (; dir != null; dir = dir.getParentFile()) {
            File file = new File(dir, "stubs/server/stand-in-data.json");
            if (file.isFile()) {
                try {
                    return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("stubs/server/stand-in-data.json not found above " + System.getProperty("user.dir"));
    }

    private static JsonElement absolute(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i)));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + "/" + element.getAsString());
        }
        return element;
    }

    static String fileUrl(String name) {
        return base + "/files/" + name;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", 0);
        reply.put("message", "success");
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errorCode", code);
        reply.put("message", message);
        reply.put("data", null);
        return reply;
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    // ---- what tests read ----

    /** A user of one of the account servers; the password is the one the app sent (hashed by the app). */
    public static final class User {
        public final transient String host;
        public String uid;
        public String uuid;
        public String openId;
        public String userName;
        public String nickName;
        public String email;
        public String iconUrl;
        public transient String password;
        public transient String areaCode;

        User(String host) {
            this.host = host;
        }
    }

    /** A form the server received: its host, path and fields (a repeated field keeps each value). */
    public static final class Received {
        public final String host;
        public final String path;
        public final Map<String, List<String>> fields;

        Received(Req req) {
            this.host = req.host;
            this.path = req.path;
            this.fields = req.fields();
        }

        /** The field's first value, or null. */
        public String field(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    /** An uploaded file: where it was sent, its part's name, file name and type, bytes, and the URL that serves it. */
    public static final class Upload {
        public final String host;
        public final String path;
        public final String part;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        public final String url;

        Upload(String host, String path, String part, String fileName, String contentType, byte[] bytes, String url) {
            this.host = host;
            this.path = path;
            this.part = part;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.url = url;
        }
    }

    // ---- requests ----

    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request: method, original host, path, query and form fields, multipart parts, JSON body, token. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final String token;
        final byte[] body;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath();
            token = exchange.getRequestHeaders().getFirst("token");
            try (java.io.InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            } else if (type != null && type.startsWith("multipart/")) {
                parseParts(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        private static void parseForm(String text, Map<String, List<String>> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        private void parseParts(String boundary) {
            byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, mark, 0);
            while (at >= 0) {
                int start = at + mark.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int next = indexOf(body, mark, start);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0 || headersEnd > next) {
                    break;
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = header(headers, "name");
                String fileName = header(headers, "filename");
                String type = headers.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                parts.add(new Part(name, fileName, type.equals(headers) ? null : type.trim(), content));
                if (fileName == null && name != null) {
                    form.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String header(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] target, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
                for (int j = 0; j < target.length; j++) {
                    if (data[i + j] != target[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** A form field, else a query parameter, else null. */
        String field(String name) {
            List<String> values = form.containsKey(name) ? form.get(name) : query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String field(String name, String otherwise) {
            String value = field(name);
            return value == null ? otherwise : value;
        }

        /** The uploaded part of that name (the first file part when name is null). */
        Part part(String name) {
            for (Part part : parts) {
                if (name == null ? part.fileName != null : name.equals(part.name)) {
                    return part;
                }
            }
            return null;
        }

        /** The body as JSON (an empty object when it is none). */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        Map<String, List<String>> fields() {
            Map<String, List<String>> all = new LinkedHashMap<>(query);
            all.putAll(form);
            return all;
        }
    }

    /** A JSON reply with an HTTP status other than 200. */
    static final class Status {
        final int status;
        final Object body;

        Status(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }
}
