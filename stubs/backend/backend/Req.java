/*
 * Part of the backend stand-in (see Backend): one request, read as the app's Retrofit services
 * send it — query string, form fields, a JSON body or multipart parts — and the user its token
 * names.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    /** A file part of a multipart upload. */
    public static final class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern TOKEN = Pattern.compile("token=\"?([^\"]+)\"?");

    public final String method;
    public final String path;
    /** Query string, form fields and multipart text parts, by name, case-insensitively. */
    private final Map<String, List<String>> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final List<Upload> uploads = new ArrayList<>();
    public JsonElement json;
    public String token;
    /** The token retrofit/TokenAuthenticator adds when it retries a refused call. */
    String refreshToken;
    public JsonObject user;

    private Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        req.addForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                req.addForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                req.addMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            Matcher m = TOKEN.matcher(auth);
            if (m.find()) req.token = m.group(1);
        }
        req.refreshToken = exchange.getRequestHeaders().getFirst("Authorization_Token");
        return req;
    }

    /** First value of a query, form or multipart field, else the same key of a JSON body. */
    public String str(String name) {
        List<String> values = params.get(name);
        if (values != null && !values.isEmpty()) return values.get(0);
        JsonElement e = Json.get(body(), name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Whether the request names the field at all. */
    public boolean has(String name) {
        return params.containsKey(name) || Json.get(body(), name) != null;
    }

    public Long lng(String name) {
        String s = str(name);
        return s == null || s.isEmpty() ? null : Long.valueOf(s);
    }

    public long lng(String name, long fallback) {
        Long v = lng(name);
        return v == null ? fallback : v;
    }

    public boolean bool(String name) {
        return Boolean.parseBoolean(str(name));
    }

    /** Every value of a repeated field (or the items of a JSON array under that key), as longs. */
    public List<Long> longs(String name) {
        List<Long> out = new ArrayList<>();
        List<String> values = params.get(name);
        if (values != null) {
            for (String v : values) out.add(Long.valueOf(v));
        } else {
            JsonElement e = Json.get(body(), name);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsLong()));
        }
        return out;
    }

    /** The JSON body as an object (empty when there is none). */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public long userId() {
        return user.get("UserID").getAsLong();
    }

    /**
     * Page and page size as the services send them ("PagingArgs.Page" or "Page"); page counts from 1.
     * Without both keys (a PagingArgs object sent whole as one query value, say) the whole list answers.
     */
    public <T> List<T> page(List<T> items) {
        Long page = lng("PagingArgs.Page");
        Long size = lng("PagingArgs.PageSize");
        if (page == null) page = lng("Page");
        if (size == null) size = lng("PageSize");
        if (page == null || size == null || size <= 0) return items;
        int from = (int) Math.min(items.size(), Math.max(0, page - 1) * size);
        return items.subList(from, (int) Math.min(items.size(), from + size));
    }

    private void addForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            add(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private void add(String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private void addMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = find(head, "name=\"([^\"]*)\"");
            String fileName = find(head, "filename=\"([^\"]*)\"");
            if (fileName != null) {
                uploads.add(new Upload(name, fileName, find(head, "(?i)Content-Type: *([^\r\n]+)"),
                        content.getBytes(StandardCharsets.ISO_8859_1)));
            } else if (name != null) {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // Retrofit writes non-file parts through the Gson converter: a string arrives quoted.
                if (String.valueOf(find(head, "(?i)Content-Type: *([^\r\n;]+)")).contains("json")) {
                    JsonElement e = JsonParser.parseString(value);
                    value = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
                add(name, value);
            }
        }
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
