package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the replacement of the app's REST server (stubs/backend): one request as Retrofit sends
 * it. Query (@Query), form (@Field, also on DELETE with a body) and multipart text parts (@Part)
 * all land in params; a JSON body (@Body) in body; multipart file parts in files. The getters look
 * in params first, then in a JSON object body. user / owner / db are the signed-in account, its
 * owner account and the owner's data (null on public endpoints without a token).
 */
public final class Req {
    public final String method;
    /** the path relative to /api/v1/, e.g. "user/login" */
    public final String path;
    public final Rec params = new Rec();
    public Object body;
    public final List<Upload> files = new ArrayList<>();
    public final Store store;
    public Rec user;
    public Rec owner;
    public Db db;

    public static final class Upload {
        public final String field;
        public final String name;
        public final String type;
        public final byte[] bytes;

        Upload(String field, String name, String type, byte[] bytes) {
            this.field = field;
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    Req(HttpExchange ex, String path, Store store) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path;
        this.store = store;
        form(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.contains("multipart/")) {
            multipart(raw, ex.getRequestHeaders().getFirst("Content-Type"));
        } else {
            String text = new String(raw, StandardCharsets.UTF_8);
            String t = text.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                body = Json.parse(t);
            } else if (type.contains("x-www-form-urlencoded")) {
                form(text);
            }
        }
    }

    // ---- reading ----

    public Object get(String k) {
        Object v = params.get(k);
        if (v == null && body instanceof Map) {
            v = ((Map<?, ?>) body).get(k);
        }
        return v;
    }

    public boolean has(String k) {
        Object v = get(k);
        return v != null && !Rec.s(v).trim().isEmpty();
    }

    public String str(String k) {
        return Rec.s(get(k));
    }

    public String str(String k, String def) {
        String v = str(k);
        return v == null ? def : v;
    }

    /** the value, else a Fail (code 1) naming the missing parameter */
    public String need(String k) {
        if (!has(k)) {
            throw new Fail(1, "缺少参数 " + k);
        }
        return str(k).trim();
    }

    public double num(String k) {
        return Rec.d(get(k));
    }

    public long lng(String k) {
        return (long) num(k);
    }

    public int intv(String k, int def) {
        return has(k) ? (int) num(k) : def;
    }

    public boolean bool(String k) {
        return Rec.b(get(k));
    }

    public List<Object> list(String k) {
        return Rec.l(get(k));
    }

    /** the JSON object body (an empty Rec when there is none) */
    public Rec json() {
        return body instanceof Rec ? (Rec) body : new Rec();
    }

    /** the JSON array body (empty when there is none) */
    public List<Object> jsonList() {
        return Rec.l(body);
    }

    /** 1-based page, default 1 */
    public int page() {
        return Math.max(1, intv("page", 1));
    }

    /** page size, default 20 */
    public int size() {
        return intv("size", 20);
    }

    // ---- parsing ----

    private void form(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            if (!k.isEmpty()) {
                params.put(k, i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private void multipart(byte[] raw, String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(raw, delim, start);
            int head = indexOf(raw, gap, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(raw, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, head + 4, Math.max(head + 4, next - 2));
            String field = attr(headers, "name");
            String file = attr(headers, "filename");
            Matcher t = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            if (file != null) {
                files.add(new Upload(field, file, t.find() ? t.group(1).trim() : "application/octet-stream", content));
            } else if (field != null) {
                params.put(field, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) {
                if (a[i + j] != p[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
