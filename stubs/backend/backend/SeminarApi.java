/*
 * Part of the backend stand-in (see Backend): seminars (events) and what a session loads with
 * them — the seminar with its menu wheels, the user's events and reservations, the feed counters,
 * the home screen and its sections, tracks.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SeminarApi {
    private SeminarApi() {
    }

    /** Members of a seminar record that the server keeps to itself. */
    private static final String[] INTERNAL = {"PublicRegistration", "Weather"};

    static void register(Backend b) {
        Store s = b.store();

        // No id: the user's first seminar. A seminar the user doesn't belong to is not found,
        // which the app reads as "no event" (NoSeminarException).
        b.route("Seminar/GetSeminar", r -> {
            JsonObject seminar = seminar(s, r, r.lng("SeminarId"));
            JsonObject out = Json.without(seminar, INTERNAL);
            if (r.bool("IncludeOverallData")) out.add("OverallData", overall(s, seminar));
            out.add("UserLanguage", r.user.get("Language"));
            // the app takes the user for the event's admin when this names them
            if (GroupsApi.admin(r, seminar)) out.addProperty("RoomaBookAdminUserId", r.userId());
            return Json.wrap("Seminar", out);
        });
        b.route("Seminar/GetSeminars", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sem : Json.objects(s.arr("Seminars"))) {
                if (r.bool("ForUserOnly") && !member(r.user, sem)) continue;
                JsonObject item = Json.pick(sem, "SeminarVersionID", "SeminarID", "IsPrimary", "Name", "ShortName",
                        "SeminarCountry", "SeminarCity", "SeminarState", "SeminarZip", "Description", "StartDateTime",
                        "EndDateTime", "StartDateTimeUTC", "EndDateTimeUTC", "SeminarDateString", "ImagePath",
                        "IpadBackgroundImagePath", "IphoneBackgroundImagePath", "Location", "TimeZoneID", "TimeZoneAbbr",
                        "TimeZoneOffsetMinutes", "IphoneHomeLogoImagePath", "BackgroundImageMotionPath", "CompanyName");
                item.addProperty("AtendeesCount", attendees(s, sem).size());
                item.addProperty("SeminarDateString", dates(sem));
                out.add(Json.wrap("SeminarItem", item));
            }
            return out;
        });
        b.route("Seminar/CheckSeminarAccess", r -> {
            JsonObject sem = seminar(s, r, r.lng("Id"));
            JsonObject out = Json.pick(sem, "SeminarID", "Name", "ShortName", "IPhoneListImagePath", "WebSiteListImagePath");
            out.add("StartDate", sem.get("StartDateTime"));
            out.add("EndDate", sem.get("EndDateTime"));
            out.add("StartDateUTC", sem.get("StartDateTimeUTC"));
            out.add("EndDateUTC", sem.get("EndDateTimeUTC"));
            out.add("Location", sem.get("Location") == null ? null : sem.getAsJsonObject("Location").get("Name"));
            return out;
        });
        // The user's schedule: the seminar's events open to all plus those the user is booked
        // on, each in its Event wrapper, and the user's reservations on them.
        b.route("Seminar/GetPreLoadEntityEvents", r -> {
            JsonObject sem = seminar(s, r, r.lng("SeminarId"));
            long seminarId = Json.lng(sem, "SeminarID");
            JsonArray events = new JsonArray();
            List<Long> eventIds = new ArrayList<>();
            for (JsonObject e : eventsOf(s, seminarId)) {
                if (!visible(s, e, r.userId())) continue;
                events.add(Json.wrap("Event", onMap(b, s, event(s, e, r.userId()))));
                eventIds.add(Json.lng(e, "EventID"));
            }
            JsonArray reservations = new JsonArray();
            for (JsonObject res : Json.objects(s.arr("Reservations"))) {
                if (eventIds.contains(Json.lng(res, "EventID")) && attends(res, r.userId())) {
                    reservations.add(reservation(s, res, r.userId()));
                }
            }
            JsonObject out = new JsonObject();
            out.add("Events", events);
            out.add("Reservations", reservations);
            return out;
        });
        b.route("Seminar/GetEvent", r -> {
            JsonObject e = Json.find(s.arr("Events"), "EventID", r.lng("EventId", -1));
            if (e == null || !member(r.user, seminarOf(s, e))) throw ApiError.notFound("Event");
            return Json.wrap("Event", onMap(b, s, event(s, e, r.userId())));
        });
        b.route("Seminar/GetTracks", r -> {
            JsonObject sem = seminar(s, r, r.lng("SeminarID"));
            return Json.wrap("Items", sem.has("Tracks") ? sem.get("Tracks") : new JsonArray());
        });

        // Feed counters: threads posted by others since the given date.
        b.route("Seminar/GetRecentCounters", r -> {
            JsonObject sem = seminar(s, r, r.lng("SeminarID"));
            JsonObject out = new JsonObject();
            out.addProperty("ActivityFeedCount", newThreads(s, Json.lng(sem, "SeminarID"), null, Store.parseDate(r.str("FromDate")), r.userId()));
            out.addProperty("CompanyActivityFeedCount", newThreads(s, null, null, Store.parseDate(r.str("CompanyFromDate")), r.userId()));
            return out;
        });
        // Body (GetSeminarRecentCountersByCategoriesArgs): the seminar and, per category (null
        // for the whole feed), the date to count from.
        b.route("Seminar/RetrieveActivityFeedRecentCounters", r -> {
            JsonObject sem = seminar(s, r, r.lng("SeminarID"));
            JsonArray categories = new JsonArray();
            JsonElement pairs = Json.get(r.body(), "Categories");
            for (JsonObject pair : Json.objects(pairs == null ? null : pairs.getAsJsonArray())) {
                Long category = Json.lng(pair, "ActivityFeedCategoryID");
                JsonObject item = new JsonObject();
                item.addProperty("ActivityFeedCategoryID", category);
                item.addProperty("Count", newThreads(s, Json.lng(sem, "SeminarID"), category, Store.parseDate(Json.str(pair, "DateFrom")), r.userId()));
                categories.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("SeminarCategories", categories);
            out.add("CompanyCategories", new JsonArray());
            return out;
        });

        // Home: the seminar's sections in their order, and the live polls and presentations open now.
        b.route("HomeSection/GetHomeScreen", r -> {
            JsonObject sem = seminar(s, r, r.lng("SeminarId"));
            long seminarId = Json.lng(sem, "SeminarID");
            JsonObject out = new JsonObject();
            out.addProperty("SeminarID", seminarId);
            out.add("Programs", new JsonArray());
            out.add("SystemItems", new JsonArray());
            out.add("CompanyAnnouncements", new JsonArray());
            out.add("HomeSections", sections(s, seminarId));
            out.add("ARS", Json.array(Json.filter(s.arr("ArsInstances"),
                    a -> Json.lng(a, "SeminarID") == seminarId && Json.str(a, "ClosedDate") == null)));
            out.add("Presentations", Json.array(Json.filter(s.arr("Presentations"),
                    p -> Json.lng(p, "SeminarID") == seminarId && p.get("ClosedDate").isJsonNull()).stream().map(p -> presentation(b, p)).collect(java.util.stream.Collectors.toList())));
            return out;
        });
        b.route("HomeSection/GetList", r -> sections(s, Json.lng(seminar(s, r, r.lng("SeminarId")), "SeminarID")));
        b.route("Company/GetHomeScreen", r -> Json.wrap("HomeSections", sections(s, null)));
        b.route("HomeSection/GetPresentation", r -> {
            seminar(s, r, r.lng("SeminarID"));
            JsonObject p = Json.find(s.arr("Presentations"), "SeminarPresentationID", r.lng("SeminarPresentationID", -1));
            if (p == null) throw ApiError.notFound("Presentation");
            return presentation(b, p);
        });
        // The live poll (ARS) opened last in the seminar and still open.
        b.route("HomeSection/GetLatestArs", r -> {
            long seminarId = Json.lng(seminar(s, r, r.lng("SeminarID")), "SeminarID");
            JsonObject latest = null;
            for (JsonObject a : Json.objects(s.arr("ArsInstances"))) {
                if (Json.lng(a, "SeminarID") != seminarId || Json.str(a, "ClosedDate") != null) continue;
                if (latest == null || Json.str(a, "OpenedDate").compareTo(Json.str(latest, "OpenedDate")) > 0) latest = a;
            }
            if (latest == null) throw ApiError.notFound("Live poll");
            return latest;
        });
        b.route("HomeSection/AllSeminarMaterials", r -> {
            long seminarId = Json.lng(seminar(s, r, r.lng("SeminarId")), "SeminarID");
            JsonArray materials = new JsonArray();
            for (JsonElement sec : sections(s, seminarId)) {
                JsonElement m = sec.getAsJsonObject().getAsJsonObject("HomeSection").get("Materials");
                if (m != null && m.isJsonArray()) materials.addAll(m.getAsJsonArray());
            }
            JsonObject out = new JsonObject();
            out.addProperty("SeminarID", seminarId);
            out.add("SeminarMaterials", materials);
            return out;
        });
        // The venue's forecast kept with the seminar (one entry a day from today), in the
        // DarkSky shape the app reads, placed at the venue.
        b.route("Seminar/GetWeatherDarkSky", r -> {
            JsonObject sem = seminar(s, r, r.lng("SeminarId"));
            JsonObject weather = sem.getAsJsonObject("Weather");
            if (weather == null) throw ApiError.notFound("Weather");
            JsonObject location = sem.getAsJsonObject("Location");
            JsonObject out = new JsonObject();
            out.add("latitude", location.get("Lat"));
            out.add("longitude", location.get("Lng"));
            out.add("timezone", sem.get("TimeZoneID"));
            out.addProperty("offset", Json.lng(sem, "TimeZoneOffsetMinutes") / 60f);
            long today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).atStartOfDay().toEpochSecond(java.time.ZoneOffset.UTC);
            JsonArray days = new JsonArray();
            int i = 0;
            for (JsonObject d : Json.objects(weather.getAsJsonArray("Days"))) {
                JsonObject point = d.deepCopy();
                point.addProperty("time", today + 86400L * i++);
                days.add(point);
            }
            // The "currently" block is a copy of the first stored day with its time set to now and
            // its temperature set to the midpoint of that day's temperatureMax and temperatureMin.
            // DarkSky instead reports current conditions, so every other field here is really
            // today's daily forecast. For example, a max of 20 and a min of 10 give 15 at any hour
            // of the day.
            JsonObject now = days.get(0).getAsJsonObject().deepCopy();
            now.addProperty("time", java.time.Instant.now().getEpochSecond());
            now.addProperty("temperature", (now.get("temperatureMax").getAsDouble() + now.get("temperatureMin").getAsDouble()) / 2);
            out.add("currently", now);
            JsonObject daily = new JsonObject();
            daily.add("summary", weather.get("Summary"));
            daily.add("icon", days.get(0).getAsJsonObject().get("icon"));
            daily.add("data", days);
            out.add("daily", daily);
            // The next two days by the hour, each hour with its day's forecast.
            JsonArray hours = new JsonArray();
            long hour = java.time.Instant.now().getEpochSecond() / 3600 * 3600;
            // The hourly block differs from DarkSky's per-hour forecasts: each of the 48 hours
            // starts from the current UTC hour and copies its whole day entry, with the
            // temperature set to that day's max and min midpoint. The day is chosen as (hour time
            // minus today's UTC midnight) divided by 86400, capped at the last stored day. So with
            // only one stored day, all 48 hours repeat it, and the temperature stays flat within
            // each day.
            for (int h = 0; h < 48; h++) {
                JsonObject point = days.get((int) Math.min((hour + 3600L * h - today) / 86400, days.size() - 1)).getAsJsonObject().deepCopy();
                point.addProperty("time", hour + 3600L * h);
                point.addProperty("temperature", (point.get("temperatureMax").getAsDouble() + point.get("temperatureMin").getAsDouble()) / 2);
                hours.add(point);
            }
            out.add("hourly", Json.wrap("data", hours));
            return out;
        });
    }

    /** The seminar's days as its list shows them, e.g. "Dec 14 - Dec 16, 2026". */
    private static String dates(JsonObject sem) {
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.US);
        java.time.LocalDateTime start = java.time.LocalDateTime.ofInstant(Store.parseDate(Json.str(sem, "StartDateTime")), java.time.ZoneOffset.UTC);
        java.time.LocalDateTime end = java.time.LocalDateTime.ofInstant(Store.parseDate(Json.str(sem, "EndDateTime")), java.time.ZoneOffset.UTC);
        return day.format(start) + " - " + day.format(end) + ", " + end.getYear();
    }

    /** The seminar by id (or the user's first one), if the user belongs to it. */
    static JsonObject seminar(Store s, Req r, Long id) throws ApiError {
        if (id == null) {
            JsonElement first = AuthApi.firstSeminar(r.user);
            if (first == null) throw ApiError.notFound("Seminar");
            id = first.getAsLong();
        }
        JsonObject sem = Json.find(s.arr("Seminars"), "SeminarID", id);
        if (sem == null || !member(r.user, sem)) throw ApiError.notFound("Seminar");
        return sem;
    }

    static boolean member(JsonObject user, JsonObject seminar) {
        JsonArray ids = user.getAsJsonArray("SeminarIDs");
        return seminar != null && ids != null && ids.contains(seminar.get("SeminarID"));
    }

    static List<JsonObject> attendees(Store s, JsonObject seminar) {
        return Json.filter(s.arr("Users"), u -> member(u, seminar));
    }

    static JsonObject seminarOf(Store s, JsonObject event) {
        return Json.find(s.arr("Seminars"), "SeminarID", Json.lng(event, "SeminarID"));
    }

    static List<JsonObject> eventsOf(Store s, long seminarId) {
        List<JsonObject> out = Json.filter(s.arr("Events"), e -> Json.lng(e, "SeminarID") == seminarId);
        out.sort(Comparator.comparing(e -> Json.str(e, "StartDateTime")));
        return out;
    }

    /** Open to all, or the user is among its attendees (or on a reservation of it). */
    static boolean visible(Store s, JsonObject e, long userId) {
        if (Json.bool(e, "VisibleForAllUsers") || attendsEvent(e, userId)) return true;
        for (JsonObject res : Json.filter(s.arr("Reservations"), x -> x.get("EventID").equals(e.get("EventID")))) {
            if (attends(res, userId)) return true;
        }
        return false;
    }

    static boolean attendsEvent(JsonObject e, long userId) {
        JsonArray ids = e.getAsJsonArray("UserIDs");
        return ids != null && ids.contains(new com.google.gson.JsonPrimitive(userId));
    }

    static boolean attends(JsonObject reservation, long userId) {
        if (Json.lng(reservation, "OwnerUserID") == userId) return true;
        JsonArray ids = reservation.getAsJsonArray("AttendeeUserIDs");
        return ids != null && ids.contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** An event as EntityEventApi gives it, with the seat counts and this user's place. */
    static JsonObject event(Store s, JsonObject e, long userId) {
        JsonObject out = Json.without(e, "SeminarID", "UserIDs", "WaitingUserIDs", "Capacity");
        JsonArray seats = e.has("UserIDs") ? e.getAsJsonArray("UserIDs") : new JsonArray();
        JsonArray waiting = e.has("WaitingUserIDs") ? e.getAsJsonArray("WaitingUserIDs") : new JsonArray();
        long capacity = e.has("Capacity") ? e.get("Capacity").getAsLong() : 0;
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(userId);
        out.addProperty("SeatsLeftCount", Math.max(0, capacity - seats.size()));
        out.addProperty("WaitingCount", waiting.size());
        out.addProperty("IsUserInSeatsList", seats.contains(me));
        out.addProperty("IsUserInWaitingList", waiting.contains(me));
        if (!out.has("UniqueID")) out.add("UniqueID", e.get("EventID"));
        if (!out.has("OriginName")) out.add("OriginName", e.get("Name"));
        if (!out.has("DisableChat")) out.addProperty("DisableChat", false);
        if (!out.has("IsElective")) out.addProperty("IsElective", false);
        if (!out.has("SupportWaitingQueue")) out.addProperty("SupportWaitingQueue", false);
        JsonObject room = e.has("RoomID") ? Json.find(s.arr("Rooms"), "RoomID", Json.lng(e, "RoomID")) : null;
        out.remove("RoomID");
        if (room != null) out.add("Room", Json.without(room, "SeminarID"));
        JsonObject seminar = seminarOf(s, e);
        if (!out.has("LocationData") && seminar != null && room == null) out.add("LocationData", seminar.get("Location"));
        return out;
    }

    /** The venue map the event's room lies on (the room's MapID), as MapItem. */
    static JsonObject onMap(Backend b, Store s, JsonObject event) {
        JsonObject room = event.getAsJsonObject("Room");
        JsonObject map = room == null || !room.has("MapID") ? null : Json.find(s.arr("Maps"), "MapID", Json.lng(room, "MapID"));
        if (map != null) event.add("MapItem", mapItem(b, map));
        return event;
    }

    /** A venue map as MapItemApi gives it, its picture served here. */
    static JsonObject mapItem(Backend b, JsonObject map) {
        JsonObject out = Json.without(map, "SeminarID");
        out.addProperty("ImagePath", Files.url(b, Json.str(map, "ImagePath")));
        return out;
    }

    /** EntityEventReservationModel: the reservation with its owner as SeminarUserJson. */
    static JsonObject reservation(Store s, JsonObject res, long userId) {
        JsonObject out = new JsonObject();
        out.add("RoomReservationUserID", res.get("RoomReservationUserID"));
        out.add("EventID", res.get("EventID"));
        out.add("OwnerUser", seminarUser(s.user(Json.lng(res, "OwnerUserID")), Json.lng(res, "SeminarID")));
        JsonArray attendees = res.has("AttendeeUserIDs") ? res.getAsJsonArray("AttendeeUserIDs") : new JsonArray();
        out.addProperty("AttendeesCount", attendees.size());
        out.addProperty("UserAttendeeRequired", attendees.contains(new com.google.gson.JsonPrimitive(userId)));
        return out;
    }

    /** A user as SeminarUserJson gives it. */
    static JsonObject seminarUser(JsonObject user, Long seminarId) {
        JsonObject out = Json.pick(user, "UserID", "FirstName", "LastName", "Login", "Email", "Phone", "City", "Position",
                "Company", "IconPath", "CreatedDate", "ManagerID", "Biography", "LastModifiedByDateTime");
        out.addProperty("SeminarID", seminarId);
        out.addProperty("FullName", (Json.str(user, "FirstName") + " " + Json.str(user, "LastName")).trim());
        return out;
    }

    static JsonObject overall(Store s, JsonObject seminar) {
        long id = Json.lng(seminar, "SeminarID");
        JsonObject o = new JsonObject();
        o.addProperty("HasHomeSections", sections(s, id).size() > 0);
        o.addProperty("HasReservations", !Json.filter(s.arr("Reservations"), x -> Json.lng(x, "SeminarID") == id).isEmpty());
        o.addProperty("HasLeads", false);
        o.addProperty("HasActivityFeeds", !Json.filter(s.arr("FeedThreads"), x -> Long.valueOf(id).equals(Json.lng(x, "SeminarID"))).isEmpty());
        o.addProperty("HasActivityFeedsWithPhoto", !Json.filter(s.arr("FeedThreads"),
                x -> Long.valueOf(id).equals(Json.lng(x, "SeminarID")) && Json.str(x, "ImagePath") != null).isEmpty());
        o.addProperty("HasFacilitators", !Json.filter(s.arr("Facilitators"), x -> Json.lng(x, "SeminarID") == id).isEmpty());
        return o;
    }

    /** Home sections of a seminar (or the company's, for null) in their order, each in its wrapper. */
    static JsonArray sections(Store s, Long seminarId) {
        List<JsonObject> list = Json.filter(s.arr("HomeSections"), x -> java.util.Objects.equals(seminarId, Json.lng(x, "SeminarID")));
        list.sort(Comparator.comparing(x -> Json.lng(x, "Ordinal")));
        JsonArray out = new JsonArray();
        list.forEach(x -> out.add(Json.wrap("HomeSection", x.deepCopy())));
        return out;
    }

    /** Feed threads of the seminar (company feed for null) and category, by others, after the date. */
    static int newThreads(Store s, Long seminarId, Long category, Instant from, long userId) {
        int n = 0;
        for (JsonObject t : Json.objects(s.arr("FeedThreads"))) {
            if (!java.util.Objects.equals(seminarId, Json.lng(t, "SeminarID"))) continue;
            if (category != null && !category.equals(Json.lng(t, "ActivityFeedCategoryID"))) continue;
            if (Json.lng(t, "StartedByUserID") == userId) continue;
            if (from != null && !Store.parseDate(Json.str(t, "StartedDate")).isAfter(from)) continue;
            n++;
        }
        return n;
    }

    /** A presentation as the app reads it: its page and slides package are served under /slides/. */
    static JsonObject presentation(Backend b, JsonObject p) {
        JsonObject out = Json.without(p, "Slides", "AspectRatio");
        String slides = b.baseUrl().replaceFirst("api/$", "slides/") + p.get("SeminarPresentationID");
        out.addProperty("PresentationUrl", slides + "/index.html");
        out.addProperty("PresentationZipUrl", slides + ".zip");
        return out;
    }
}
