/*
 * Part of the backend stand-in (see Backend): small helpers over Gson's tree for the store's
 * records, which are kept in the API's own JSON shape.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Json {
    private Json() {
    }

    /** The member of that name, matched without regard to case, as the server's model binder does. */
    static JsonElement get(JsonObject o, String name) {
        if (o == null) return null;
        JsonElement e = o.get(name);
        if (e != null) return e;
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            if (m.getKey().equalsIgnoreCase(name)) return m.getValue();
        }
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long lng(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = get(o, name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(a)) if (p.test(o)) out.add(o);
        return out;
    }

    static JsonObject find(JsonArray a, String key, long id) {
        for (JsonObject o : objects(a)) {
            Long v = lng(o, key);
            if (v != null && v == id) return o;
        }
        return null;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A copy with only the given members. */
    static JsonObject pick(JsonObject o, String... names) {
        JsonObject out = new JsonObject();
        for (String n : names) {
            JsonElement e = get(o, n);
            if (e != null) out.add(n, e.deepCopy());
        }
        return out;
    }

    /** A copy without the given members. */
    static JsonObject without(JsonObject o, String... names) {
        JsonObject out = o.deepCopy();
        for (String n : names) out.remove(n);
        return out;
    }

    static JsonObject wrap(String name, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(name, value);
        return out;
    }
}
