// Stand-in for the app's HTTP back end (its servers can't be had here): one small HTTP server on
// 127.0.0.1 and a free port. It keeps in memory what the app posts and answers each path the app
// calls in the shape its callback reads: {"status", "message", "data"} (ResponseApiRetrofit).
// Used by the tests and the start only; pointAppAt() sets the app's Utils.baseURL* fields to it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackEnd {
    /** What a handler sees of a request. */
    public static final class Request {
        public String method;
        public String path;
        /** Values of the {placeholders} of the matched route, in order. */
        public final List<String> params = new ArrayList<>();
        /** Form fields, query parameters and the text parts of a multipart body. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Top-level members of a JSON body. */
        public final Map<String, Object> json = new LinkedHashMap<>();
        /** File parts of a multipart body, by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String field(String name) {
            String value = fields.get(name);
            if (value == null && json.get(name) != null) value = String.valueOf(json.get(name));
            return value;
        }
    }

    /** A reply: data for a success, or a non-empty message the app shows. */
    public static final class Reply {
        public String status = "success";
        public String message = "";
        public Object data = new LinkedHashMap<String, Object>();
        /** The HTTP status, for the calls that read only it. */
        public transient int code = 200;
        /** A reply that is not the envelope (a bare JSON value), where the call reads one. */
        public transient Object body;

        public static Reply data(Map<String, ?> data) {
            Reply reply = new Reply();
            reply.data = data;
            return reply;
        }

        public static Reply message(String message) {
            Reply reply = new Reply();
            reply.message = message;
            return reply;
        }
    }

    public interface Handler {
        Reply handle(Request request);
    }

    private static BackEnd shared;

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Every request received, oldest first ("METHOD path"). */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** The back end's settings (version accepted, chat app id, ...), set by a test or the start. */
    public final Map<String, String> settings = new ConcurrentHashMap<>();
    /** What the app posted, by kind (users, devices, ...). */
    public final Map<String, Map<String, Map<String, Object>>> store = new ConcurrentHashMap<>();

    private BackEnd() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        Routes.register(this);
    }

    /** The one server of this process, started on first use. */
    public static synchronized BackEnd shared() {
        if (shared == null) {
            try {
                shared = new BackEnd();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets every static String field of the class whose name starts with baseURL or webSocket. */
    public void pointAppAt(Class<?> utils) {
        for (Field field : utils.getDeclaredFields()) {
            String name = field.getName();
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) continue;
            try {
                if (name.startsWith("baseURL")) field.set(null, url() + "api/");
                else if (name.startsWith("webSocket")) field.set(null, url().replace("http:", "ws:"));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Forgets what was posted and the log; settings stay. */
    public void reset() {
        store.clear();
        log.clear();
    }

    public Map<String, Map<String, Object>> table(String kind) {
        return store.computeIfAbsent(kind, k -> new ConcurrentHashMap<>());
    }

    /** A registered user, as the sign-up routes store one, with its phone, password and token. */
    public Map<String, Object> newUser(String name, String phone, String password) {
        Map<String, Object> user = AccountRoutes.newUser(this, name, "");
        user.put("numerotele", phone);
        user.put("password", password);
        user.put("token", FeedRoutes.newId());
        return user;
    }

    /** Adds a route; {name} matches one path segment. */
    public void on(String template, Handler handler) {
        routes.put(template, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        log.add(request.method + " " + request.path);
        parseQuery(exchange.getRequestURI().getRawQuery(), request.fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.fields);
        } else if (type.startsWith("application/json") && body.length > 0) {
            request.json.putAll(new Gson().fromJson(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)), Map.class));
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request);
        }
        Handler handler = match(request);
        int code = 200;
        Object answer;
        if (handler == null) {
            code = 404;
            answer = Reply.message("no route " + request.path);
        } else {
            Reply reply = handler.handle(request);
            code = reply.code;
            answer = reply.body != null ? reply.body : reply;
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Handler match(Request request) {
        String[] path = request.path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] template = route.getKey().split("/");
            if (template.length != path.length) continue;
            List<String> params = new ArrayList<>();
            boolean same = true;
            for (int i = 0; i < path.length && same; i++) {
                if (template[i].startsWith("{")) params.add(path[i]);
                else same = template[i].equals(path[i]);
            }
            if (same) {
                request.params.addAll(params);
                return route.getValue();
            }
        }
        return null;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
