/*
 * Part of the backend stand-in (see Backend): creating an event — the menu items a new seminar can
 * have, the venues to pick from and new ones, the image rules, the new seminar with its menu and
 * its images. The creator becomes a member of the new seminar and its admin.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeApi {
    private HomeApi() {
    }

    /** Codes a seminar can't be created without. */
    private static final List<String> REQUIRED = List.of("HOME_IPHONE");

    static void register(Backend b) {
        Store s = b.store();

        b.route("SeminarCreate/GetMenuItems", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject item : menuItems(s).values()) items.add(item);
            return Json.wrap("Items", items);
        });

        // Venues are the seminars' locations and those created here; the query matches the name
        // or the address, the other filters the location's own fields.
        b.route("SeminarCreate/GetRealLocations", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject loc : locations(s)) {
                if (!contains(loc, r.str("Query"), "Name", "Address")) continue;
                if (!contains(loc, r.str("Country"), "Country") || !contains(loc, r.str("City"), "City")
                        || !contains(loc, r.str("State"), "State")) continue;
                JsonObject item = new JsonObject();
                item.addProperty("RealLocationID", String.valueOf(Json.lng(loc, "SeminarLocationID")));
                item.add("Name", loc.get("Name"));
                item.addProperty("Address", address(loc));
                items.add(item);
            }
            return Json.wrap("Items", items);
        });

        b.route("SeminarCreate/CreateSeminarLocation", r -> {
            JsonObject body = r.body();
            if (Json.str(body, "Name") == null || Json.str(body, "Name").isBlank()) throw ApiError.invalid("Name");
            JsonObject loc = new JsonObject();
            loc.addProperty("SeminarLocationID", s.nextId());
            loc.add("Name", body.get("Name"));
            loc.add("Address", body.get("Street"));
            loc.add("City", body.get("City"));
            loc.add("State", body.get("State"));
            loc.add("ZipCode", body.get("ZipCode"));
            loc.add("Country", body.get("Country"));
            loc.add("Organizer", body.get("Organizer"));
            loc.add("Rooms", new JsonArray());
            s.arr("SeminarLocations").add(loc);
            return loc;
        });

        b.route("Seminar/GetImagesMetadata", r -> {
            JsonObject out = new JsonObject();
            out.add("PromoSiteBackgroundImage", image(1920, 1080));
            out.add("PromoSiteIphoneBackgroundImage", image(1080, 1920));
            out.add("PromoSiteIpadBackgroundImage", image(1536, 2048));
            return out;
        });

        b.route("SeminarCreate/CreateSeminar", r -> {
            JsonObject body = r.body();
            String name = Json.str(body, "Name");
            if (name == null || name.isBlank()) throw ApiError.invalid("Name");
            if (Json.str(body, "StartDate") == null) throw ApiError.invalid("StartDate");
            Map<Long, JsonObject> menu = new LinkedHashMap<>();
            for (JsonObject item : menuItems(s).values()) menu.put(Json.lng(item, "MenuWheelID"), item);
            JsonArray wheels = new JsonArray();
            List<String> codes = new ArrayList<>();
            JsonArray picked = body.has("MenuItems") && body.get("MenuItems").isJsonArray()
                    ? body.getAsJsonArray("MenuItems") : new JsonArray();
            for (JsonObject sel : Json.objects(picked)) {
                JsonObject item = menu.get(Json.lng(sel, "MenuWheelID"));
                if (item == null) throw ApiError.invalid("MenuItems");
                codes.add(Json.str(item, "Code"));
                wheels.add(wheel(item, Json.str(sel, "CustomName"), wheels.size() + 1));
            }
            for (String code : REQUIRED) {
                if (codes.contains(code)) continue;
                for (JsonObject item : menu.values()) {
                    if (code.equals(Json.str(item, "Code"))) wheels.add(wheel(item, null, wheels.size() + 1));
                }
            }

            long id = s.nextId();
            JsonObject sem = new JsonObject();
            sem.addProperty("SeminarVersionID", id);
            sem.addProperty("SeminarID", id);
            sem.addProperty("IsPrimary", false);
            sem.addProperty("Name", name);
            sem.addProperty("ShortName", name);
            sem.add("Description", body.get("Description"));
            sem.add("SeminarType", body.get("SeminarType"));
            sem.add("StartDateTime", body.get("StartDate"));
            sem.add("EndDateTime", body.get("EndDate"));
            sem.add("StartDateTimeUTC", body.get("StartDate"));
            sem.add("EndDateTimeUTC", body.get("EndDate"));
            sem.add("AttendingCount", body.get("AttendingCount"));
            sem.addProperty("TimeZoneID", "UTC");
            sem.addProperty("TimeZoneAbbr", "UTC");
            sem.addProperty("TimeZoneOffsetMinutes", 0);
            sem.addProperty("IsVirtual", false);
            sem.add("Location", location(s, body));
            sem.add("Tracks", new JsonArray());
            sem.add("SeminarWheels", wheels);
            sem.add("CompanyWheels", new JsonArray());
            sem.add("SeminarCompetes", new JsonArray());
            sem.addProperty("RoomaBookAdminUserId", r.userId());
            s.arr("Seminars").add(sem);
            if (!r.user.has("SeminarIDs")) r.user.add("SeminarIDs", new JsonArray());
            r.user.getAsJsonArray("SeminarIDs").add(id);

            JsonObject out = new JsonObject();
            out.addProperty("SeminarID", id);
            return out;
        });

        // The three pictures of a seminar the user runs; the answer carries no envelope.
        b.route("SeminarCreate/UpdateSeminarImages", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            if (r.uploads.size() < 3) throw ApiError.invalid("Images");
            String[] fields = {"IphoneBackgroundImagePath", "IpadBackgroundImagePath", "ImagePath"};
            for (int i = 0; i < 3; i++) {
                sem.addProperty(fields[i], Files.save(b, r.uploads.get(i)));
            }
            return new Backend.Raw(Json.pick(sem, "SeminarID", "IphoneBackgroundImagePath", "IpadBackgroundImagePath", "ImagePath"));
        });
    }

    /** Every menu item any seminar has, once by code, numbered in the order first seen. */
    private static Map<String, JsonObject> menuItems(Store s) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject sem : Json.objects(s.arr("Seminars"))) {
            if (!sem.has("SeminarWheels")) continue;
            for (JsonObject w : Json.objects(sem.getAsJsonArray("SeminarWheels"))) {
                JsonObject wheel = w.has("SeminarWheel") ? w.getAsJsonObject("SeminarWheel") : w;
                String code = Json.str(wheel, "Code");
                if (code == null || out.containsKey(code)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("MenuWheelID", out.size() + 1);
                item.add("Name", wheel.get("Name"));
                item.addProperty("IsRequired", REQUIRED.contains(code));
                item.addProperty("IsSelected", REQUIRED.contains(code));
                item.add("CustomName", null);
                item.addProperty("Ordinal", out.size() + 1);
                item.addProperty("Code", code);
                out.put(code, item);
            }
        }
        return out;
    }

    private static JsonObject wheel(JsonObject item, String customName, int ordinal) {
        JsonObject wheel = new JsonObject();
        wheel.add("Code", item.get("Code"));
        if (customName != null && !customName.isBlank()) wheel.addProperty("Name", customName);
        else wheel.add("Name", item.get("Name"));
        wheel.addProperty("Ordinal", ordinal);
        return Json.wrap("SeminarWheel", wheel);
    }

    private static List<JsonObject> locations(Store s) {
        Map<Long, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject sem : Json.objects(s.arr("Seminars"))) {
            JsonElement loc = sem.get("Location");
            if (loc != null && loc.isJsonObject()) out.putIfAbsent(Json.lng(loc.getAsJsonObject(), "SeminarLocationID"), loc.getAsJsonObject());
        }
        for (JsonObject loc : Json.objects(s.arr("SeminarLocations"))) out.putIfAbsent(Json.lng(loc, "SeminarLocationID"), loc);
        return new ArrayList<>(out.values());
    }

    /** The venue the body names: a created location by its id, or a listed one by its real id. */
    private static JsonObject location(Store s, JsonObject body) throws ApiError {
        Long id = Json.lng(body, "SeminarLocationID");
        if (id == null && Json.str(body, "RealLocationID") != null) {
            try {
                id = Long.parseLong(Json.str(body, "RealLocationID"));
            } catch (NumberFormatException e) {
                throw ApiError.invalid("RealLocationID");
            }
        }
        if (id == null) return null;
        for (JsonObject loc : locations(s)) {
            if (id.equals(Json.lng(loc, "SeminarLocationID"))) return loc;
        }
        throw ApiError.notFound("Location");
    }

    private static boolean contains(JsonObject loc, String query, String... names) {
        if (query == null || query.isBlank()) return true;
        String q = query.toLowerCase(Locale.ROOT);
        for (String n : names) {
            String v = Json.str(loc, n);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private static String address(JsonObject loc) {
        List<String> parts = new ArrayList<>();
        for (String n : new String[]{"Address", "City", "Country"}) {
            String v = Json.str(loc, n);
            if (v != null && !v.isBlank()) parts.add(v);
        }
        return String.join(", ", parts);
    }

    private static JsonObject image(int width, int height) {
        JsonObject o = new JsonObject();
        o.addProperty("FixedWidth", width);
        o.addProperty("FixedHeight", height);
        o.addProperty("AspectRatioWidth", width);
        o.addProperty("AspectRatioHeight", height);
        o.addProperty("MaxWidth", width * 2);
        o.addProperty("MaxHeight", height * 2);
        o.addProperty("PreferredWidth", width);
        o.addProperty("PreferredHeight", height);
        o.addProperty("MinWidth", width / 2);
        o.addProperty("MinHeight", height / 2);
        o.addProperty("ResizeMethodType", "Crop");
        o.addProperty("Crop", true);
        return o;
    }
}
