/*
 * Part of the backend stand-in (see Backend): people of an event — attendees searched and paged,
 * profiles, connections, speakers (facilitators) — and elective sessions with their seats and
 * waiting lists.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PeopleApi {
    private PeopleApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("Seminar/GetSeminarUsers", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            List<JsonObject> users = SeminarApi.attendees(s, sem);
            Long teamId = r.lng("TeamID");
            if (teamId != null) {
                // One group's page: only the team's members.
                JsonObject team = Json.find(s.arr("Teams"), "TeamID", teamId);
                if (team == null || !team.get("SeminarID").equals(sem.get("SeminarID"))) throw ApiError.notFound("Team");
                users.removeIf(u -> !team.getAsJsonArray("UserIDs").contains(u.get("UserID")));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : r.page(search(users, r.str("Query")))) {
                out.add(userResponse(u, Json.lng(sem, "SeminarID")));
            }
            return out;
        });
        b.route("Users/GetUsers", r -> {
            Long seminarId = r.lng("SeminarId");
            List<JsonObject> users = seminarId == null ? Json.objects(s.arr("Users"))
                    : SeminarApi.attendees(s, SeminarApi.seminar(s, r, seminarId));
            List<Long> ids = r.longs("UserIds");
            if (!ids.isEmpty()) users.removeIf(u -> !ids.contains(Json.lng(u, "UserID")));
            JsonObject team = r.lng("TeamId") == null ? null : Json.find(s.arr("Teams"), "TeamID", r.lng("TeamId"));
            if (r.lng("TeamId") != null && team == null) throw ApiError.notFound("Team");
            if (team != null) users.removeIf(u -> !team.getAsJsonArray("UserIDs").contains(u.get("UserID")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : r.page(search(users, r.str("Query")))) out.add(userResponse(u, seminarId));
            return out;
        });
        b.route("Users/GetConnectedUsers", r -> {
            JsonObject user = r.lng("UserID") == null ? r.user : s.user(r.lng("UserID"));
            if (user == null) throw ApiError.notFound("User");
            List<JsonObject> users = new ArrayList<>();
            if ("ConnectionRequested".equals(r.str("ConnectionType"))) {
                for (JsonObject c : Json.objects(s.arr("ConnectionRequests"))) {
                    boolean toMe = Json.lng(c, "ToUserID").equals(Json.lng(user, "UserID"));
                    boolean fromMe = Json.lng(c, "FromUserID").equals(Json.lng(user, "UserID"));
                    if ("ToCurrentUser".equals(r.str("RelationType")) ? toMe : fromMe) {
                        users.add(s.user(Json.lng(c, toMe ? "FromUserID" : "ToUserID")));
                    }
                }
            } else if (user.has("ConnectedUserIDs")) {
                user.getAsJsonArray("ConnectedUserIDs").forEach(id -> users.add(s.user(id.getAsLong())));
            }
            // Each connection is of an event: the one asked for (its attendees only), else the first the two share.
            Long seminarId = r.lng("SeminarId");
            JsonObject sem = seminarId == null ? null : SeminarApi.seminar(s, r, seminarId);
            if (sem != null) users.removeIf(u -> !SeminarApi.member(u, sem));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : r.page(users)) out.add(userResponse(u, seminarId != null ? seminarId : shared(user, u)));
            return out;
        });
        b.route("Users/GetRequestedConnections", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Json.filter(s.arr("ConnectionRequests"), c -> Json.lng(c, "FromUserID") == r.userId())) {
                out.add(userResponse(s.user(Json.lng(c, "ToUserID")), Json.lng(c, "SeminarID")));
            }
            return out;
        });
        b.route("Seminar/GetSeminarUserProfile", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            JsonObject user = s.user(r.lng("UserId", -1));
            if (user == null || !SeminarApi.member(user, sem)) throw ApiError.notFound("User");
            JsonObject out = Json.pick(user, "Facebook", "Twitter", "LinkedIn", "Instagram", "OfficeAddress", "Snapchat",
                    "MOTTO", "FavoriteMovie", "FavoriteSong", "FavoriteQuote");
            JsonObject profile = SeminarApi.seminarUser(user, Json.lng(sem, "SeminarID"));
            profile.add("UserDetail", out.deepCopy());
            out.add("SeminarUserProfile", profile);
            // 1 connected, 2 a request between the two is pending, 0 neither
            out.addProperty("ConnectedStateWithCurrentUser", FeedApi.connected(r.user, Json.lng(user, "UserID")) ? 1
                    : MessageApi.request(s, r.userId(), Json.lng(user, "UserID")) != null
                    || MessageApi.request(s, Json.lng(user, "UserID"), r.userId()) != null ? 2 : 0);
            out.add("SeminarID", sem.get("SeminarID"));
            return out;
        });

        b.route("Seminar/GetFacilitators", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("id")), "SeminarID");
            List<JsonObject> list = Json.filter(s.arr("Facilitators"), f -> Json.lng(f, "SeminarID") == seminarId);
            list.sort(Comparator.comparing((JsonObject f) -> Json.str(f, "LastName")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : list) out.add(facilitator(s, f));
            return out;
        });
        b.route("Seminar/GetFacilitator", r -> {
            JsonObject f = Json.find(s.arr("Facilitators"), "FacilitatorID", r.lng("id", -1));
            if (f == null) throw ApiError.notFound("Facilitator");
            SeminarApi.seminar(s, r, Json.lng(f, "SeminarID"));
            return facilitator(s, f);
        });

        // Elective sessions: a seat while there are seats, else the waiting list (after the user
        // confirmed, when ValidateWaitingList asks first).
        b.route("Seminar/GetElectives", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<Long> tracks = r.longs("SeminarTracksIds");
            JsonArray items = new JsonArray();
            for (JsonObject e : SeminarApi.eventsOf(s, seminarId)) {
                if (!Json.bool(e, "IsElective") || !tracks.isEmpty() && !inTracks(e, tracks)) continue;
                items.add(elective(s, e, r.userId()));
            }
            return Json.wrap("Items", items);
        });
        b.route("Seminar/RegisterToElectiveEvent", r -> {
            JsonObject e = electiveEvent(s, r, r.lng("EventID", -1));
            JsonPrimitive me = new JsonPrimitive(r.userId());
            JsonArray seats = list(e, "UserIDs");
            JsonArray waiting = list(e, "WaitingUserIDs");
            String result;
            if (seats.contains(me) || waiting.contains(me)) {
                result = "AlreadyAdded";
            } else if (seats.size() < Json.lng(e, "Capacity")) {
                seats.add(me);
                result = "AddedToSeatsList";
            } else if (!Json.bool(e, "SupportWaitingQueue")) {
                throw ApiError.invalid("No seats left");
            } else if (r.bool("ValidateWaitingList")) {
                result = "WaitingListValidation";
            } else {
                waiting.add(me);
                result = "AddedToWaitingList";
            }
            JsonObject out = Json.wrap("EventElectiveItem", elective(s, e, r.userId()));
            out.addProperty("EventElectiveRegisterResultType", result);
            return out;
        });
        // Leaving frees the seat for the first one waiting, who is told in the inbox.
        b.route("Seminar/UnregisterElectiveEvent", r -> {
            JsonObject e = electiveEvent(s, r, r.lng("EventId", -1));
            JsonPrimitive me = new JsonPrimitive(r.userId());
            JsonArray seats = list(e, "UserIDs");
            JsonArray waiting = list(e, "WaitingUserIDs");
            if (!seats.remove(me) && !waiting.remove(me)) throw ApiError.invalid("Not registered");
            if (seats.size() < Json.lng(e, "Capacity") && waiting.size() > 0) {
                long next = waiting.remove(0).getAsLong();
                seats.add(new JsonPrimitive(next));
                MessageApi.deliver(s, next, "You have a seat", "A seat opened for " + Json.str(e, "Name") + ".",
                        "Message", e.get("SeminarID"));
            }
            return Json.wrap("EventElectiveItem", elective(s, e, r.userId()));
        });
    }

    private static List<JsonObject> search(List<JsonObject> users, String query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            String text = Json.str(u, "FirstName") + " " + Json.str(u, "LastName") + " " + Json.str(u, "Company") + " " + Json.str(u, "Position");
            if (query == null || query.isEmpty() || text.toLowerCase().contains(query.toLowerCase())) out.add(u);
        }
        out.sort(Comparator.comparing((JsonObject u) -> Json.str(u, "LastName")).thenComparing(u -> Json.str(u, "FirstName")));
        return out;
    }

    /** SeminarUserResponseModelApi. */
    static JsonObject userResponse(JsonObject user, Long seminarId) {
        JsonObject out = new JsonObject();
        out.add("User", SeminarApi.seminarUser(user, seminarId));
        out.add("CreatedByDateTime", user.get("CreatedDate"));
        out.addProperty("SeminarID", seminarId);
        return out;
    }

    private static Long shared(JsonObject user, JsonObject other) {
        JsonArray mine = user.getAsJsonArray("SeminarIDs"), theirs = other.getAsJsonArray("SeminarIDs");
        if (mine != null && theirs != null) {
            for (JsonElement id : theirs) if (mine.contains(id)) return id.getAsLong();
        }
        return null;
    }

    private static JsonObject facilitator(Store s, JsonObject f) {
        JsonObject out = Json.without(f, "SeminarID", "UserID");
        out.addProperty("FullName", Json.str(f, "FirstName") + " " + Json.str(f, "LastName"));
        JsonObject user = f.has("UserID") ? s.user(Json.lng(f, "UserID")) : null;
        if (user != null) {
            for (String k : new String[]{"Email", "Company", "Position", "Biography", "IconPath", "City"}) {
                if (!out.has(k) && user.has(k)) out.add(k, user.get(k));
            }
        }
        return out;
    }

    private static boolean inTracks(JsonObject e, List<Long> tracks) {
        for (JsonObject t : Json.objects(e.getAsJsonArray("Tracks"))) {
            if (tracks.contains(Json.lng(t, "SeminarTrackID"))) return true;
        }
        return false;
    }

    private static JsonObject electiveEvent(Store s, Req r, long id) throws ApiError {
        JsonObject e = Json.find(s.arr("Events"), "EventID", id);
        if (e == null || !Json.bool(e, "IsElective")) throw ApiError.notFound("Elective");
        SeminarApi.seminar(s, r, Json.lng(e, "SeminarID"));
        return e;
    }

    private static JsonArray list(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    /** EventElectiveItemModelApi. */
    private static JsonObject elective(Store s, JsonObject e, long userId) {
        JsonObject event = SeminarApi.event(s, e, userId);
        JsonObject out = Json.pick(event, "EventID", "Name", "StartDateTime", "EndDateTime", "StartDateTimeUTC", "EndDateTimeUTC",
                "Location", "EventIphoneMediumImageUrl", "EventIpadDetailImageUrl", "Tracks", "SeatsLeftCount", "WaitingCount",
                "IsUserInSeatsList", "IsUserInWaitingList", "SupportWaitingQueue");
        out.add("SubTitle", e.get("Subtitle"));
        return out;
    }
}
