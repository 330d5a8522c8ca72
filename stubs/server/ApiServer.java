// Stand-in for the app's API server (the base URL in the api_base_url string resource).
// A small working server on the JDK's com.sun.net.httpserver, no dependencies. Every answer is
// computed from the data file feeds.json; images are one placeholder PNG.
// Run from the repo root: java stubs/server/ApiServer.java [port] [data file]
// (default port 18089 on the loopback address; default data file stubs/server/feeds.json,
// else ./feeds.json).
//
// GET /feeds, /{categories|brands|events|decorations|fabrics}/{id}/feeds
//     first page: the 8 newest feeds, newest first
//     ?old_timestamp=T     the next 8 feeds strictly older than T, newest first
//     ?recent_timestamp=T  up to 8 feeds strictly newer than T, oldest first (the app inserts
//                          each one at the top, so the list ends up newest first)
//     -> {"status":"1","data":[...],"recent_timestamp":newest date,"old_timestamp":oldest date}
//        (both "" for an empty page); an unknown id -> {"status":"0","message":"..."}
// GET /categories (count = feeds carrying the category), GET /brands
// GET /images/<anything> -> placeholder.png
// Cursors are date_created values ("yyyy-MM-dd HH:mm:ss"); that format sorts as text.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    static final int PAGE_SIZE = 8;
    static final Map<String, String> FEED_KEYS = Map.of("categories", "category", "brands", "brand",
            "events", "event", "decorations", "decoration", "fabrics", "fabric");

    static Map<String, Object> data;
    static String base;
    static byte[] png;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/feeds.json");
        if (!Files.exists(file)) file = Path.of("feeds.json");
        data = asMap(new Json(Files.readString(file)).value());
        png = Files.readAllBytes(file.resolveSibling("placeholder.png"));
        base = "http://localhost:" + port + "/";
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.out.println("ApiServer listening on " + base + " with " + list("feeds").size() + " feeds from " + file);
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String[] p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (p[0].equals("images")) {
                send(ex, 200, "image/png", png);
            } else if (p.length == 1 && p[0].equals("feeds")) {
                json(ex, 200, feeds(null, 0, query));
            } else if (p.length == 1 && p[0].equals("categories")) {
                json(ex, 200, ok(categories()));
            } else if (p.length == 1 && p[0].equals("brands")) {
                json(ex, 200, ok(brands()));
            } else if (p.length == 3 && FEED_KEYS.containsKey(p[0]) && p[2].equals("feeds")) {
                Map<String, Object> item = find(p[0], p[1]);
                json(ex, 200, item == null
                        ? error("No " + FEED_KEYS.get(p[0]) + " with id " + p[1])
                        : feeds(FEED_KEYS.get(p[0]), num(item.get("id")), query));
            } else {
                json(ex, 404, error("Not found: " + ex.getRequestURI().getPath()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, error("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** One page of feeds, all of them or those whose field key holds id. */
    static Map<String, Object> feeds(String key, long id, Map<String, String> query) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : list("feeds")) {
            Map<String, Object> f = asMap(o);
            Object v = key == null ? null : f.get(key);
            if (key == null || (v instanceof List ? ((List<?>) v).contains(id) : v != null && num(v) == id)) all.add(f);
        }
        all.sort((a, b) -> date(b).compareTo(date(a)));
        List<Map<String, Object>> page = new ArrayList<>();
        String old = query.get("old_timestamp"), recent = query.get("recent_timestamp");
        if (old != null) {
            for (Map<String, Object> f : all) if (date(f).compareTo(old) < 0 && page.size() < PAGE_SIZE) page.add(f);
        } else if (recent != null) {
            for (int i = all.size() - 1; i >= 0; i--) {
                if (date(all.get(i)).compareTo(recent) > 0 && page.size() < PAGE_SIZE) page.add(all.get(i));
            }
        } else {
            page.addAll(all.subList(0, Math.min(PAGE_SIZE, all.size())));
        }
        List<Object> out = new ArrayList<>();
        String newest = "", oldest = "";
        for (Map<String, Object> f : page) {
            out.add(feed(f));
            if (newest.isEmpty() || date(f).compareTo(newest) > 0) newest = date(f);
            if (oldest.isEmpty() || date(f).compareTo(oldest) < 0) oldest = date(f);
        }
        Map<String, Object> answer = ok(out);
        answer.put("recent_timestamp", newest);
        answer.put("old_timestamp", oldest);
        return answer;
    }

    static Map<String, Object> feed(Map<String, Object> f) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", f.get("id"));
        o.put("title", f.get("title"));
        o.put("thumbnail", image(f));
        o.put("price", f.get("price"));
        o.put("shoplink", shop(f));
        o.put("date_created", date(f));
        List<Object> cats = new ArrayList<>();
        for (Object id : (List<?>) f.get("category")) cats.add(ref(find("categories", id), true));
        o.put("category", cats);
        for (String k : new String[] {"event", "brand", "decoration", "fabric"}) {
            if (f.get(k) != null) o.put(k, ref(find(k + "s", f.get(k)), k.equals("brand")));
        }
        return o;
    }

    static List<Object> categories() {
        List<Object> out = new ArrayList<>();
        for (Object o : list("categories")) {
            Map<String, Object> c = asMap(o);
            int count = 0;
            for (Object f : list("feeds")) if (((List<?>) asMap(f).get("category")).contains(c.get("id"))) count++;
            Map<String, Object> item = ref(c, true);
            item.put("description", c.get("description"));
            item.put("count", count);
            out.add(item);
        }
        return out;
    }

    static List<Object> brands() {
        List<Object> out = new ArrayList<>();
        for (Object o : list("brands")) {
            Map<String, Object> b = asMap(o);
            Map<String, Object> item = ref(b, true);
            item.put("description", b.get("description"));
            item.put("website_url", shop(b));
            out.add(item);
        }
        return out;
    }

    static Map<String, Object> ref(Map<String, Object> item, boolean withThumbnail) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", item.get("id"));
        o.put("name", item.get("name"));
        if (withThumbnail) o.put("thumbnail", image(item));
        return o;
    }

    static Map<String, Object> find(String list, Object id) {
        for (Object o : list(list)) {
            if (String.valueOf(asMap(o).get("id")).equals(String.valueOf(id))) return asMap(o);
        }
        return null;
    }

    static String image(Map<String, Object> item) {
        return base + "images/" + item.get("image") + ".png";
    }

    static String shop(Map<String, Object> item) {
        String slug = (String) item.get("shop");
        return slug == null || slug.isEmpty() ? "" : base + "shop/" + slug;
    }

    static String date(Map<String, Object> f) {
        return (String) f.get("date");
    }

    static Map<String, Object> ok(List<Object> items) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", "1");
        o.put("data", items);
        return o;
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", "0");
        o.put("message", message);
        return o;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static void json(HttpExchange ex, int code, Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, body);
        send(ex, code, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static void write(StringBuilder sb, Object v) {
        if (v instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                write(sb, e.getKey());
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                sb.append(sep);
                write(sb, o);
                sep = ",";
            }
            sb.append(']');
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else {
            sb.append(v);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    static List<?> list(String key) {
        return (List<?>) data.get(key);
    }

    static long num(Object o) {
        try {
            return o instanceof Long ? (Long) o : Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return Long.MIN_VALUE;
        }
    }

    /** Minimal recursive-descent JSON reader: objects, arrays, strings, integers, true/false/null. */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    skip();
                    String k = string();
                    skip();
                    expect(':');
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("'}' expected at " + i);
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("']' expected at " + i);
                return l;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && "+-0123456789.eEtruefalsn".indexOf(s.charAt(i)) >= 0) i++;
            String w = s.substring(start, i);
            if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
            if (w.equals("null")) return null;
            return Long.parseLong(w);
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { sb.append(c); continue; }
                c = s.charAt(i++);
                if (c == 'u') { sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else sb.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
            return sb.toString();
        }

        void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("'" + c + "' expected at " + (i - 1));
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
