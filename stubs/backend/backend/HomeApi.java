/*
 * Part of the backend stand-in (see Backend): the venue step of creating an event — the places to
 * pick from, and a new venue. (The new event itself, its menu and images: MoreApi.)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

final class HomeApi {
    private HomeApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // The query matches the name or the address; country, city and state match the address.
        b.route("SeminarCreate/GetRealLocations", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject l : Json.objects(s.arr("RealLocations"))) {
                String name = lower(Json.str(l, "Name"));
                String address = lower(Json.str(l, "Address"));
                if (!(name + " " + address).contains(lower(r.str("Query")))) continue;
                if (!address.contains(lower(r.str("Country"))) || !address.contains(lower(r.str("City")))
                        || !address.contains(lower(r.str("State")))) continue;
                items.add(Json.without(l, "SeminarID"));
            }
            return Json.wrap("Items", items);
        });

        b.route("SeminarCreate/CreateSeminarLocation", r -> {
            JsonObject body = r.body();
            String name = Json.str(body, "Name");
            if (name == null || name.trim().isEmpty()) throw ApiError.invalid("The venue needs a name");
            JsonObject loc = new JsonObject();
            loc.addProperty("SeminarLocationID", s.nextId());
            loc.addProperty("Name", name);
            loc.add("Address", body.get("Street"));
            loc.add("ZipCode", body.get("ZipCode"));
            loc.add("City", body.get("City"));
            loc.add("Description", body.get("Organizer"));
            loc.add("Rooms", new JsonArray());
            s.arr("SeminarLocations").add(loc);
            return loc;
        });
    }

    private static String lower(String v) {
        return v == null ? "" : v.toLowerCase(Locale.ROOT);
    }
}
