package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement of the app's REST server (stubs/backend): JSON in and out through the
 * served Gson. Parsed JSON becomes Rec / List / Long / Double / String / Boolean; a whole number
 * held as a Double is written without ".0" (bean fields of type String or int read it alike).
 */
public final class Json {

    private static final JsonSerializer<Double> WHOLE = (src, type, ctx) ->
            src == Math.rint(src) && !src.isInfinite() && Math.abs(src) < 1e15
                    ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src);

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, WHOLE).create();

    private Json() {
    }

    public static String write(Object o) {
        return GSON.toJson(o);
    }

    /** parses JSON text; blank text gives null */
    public static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return java(JsonParser.parseString(text));
    }

    static Object java(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                r.put(en.getKey(), java(en.getValue()));
            }
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(java(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String t = p.getAsString();
            if (t.matches("-?\\d{1,18}")) {
                return Long.parseLong(t);
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }
}
