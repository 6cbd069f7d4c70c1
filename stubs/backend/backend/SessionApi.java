/*
 * Part of the backend stand-in (see Backend): what the event's admins do with sessions and
 * notifications — sessions created and edited (SeminarAdmin/EditEvent, EditEventInstance), mass
 * notifications sent to the inboxes — and the questions attendees ask in a session, with votes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SessionApi {
    private SessionApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // A new session (no EventID) or changes to one; the times come as one instance.
        b.route("SeminarAdmin/EditEvent", r -> {
            JsonObject sem = admin(s, r, r.lng("SeminarID"));
            Long eventId = r.lng("EventID") != null ? r.lng("EventID") : r.lng("EventInstanceID");
            JsonObject e;
            if (eventId != null && eventId > 0) {
                e = Json.find(s.arr("Events"), "EventID", eventId);
                if (e == null || !e.get("SeminarID").equals(sem.get("SeminarID"))) throw ApiError.notFound("Event");
            } else {
                e = new JsonObject();
                e.addProperty("EventID", s.nextId());
                e.add("SeminarID", sem.get("SeminarID"));
                e.add("SeminarVersionID", sem.get("SeminarVersionID"));
                e.addProperty("EntityEventType", "Event");
                e.add("UserIDs", new JsonArray());
                s.arr("Events").add(e);
            }
            String name = r.str("Name");
            if (name == null || name.trim().isEmpty()) throw ApiError.invalid("The session needs a name");
            e.addProperty("Name", name);
            e.addProperty("Description", r.str("Description"));
            e.addProperty("SupportAskQuestion", r.bool("SupportAskQuestion"));
            e.addProperty("VisibleForAllUsers", r.str("IsForAll") == null || r.bool("IsForAll"));
            e.addProperty("TeleconferenceUrl", r.str("TeleconferenceUrl"));
            e.addProperty("TeleconferenceDetails", r.str("TeleconferenceDetails"));
            times(e, first(r, "EventInstanceStartDateTimeUTC", "EventInstanceStartDateTime"),
                    first(r, "EventInstanceEndDateTimeUTC", "EventInstanceEndDateTime"));
            JsonArray tracks = new JsonArray();
            for (long id : r.longs("SeminarTrackIds")) {
                for (JsonObject t : Json.objects(sem.getAsJsonArray("Tracks"))) {
                    if (Json.lng(t, "SeminarTrackID") == id) tracks.add(t.deepCopy());
                }
            }
            e.add("Tracks", tracks);
            JsonObject out = new JsonObject();
            out.add("EventID", e.get("EventID"));
            out.add("EventInstanceID", e.get("EventID"));
            return out;
        });
        b.route("SeminarAdmin/EditEventInstance", r -> {
            Long id = r.lng("EventInstanceID");
            JsonObject e = Json.find(s.arr("Events"), "EventID", id != null && id > 0 ? id : r.lng("EventID", -1));
            if (e == null) throw ApiError.notFound("Event");
            admin(s, r, Json.lng(e, "SeminarID"));
            times(e, first(r, "StartDateTimeUTC", "StartDateTime"), first(r, "EndDateTimeUTC", "EndDateTime"));
            if (r.lng("RoomID") != null) {
                JsonObject room = Json.find(s.arr("Rooms"), "RoomID", r.lng("RoomID"));
                if (room == null) throw ApiError.notFound("Room");
                e.add("RoomID", room.get("RoomID"));
                e.add("Location", room.get("Name"));
            }
            for (String k : new String[]{"SubTitle", "PostSubTitle", "CustomRoomName", "InstanceCode"}) {
                if (r.str(k) != null) e.addProperty(k.equals("SubTitle") ? "Subtitle" : k, r.str(k));
            }
            List<Long> users = r.longs("UsersIds");
            if (!users.isEmpty()) {
                JsonArray ids = new JsonArray();
                users.forEach(ids::add);
                e.add("UserIDs", ids);
            }
            List<Long> facilitators = r.longs("FacilitatorIds");
            if (!facilitators.isEmpty()) {
                JsonArray list = new JsonArray();
                for (long fid : facilitators) {
                    JsonObject f = Json.find(s.arr("Facilitators"), "FacilitatorID", fid);
                    if (f == null) throw ApiError.notFound("Facilitator");
                    list.add(Json.pick(f, "FacilitatorID", "FirstName", "LastName", "Title", "IconPath"));
                }
                e.add("Facilitators", list);
            }
            return Json.wrap("SaveSuccess", Json.wrap("Id", e.get("EventID")));
        });
        b.route("SeminarAdmin/GetEventInstance", r -> {
            JsonObject e = Json.find(s.arr("Events"), "EventID", r.lng("Id", -1));
            if (e == null) throw ApiError.notFound("Event");
            admin(s, r, Json.lng(e, "SeminarID"));
            JsonObject out = Json.pick(e, "Name", "Description", "StartDateTime", "EndDateTime", "RoomID", "CustomRoomName");
            out.add("EventInstanceID", e.get("EventID"));
            out.add("SubTitle", e.get("Subtitle"));
            out.addProperty("IsForAll", Json.bool(e, "VisibleForAllUsers"));
            out.addProperty("HardConflict", false);
            out.add("Teams", new JsonArray());
            JsonArray users = new JsonArray();
            if (e.has("UserIDs")) e.getAsJsonArray("UserIDs").forEach(id -> users.add(AuthApi.userApi(s.user(id.getAsLong()))));
            out.add("Users", users);
            JsonArray tracks = new JsonArray();
            Json.objects(e.getAsJsonArray("Tracks")).forEach(t -> tracks.add(t.get("SeminarTrackID")));
            out.add("SeminarTrackIds", tracks);
            out.add("LocationData", SeminarApi.seminarOf(s, e).get("Location"));
            return out;
        });
        b.route("SeminarAdmin/GetFacilitators", r -> {
            long seminarId = Json.lng(admin(s, r, r.lng("SeminarID")), "SeminarID");
            JsonArray list = new JsonArray();
            Json.filter(s.arr("Facilitators"), f -> Json.lng(f, "SeminarID") == seminarId)
                    .forEach(f -> list.add(Json.without(f, "SeminarID", "UserID")));
            return Json.wrap("Facilitators", list);
        });

        b.route("SeminarAdmin/GetMassNotifications", r -> {
            long seminarId = Json.lng(admin(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> list = Json.filter(s.arr("MassNotifications"), n -> Json.lng(n, "SeminarID") == seminarId);
            list.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "NotificationDate")).reversed());
            return Json.wrap("Items", Json.array(list));
        });
        // Saved to send later (TriggerMassNotificationSend), or sent now: to everyone in the
        // event, or to the users named; each gets it in the inbox.
        b.route("SeminarAdmin/SaveMassNotification", r -> Json.wrap("SaveSuccess", Json.wrap("Id",
                saveNotification(s, r).get("MNotificationID"))));
        b.route("SeminarAdmin/SendMassNotification", r -> {
            JsonObject n = saveNotification(s, r);
            send(s, n, recipients(s, n));
            return Json.wrap("SaveSuccess", Json.wrap("Id", n.get("MNotificationID")));
        });
        b.route("SeminarAdmin/TriggerMassNotificationSend", r -> {
            JsonObject n = notification(s, r);
            send(s, n, recipients(s, n));
            return null;
        });
        // A test send to the users named, leaving the notification as it was.
        b.route("SeminarAdmin/TriggerMassNotificationTest", r -> {
            JsonObject n = notification(s, r);
            for (long id : r.longs("UserIds")) {
                if (s.user(id) == null) throw ApiError.notFound("User " + id);
                MessageApi.deliver(s, id, Json.str(n, "Subject"), Json.str(n, "NotificationBody"), "MassNotification", n.get("SeminarID"));
            }
            return null;
        });

        // Questions to a session, most voted first.
        b.route("Seminar/GetEventAskedQuestionsForVote", r -> {
            JsonObject e = askable(s, r, r.lng("EventId", -1));
            JsonArray items = new JsonArray();
            for (JsonObject q : questions(s, Json.lng(e, "EventID"))) {
                JsonObject x = Json.pick(q, "EventInstanceAskedQuestionID", "EventID", "QuestionBody", "CreatedDateTime");
                x.addProperty("VotedByCurrentUser", votes(q).contains(new JsonPrimitive(r.userId())));
                x.addProperty("NumberOfVotes", votes(q).size());
                x.addProperty("AnonymousModeForQuestions", Json.bool(e, "AnonymousModeForQuestions"));
                items.add(x);
            }
            return Json.wrap("Items", items);
        });
        b.route("Seminar/GetEventAskedQuestionsDashboard", r -> {
            JsonObject p = Json.find(s.arr("Presentations"), "SeminarPresentationID", r.lng("SeminarPresentationID", -1));
            if (p == null) throw ApiError.notFound("Presentation");
            JsonObject e = askable(s, r, Json.lng(p, "EventID"));
            JsonObject out = new JsonObject();
            out.add("EventInstanceID", e.get("EventID"));
            out.add("SeminarPresentationID", p.get("SeminarPresentationID"));
            out.add("Name", e.get("Name"));
            out.addProperty("AllowVotesForQuestions", Json.bool(e, "AllowVotesForQuestions"));
            out.addProperty("AnonymousModeForQuestions", Json.bool(e, "AnonymousModeForQuestions"));
            JsonArray list = new JsonArray();
            int ordinal = 1;
            for (JsonObject q : questions(s, Json.lng(e, "EventID"))) {
                JsonObject x = Json.pick(q, "EventInstanceAskedQuestionID", "QuestionBody", "CreatedDateTime");
                x.addProperty("VotesCount", votes(q).size());
                x.addProperty("Ordinal", ordinal++);
                x.addProperty("VotedByCurrentUser", votes(q).contains(new JsonPrimitive(r.userId())));
                x.add("Creator", Json.bool(e, "AnonymousModeForQuestions") ? null : AuthApi.userApi(s.user(Json.lng(q, "UserID"))));
                list.add(x);
            }
            out.add("Questions", list);
            return out;
        });
        b.route("Seminar/SubmitEventInstanceQuestion", r -> {
            Long eventId = r.lng("EventInstanceID");
            if (eventId == null && r.lng("SeminarPresentationID") != null) {
                JsonObject p = Json.find(s.arr("Presentations"), "SeminarPresentationID", r.lng("SeminarPresentationID"));
                if (p == null) throw ApiError.notFound("Presentation");
                eventId = Json.lng(p, "EventID");
            }
            JsonObject e = askable(s, r, eventId == null ? -1 : eventId);
            String body = r.str("QuestionBody");
            if (body == null || body.trim().isEmpty()) throw ApiError.invalid("The question is empty");
            JsonObject q = new JsonObject();
            q.addProperty("EventInstanceAskedQuestionID", s.nextId());
            q.add("EventID", e.get("EventID"));
            q.addProperty("UserID", r.userId());
            q.addProperty("QuestionBody", body);
            q.addProperty("CreatedDateTime", Store.now());
            q.add("VoteUserIDs", new JsonArray());
            s.arr("AskedQuestions").add(q);
            return Json.wrap("SaveSuccess", Json.wrap("Id", q.get("EventInstanceAskedQuestionID")));
        });
        b.route("Seminar/SaveVotesForAskedQuestions", r -> vote(s, r, true));
        b.route("Seminar/RemoveVotesForAskedQuestions", r -> vote(s, r, false));
    }

    /** The seminar, when the user is one of its admins (AdminSeminarIDs). */
    private static JsonObject admin(Store s, Req r, Long seminarId) throws ApiError {
        JsonObject sem = SeminarApi.seminar(s, r, seminarId);
        JsonArray admin = r.user.getAsJsonArray("AdminSeminarIDs");
        if (admin == null || !admin.contains(sem.get("SeminarID"))) throw ApiError.denied("Only the event's admins can do this");
        return sem;
    }

    /** A new notification (no MNotificationID) or changes to a saved one, not yet sent (shown as Preview until sent). */
    private static JsonObject saveNotification(Store s, Req r) throws ApiError {
        JsonObject sem = admin(s, r, r.lng("SeminarID"));
        String subject = r.str("Subject");
        if (subject == null || subject.trim().isEmpty()) throw ApiError.invalid("The notification needs a subject");
        Long id = r.lng("MNotificationID");
        JsonObject n = id == null || id <= 0 ? null : Json.find(s.arr("MassNotifications"), "MNotificationID", id);
        if (id != null && id > 0 && n == null) throw ApiError.notFound("Notification");
        if (n == null) {
            n = new JsonObject();
            n.addProperty("MNotificationID", s.nextId());
            n.add("SeminarID", sem.get("SeminarID"));
            n.add("EventIds", new JsonArray());
            s.arr("MassNotifications").add(n);
        }
        n.addProperty("Subject", subject);
        n.addProperty("NotificationBody", r.str("NotificationBody"));
        n.addProperty("NotificationDate", Store.now());
        n.addProperty("ScheduleDate", r.str("ScheduleDate"));
        n.addProperty("SendAsEmail", r.bool("SendAsEmail"));
        n.addProperty("SendAsPush", r.bool("SendAsPush"));
        n.addProperty("IsForAll", r.bool("IsForAll"));
        n.addProperty("DeepLink", r.str("DeepLink"));
        JsonArray users = new JsonArray();
        r.longs("UsersIds").forEach(users::add);
        n.add("UsersIds", users);
        JsonArray teams = new JsonArray();
        r.longs("TeamsIds").forEach(teams::add);
        n.add("TeamsIds", teams);
        n.addProperty("NotificationStatus", "Preview");
        return n;
    }

    private static JsonObject notification(Store s, Req r) throws ApiError {
        JsonObject n = Json.find(s.arr("MassNotifications"), "MNotificationID", r.lng("MNotificationID", -1));
        if (n == null) throw ApiError.notFound("Notification");
        admin(s, r, Json.lng(n, "SeminarID"));
        return n;
    }

    /** Everyone in the event, or the users and the members of the groups named. */
    private static List<Long> recipients(Store s, JsonObject n) throws ApiError {
        List<Long> to = new ArrayList<>();
        if (Json.bool(n, "IsForAll")) {
            SeminarApi.attendees(s, SeminarApi.seminarOf(s, n)).forEach(u -> to.add(Json.lng(u, "UserID")));
        } else {
            n.getAsJsonArray("UsersIds").forEach(id -> to.add(id.getAsLong()));
            for (JsonElement teamId : n.getAsJsonArray("TeamsIds")) {
                JsonObject t = Json.find(s.arr("Teams"), "TeamID", teamId.getAsLong());
                if (t == null) throw ApiError.notFound("Group " + teamId);
                t.getAsJsonArray("UserIDs").forEach(id -> { if (!to.contains(id.getAsLong())) to.add(id.getAsLong()); });
            }
        }
        if (to.isEmpty()) throw ApiError.invalid("The notification has no recipients");
        return to;
    }

    private static void send(Store s, JsonObject n, List<Long> to) throws ApiError {
        for (long id : to) {
            if (s.user(id) == null) throw ApiError.notFound("User " + id);
            MessageApi.deliver(s, id, Json.str(n, "Subject"), Json.str(n, "NotificationBody"), "MassNotification", n.get("SeminarID"));
        }
        n.addProperty("NotificationDate", Store.now());
        n.addProperty("NotificationStatus", "Sent");
    }

    private static String first(Req r, String a, String b) {
        return r.str(a) != null ? r.str(a) : r.str(b);
    }

    private static void times(JsonObject e, String start, String end) throws ApiError {
        if (start == null && end == null) return;
        java.time.Instant from = Store.parseDate(start);
        java.time.Instant to = Store.parseDate(end);
        if (from == null || to == null || to.isBefore(from)) throw ApiError.invalid("The session needs a start before its end");
        for (String k : new String[]{"StartDateTime", "StartDateTimeUTC"}) e.addProperty(k, Store.DATE.format(from.atZone(ZoneOffset.UTC)));
        for (String k : new String[]{"EndDateTime", "EndDateTimeUTC"}) e.addProperty(k, Store.DATE.format(to.atZone(ZoneOffset.UTC)));
    }

    private static JsonObject askable(Store s, Req r, long eventId) throws ApiError {
        JsonObject e = Json.find(s.arr("Events"), "EventID", eventId);
        if (e == null || !SeminarApi.member(r.user, SeminarApi.seminarOf(s, e))) throw ApiError.notFound("Event");
        if (!Json.bool(e, "SupportAskQuestion")) throw ApiError.invalid("This session takes no questions");
        return e;
    }

    private static List<JsonObject> questions(Store s, long eventId) {
        List<JsonObject> list = Json.filter(s.arr("AskedQuestions"), q -> Json.lng(q, "EventID") == eventId);
        list.sort(Comparator.comparing((JsonObject q) -> -votes(q).size()).thenComparing(q -> Json.str(q, "CreatedDateTime")));
        return list;
    }

    private static JsonArray votes(JsonObject q) {
        if (!q.has("VoteUserIDs")) q.add("VoteUserIDs", new JsonArray());
        return q.getAsJsonArray("VoteUserIDs");
    }

    private static Object vote(Store s, Req r, boolean add) throws ApiError {
        for (long id : r.longs("EventInstanceAskedQuestionIDs")) {
            JsonObject q = Json.find(s.arr("AskedQuestions"), "EventInstanceAskedQuestionID", id);
            if (q == null) throw ApiError.notFound("Question");
            JsonObject e = askable(s, r, Json.lng(q, "EventID"));
            if (!Json.bool(e, "AllowVotesForQuestions")) throw ApiError.invalid("This session takes no votes");
            JsonElement me = new JsonPrimitive(r.userId());
            votes(q).remove(me);
            if (add) votes(q).add(me);
        }
        return null;
    }
}
