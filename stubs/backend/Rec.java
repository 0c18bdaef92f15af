package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend), written from the app's calls:
 * one JSON-like record (a JSON object), kept in a {@link Table} or sent as data. Values are
 * String, Long, Double, Boolean, Rec, List or null; the getters read numbers given as text too.
 */
public class Rec extends LinkedHashMap<String, Object> {

    public Rec() {
    }

    public Rec(Map<String, ?> m) {
        super(m);
    }

    /** Rec.of("k1", v1, "k2", v2, ...) */
    public static Rec of(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    /** put that returns this */
    public Rec set(String k, Object v) {
        put(k, v);
        return this;
    }

    /** a shallow copy holding only the given keys that are present */
    public Rec pick(String... keys) {
        Rec r = new Rec();
        for (String k : keys) {
            if (containsKey(k)) {
                r.put(k, get(k));
            }
        }
        return r;
    }

    public String str(String k) {
        return s(get(k));
    }

    public String str(String k, String def) {
        String v = s(get(k));
        return v == null ? def : v;
    }

    public double num(String k) {
        return d(get(k));
    }

    public long lng(String k) {
        return (long) d(get(k));
    }

    public int intv(String k) {
        return (int) d(get(k));
    }

    public boolean bool(String k) {
        return b(get(k));
    }

    public Rec rec(String k) {
        Object v = get(k);
        return v instanceof Rec ? (Rec) v : v instanceof Map ? new Rec(cast(v)) : null;
    }

    /** a list value; a JSON array given as text ("[..]") is parsed, blank gives an empty list */
    public List<Object> list(String k) {
        return l(get(k));
    }

    /** a list of records */
    public List<Rec> recs(String k) {
        List<Rec> out = new ArrayList<>();
        for (Object o : list(k)) {
            if (o instanceof Map) {
                out.add(o instanceof Rec ? (Rec) o : new Rec(cast(o)));
            }
        }
        return out;
    }

    // ---- value conversions, also used by Req ----

    /** text of a value: integral numbers without ".0", null stays null */
    public static String s(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Double || v instanceof Float) {
            double x = ((Number) v).doubleValue();
            if (x == Math.rint(x) && !Double.isInfinite(x) && Math.abs(x) < 1e15) {
                return String.valueOf((long) x);
            }
        }
        return v.toString();
    }

    /** number of a value: blank, null or not a number gives 0 */
    public static double d(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        if (v == null) {
            return 0;
        }
        try {
            return Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** true, "true" and non-zero numbers are true */
    public static boolean b(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue() != 0;
        }
        return v != null && ("true".equalsIgnoreCase(v.toString().trim()) || d(v) != 0);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> l(Object v) {
        if (v instanceof List) {
            return (List<Object>) v;
        }
        if (v instanceof String && ((String) v).trim().startsWith("[")) {
            Object p = Json.parse((String) v);
            if (p instanceof List) {
                return (List<Object>) p;
            }
        }
        return new ArrayList<>();
    }

    /** a sum rounded to cents */
    public static double money(double x) {
        return Math.round(x * 100) / 100.0;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ?> cast(Object o) {
        return (Map<String, ?>) o;
    }
}
