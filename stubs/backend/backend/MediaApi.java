/*
 * Part of the backend stand-in (see Backend): the two outside picture searches the pickers use —
 * the photo library (its client's setting app.endpoint.unsplash points at /api/unsplash/) and the
 * GIF library (app.endpoint.giphy, /api/giphy/v1/) — answered in those services' own forms from the
 * store's UnsplashPhotos and Gifs, whose pictures are the seed's files (stubs/backend/files).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

final class MediaApi {
    private MediaApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // Photos: the list, and a search by the words of their descriptions; page counts from 1.
        b.open("unsplash/photos", r -> new Backend.Raw(photos(b, page(r, Json.objects(s.arr("UnsplashPhotos"))))));
        b.open("unsplash/search/photos", r -> {
            List<JsonObject> found = Json.filter(s.arr("UnsplashPhotos"), p -> matches(Json.str(p, "description"), r.str("query")));
            long size = r.lng("per_page", 10);
            JsonObject out = new JsonObject();
            out.addProperty("total", found.size());
            out.addProperty("total_pages", (found.size() + size - 1) / size);
            out.add("results", photos(b, page(r, found)));
            return new Backend.Raw(out);
        });

        // GIFs: all of them as trending, or those whose title has the query's words; offset and limit.
        b.open("giphy/v1/gifs/trending", r -> gifs(b, r, Json.objects(s.arr("Gifs"))));
        b.open("giphy/v1/gifs/search", r -> gifs(b, r, Json.filter(s.arr("Gifs"), g -> matches(Json.str(g, "title"), r.str("q")))));
    }

    private static boolean matches(String text, String query) {
        String words = text == null ? "" : text.toLowerCase(Locale.ROOT);
        for (String w : String.valueOf(query).toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!words.contains(w)) return false;
        }
        return true;
    }

    private static List<JsonObject> page(Req r, List<JsonObject> all) {
        int size = (int) r.lng("per_page", 10);
        int from = (int) Math.min(all.size(), (r.lng("page", 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonArray photos(Backend b, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            JsonObject photo = Json.pick(p, "id", "width", "height", "user");
            JsonObject urls = new JsonObject();
            String url = Files.url(b, Json.str(p, "file"));
            urls.addProperty("raw", url + "?ixid=" + Json.str(p, "id"));
            // Every size in urls gets the same file's address, unlike Unsplash, which serves full,
            // regular, small and thumb at their own sizes; only raw carries the ixid parameter
            // here.
            for (String size : new String[]{"full", "regular", "small", "thumb"}) urls.addProperty(size, url);
            photo.add("urls", urls);
            out.add(photo);
        }
        return out;
    }

    private static Backend.Raw gifs(Backend b, Req r, List<JsonObject> found) {
        int offset = (int) Math.min(found.size(), r.lng("offset", 0));
        List<JsonObject> list = found.subList(offset, Math.min(found.size(), offset + (int) r.lng("limit", 25)));
        JsonArray data = new JsonArray();
        for (JsonObject g : list) {
            JsonObject gif = Json.pick(g, "id", "title");
            gif.addProperty("type", "gif");
            String url = Files.url(b, Json.str(g, "file"));
            gif.addProperty("url", url);
            JsonObject rendition = new JsonObject();
            rendition.addProperty("url", url);
            rendition.addProperty("width", Json.str(g, "width"));
            rendition.addProperty("height", Json.str(g, "height"));
            JsonObject images = new JsonObject();
            // All four renditions are one shared object with the same address, width and height,
            // unlike Giphy, which gives each rendition its own dimensions and file.
            for (String name : new String[]{"original", "downsized", "fixed_height", "fixed_height_small"}) images.add(name, rendition);
            gif.add("images", images);
            data.add(gif);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("offset", offset);
        pagination.addProperty("total_count", found.size());
        pagination.addProperty("count", list.size());
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        meta.addProperty("msg", "OK");
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("pagination", pagination);
        out.add("meta", meta);
        return new Backend.Raw(out);
    }
}
