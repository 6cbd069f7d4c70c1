/*
 * Part of the backend stand-in (see Backend): the user's inbox (notifications) and connection
 * requests — listed by date, marked read, deleted, cleared; connections asked for, accepted or
 * refused.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageApi {
    private MessageApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // The user's messages received in [FromDate, ToDate], newest first; unread ones only
        // unless GetAll. Pending connection requests to the user come with them.
        b.route("Message/GetInbox", r -> {
            Instant from = Store.parseDate(r.str("FromDate"));
            Instant to = Store.parseDate(r.str("ToDate"));
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject m : inbox(s, r.userId())) {
                Instant received = Store.parseDate(Json.str(m, "RecievedDateTime"));
                if (from != null && received.isBefore(from) || to != null && received.isAfter(to)) continue;
                if (!r.bool("GetAll") && !m.get("ReadDateTime").isJsonNull()) continue;
                messages.add(m);
            }
            messages.sort(Comparator.comparing((JsonObject m) -> Json.str(m, "RecievedDateTime")).reversed());
            JsonArray notifications = new JsonArray();
            messages.forEach(m -> notifications.add(Json.without(m, "UserID")));
            JsonArray requests = new JsonArray();
            for (JsonObject c : Json.filter(s.arr("ConnectionRequests"), c -> Json.lng(c, "ToUserID") == r.userId())) {
                JsonObject item = new JsonObject();
                item.add("User", SeminarApi.seminarUser(s.user(Json.lng(c, "FromUserID")), Json.lng(c, "SeminarID")));
                item.add("CreatedByDateTime", c.get("CreatedDate"));
                item.add("SeminarID", c.get("SeminarID"));
                requests.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("Notifications", notifications);
            out.add("RequestedConnections", requests);
            return out;
        });
        b.route("Message/SetReadStatus", r -> {
            List<String> ids = new ArrayList<>();
            if (r.str("MessageInstanceID") != null) ids.add(r.str("MessageInstanceID"));
            r.longs("MessageInstanceIDs").forEach(id -> ids.add(String.valueOf(id)));
            for (String id : ids) {
                // the inbox marks all it shows, connection requests too; only messages keep a read state
                if (r.str("MessageInstanceID") == null && inbox(s, r.userId()).stream().noneMatch(m -> m.get("MessageInstanceID").getAsString().equals(id))) continue;
                JsonObject m = message(s, r, id);
                if (r.bool("IsRead")) m.addProperty("ReadDateTime", Store.now());
                else m.add("ReadDateTime", null);
            }
            return null;
        });
        b.route("Message/DeleteInbox", r -> {
            s.arr("Inbox").remove(message(s, r, r.str("MessageInstanceID")));
            return null;
        });
        b.route("Message/ClearInbox", r -> {
            inbox(s, r.userId()).forEach(s.arr("Inbox")::remove);
            return null;
        });

        // A request to connect; the other user sees it in the inbox.
        b.route("Users/AddUserConnection", r -> {
            JsonObject other = s.user(r.lng("WithUserId", -1));
            if (other == null || other == r.user) throw ApiError.notFound("User");
            if (FeedApi.connected(r.user, Json.lng(other, "UserID")) || request(s, r.userId(), Json.lng(other, "UserID")) != null) {
                throw ApiError.invalid("Already connected or requested");
            }
            JsonObject c = new JsonObject();
            c.addProperty("FromUserID", r.userId());
            c.add("ToUserID", other.get("UserID"));
            c.add("SeminarID", AuthApi.firstSeminar(r.user));
            c.addProperty("CreatedDate", Store.now());
            s.arr("ConnectionRequests").add(c);
            return null;
        });
        // Accepting or refusing a request from the given user.
        b.route("Users/AcceptRejectUserConnection", r -> {
            Long from = r.lng("UserID");
            if (from == null) from = r.lng("UserId");
            JsonObject c = from == null ? null : request(s, from, r.userId());
            if (c == null) throw ApiError.notFound("Connection request");
            s.arr("ConnectionRequests").remove(c);
            String accept = r.str("Accept") != null ? r.str("Accept") : r.str("IsAccept");
            if (Boolean.parseBoolean(accept)) {
                connect(r.user, from);
                connect(s.user(from), r.userId());
            }
            return null;
        });
    }

    static List<JsonObject> inbox(Store s, long userId) {
        return Json.filter(s.arr("Inbox"), m -> Json.lng(m, "UserID") == userId);
    }

    private static JsonObject message(Store s, Req r, String id) throws ApiError {
        for (JsonObject m : inbox(s, r.userId())) {
            if (m.get("MessageInstanceID").getAsString().equals(id)) return m;
        }
        throw ApiError.notFound("Message");
    }

    static JsonObject request(Store s, long from, long to) {
        for (JsonObject c : Json.objects(s.arr("ConnectionRequests"))) {
            if (Json.lng(c, "FromUserID") == from && Json.lng(c, "ToUserID") == to) return c;
        }
        return null;
    }

    private static void connect(JsonObject user, long otherId) {
        if (!user.has("ConnectedUserIDs")) user.add("ConnectedUserIDs", new JsonArray());
        user.getAsJsonArray("ConnectedUserIDs").add(new JsonPrimitive(otherId));
    }

    /** Puts a message in a user's inbox (mass notifications, reservation invitations…). */
    static void deliver(Store s, long userId, String subject, String body, String type, JsonElement seminarId) {
        JsonObject m = new JsonObject();
        m.addProperty("MessageInstanceID", s.nextId());
        m.addProperty("UserID", userId);
        m.addProperty("Subject", subject);
        m.addProperty("BodyHTML", body);
        m.addProperty("RecievedDateTime", Store.now());
        m.add("ReadDateTime", null);
        JsonArray items = new JsonArray();
        if (type != null) items.add(item("Type", type));
        if (seminarId != null) items.add(item("SeminarId", seminarId.getAsString()));
        m.add("CustomItems", items);
        m.add("MessageLinks", new JsonArray());
        s.arr("Inbox").add(m);
    }

    private static JsonObject item(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.addProperty("Value", value);
        return o;
    }
}
