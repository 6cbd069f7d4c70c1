/*
 * Part of the backend stand-in (see Backend): rooms and appointments (room reservations) — rooms
 * and their free times, booking with a check that the room is free, editing, cancelling,
 * attendees invited, accepting or declining, and their participation. Each reservation has its
 * event in the owner's and attendees' schedules.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ReservationApi {
    private ReservationApi() {
    }

    /** domain/model/type/RoomReservationAttendeeStatus, by StatusID. */
    private static final String[] ATTENDEE_STATUS = {"Pending", "Declined", "Maybe", "Accepted", "Attended"};
    /** domain/model/type/RoomReservationParticipationStatus, by value. */
    private static final String[] PARTICIPATION = {"NotSet", "Participated", "NoShow"};

    static void register(Backend b) {
        Store s = b.store();

        b.route("SeminarLocation/GetReservations", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarId")), "SeminarID");
            Long roomId = r.lng("RoomID");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject res : Json.objects(s.arr("Reservations"))) {
                if (Json.lng(res, "SeminarID") != seminarId) continue;
                if (roomId != null && !roomId.equals(Json.lng(res, "RoomID"))) continue;
                if (r.bool("ForCurrentUser") && !SeminarApi.attends(res, r.userId())) continue;
                if (!r.bool("IncludeCanceled") && "Cancelled".equals(Json.str(res, "Status"))) continue;
                list.add(res);
            }
            list.sort(Comparator.comparing(x -> Json.str(x, "StartDate")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject res : list) out.add(reservation(s, res, r.userId()));
            return out;
        });
        b.route("SeminarLocation/GetReservation", r -> reservation(s, find(s, r, r.lng("ReservationID", -1)), r.userId()));
        b.route("SeminarLocation/RegisterNewReservation", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarId")), "SeminarID");
            JsonObject res = new JsonObject();
            res.addProperty("RoomReservationUserID", s.nextId());
            res.addProperty("SeminarID", seminarId);
            res.addProperty("OwnerUserID", r.userId());
            res.addProperty("CreatedDate", Store.now());
            res.addProperty("Status", "Confirmed");
            res.add("AttendeeUserIDs", new JsonArray());
            res.add("AttendeeStatus", new JsonObject());
            fill(s, r, res);
            s.arr("Reservations").add(res);
            JsonObject event = new JsonObject();
            event.addProperty("EventID", s.nextId());
            event.addProperty("SeminarID", seminarId);
            event.addProperty("SeminarVersionID", seminarId);
            event.addProperty("EntityEventType", "RoomReservation");
            event.addProperty("VisibleForAllUsers", false);
            s.arr("Events").add(event);
            res.add("EventID", event.get("EventID"));
            syncEvent(s, res);
            invite(s, res, r.longs("AttendeeIds"));
            return Json.wrap("SaveSuccess", Json.wrap("Id", res.get("RoomReservationUserID")));
        });
        b.route("SeminarLocation/UpdateReservation", r -> {
            JsonObject res = owned(s, r, r.lng("RoomReservationUserId", -1));
            fill(s, r, res);
            if (r.has("AttendeeIds")) {
                List<Long> attendees = r.longs("AttendeeIds");
                for (JsonElement id : res.getAsJsonArray("AttendeeUserIDs").deepCopy()) {
                    if (!attendees.contains(id.getAsLong())) removeAttendee(res, id.getAsLong());
                }
                invite(s, res, attendees);
            }
            syncEvent(s, res);
            return Json.wrap("SaveSuccess", Json.wrap("Id", res.get("RoomReservationUserID")));
        });
        // Cancelled, not removed: it stays readable with IncludeCanceled; the attendees are told.
        b.route("SeminarLocation/DeleteReservation", r -> {
            JsonObject res = owned(s, r, r.lng("RoomReservationUserId", -1));
            res.addProperty("Status", "Cancelled");
            res.addProperty("CancelReason", r.str("Reason"));
            s.arr("Events").remove(Json.find(s.arr("Events"), "EventID", Json.lng(res, "EventID")));
            for (JsonElement id : res.getAsJsonArray("AttendeeUserIDs")) {
                MessageApi.deliver(s, id.getAsLong(), "Appointment cancelled", Json.str(res, "AppointmentName"),
                        "RoomReservation", res.get("SeminarID"));
            }
            return null;
        });
        b.route("SeminarLocation/AddReservationAttendees", r -> {
            JsonObject res = owned(s, r, r.lng("RoomReservationUserID", -1));
            invite(s, res, r.longs("UserIDs"));
            return null;
        });
        b.route("SeminarLocation/DeleteReservationAttendee", r -> {
            JsonObject res = owned(s, r, r.lng("RoomReservationUserID", -1));
            if (!removeAttendee(res, r.lng("UserID", -1))) throw ApiError.notFound("Attendee");
            return null;
        });
        // An attendee answers (StatusID) for himself; the owner may set any attendee's status.
        b.route("SeminarLocation/UpdateRoomReservationAttendeeStatus", r -> {
            JsonObject res = find(s, r, r.lng("ReservationUserID", -1));
            long userId = r.lng("UserID", r.userId());
            if (userId != r.userId() && Json.lng(res, "OwnerUserID") != r.userId()) throw ApiError.invalid("Not allowed");
            if (!res.getAsJsonArray("AttendeeUserIDs").contains(new JsonPrimitive(userId))) throw ApiError.notFound("Attendee");
            int status = (int) r.lng("StatusID", 0);
            if (status < 0 || status >= ATTENDEE_STATUS.length) throw ApiError.invalid("Unknown status");
            JsonObject conflict = null;
            if (r.bool("CheckAvailability") && status == 3) conflict = busy(s, userId, res);
            if (conflict == null) res.getAsJsonObject("AttendeeStatus").addProperty(String.valueOf(userId), ATTENDEE_STATUS[status]);
            JsonObject out = new JsonObject();
            out.add("Conflict", conflict == null ? null : reservation(s, conflict, userId));
            return out;
        });
        b.route("SeminarLocation/UpdateRoomReservationAttendeeParticipationStatus", r -> {
            JsonObject res = owned(s, r, r.lng("RoomReservationUserID", -1));
            long userId = r.lng("UserID", -1);
            if (!res.getAsJsonArray("AttendeeUserIDs").contains(new JsonPrimitive(userId))) throw ApiError.notFound("Attendee");
            if (!res.has("Participation")) res.add("Participation", new JsonObject());
            res.getAsJsonObject("Participation").addProperty(String.valueOf(userId), PARTICIPATION[(int) r.lng("ParticipationStatus", 0)]);
            if (!r.uploads.isEmpty()) {
                if (!res.has("Signatures")) res.add("Signatures", new JsonObject());
                res.getAsJsonObject("Signatures").addProperty(String.valueOf(userId), Files.save(b, r.uploads.get(0)));
            }
            return null;
        });

        // The user's appointments and drafts together.
        b.route("SeminarLocation/GetReservationsCombined", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarId")), "SeminarID");
            Long roomId = r.lng("RoomID");
            JsonArray reservations = new JsonArray();
            for (JsonObject res : Json.objects(s.arr("Reservations"))) {
                if (Json.lng(res, "SeminarID") != seminarId || "Cancelled".equals(Json.str(res, "Status"))) continue;
                if (roomId != null && !roomId.equals(Json.lng(res, "RoomID"))) continue;
                if (r.bool("ForCurrentUser") && !SeminarApi.attends(res, r.userId())) continue;
                reservations.add(reservation(s, res, r.userId()));
            }
            JsonArray drafts = new JsonArray();
            for (JsonObject d : Json.objects(s.arr("ReservationDrafts"))) {
                if (Json.lng(d, "OwnerUserID") == r.userId() && Long.valueOf(seminarId).equals(Json.lng(d, "SeminarId"))) drafts.add(draft(s, d));
            }
            JsonObject out = new JsonObject();
            out.add("Reservations", reservations);
            out.add("DraftReservations", drafts);
            return out;
        });
        // The app asks here for an appointment's details as well: the id is then a RoomReservationUserID.
        b.route("SeminarLocation/GetRoomReservationDraft", r -> {
            JsonObject d = Json.find(s.arr("ReservationDrafts"), "RoomReservationDraftID", r.lng("RoomReservationDraftID", -1));
            JsonObject out = new JsonObject();
            if (d == null && Json.find(s.arr("Reservations"), "RoomReservationUserID", r.lng("RoomReservationDraftID", -1)) != null) {
                JsonObject res = find(s, r, r.lng("RoomReservationDraftID", -1));
                out.add("Reservation", reservation(s, res, r.userId()));
                out.addProperty("ForCurrentUser", true);
                JsonArray invites = new JsonArray();
                for (JsonObject x : Json.objects(res.getAsJsonArray("InviteRequests"))) {
                    JsonObject invite = Json.pick(x, "Status", "StatusUpdatedDate", "DeclineReason");
                    invite.add("User", AuthApi.userApi(s.user(Json.lng(x, "UserID"))));
                    invites.add(invite);
                }
                out.add("RequestInvites", invites);
                return out;
            }
            if (d == null || Json.lng(d, "OwnerUserID") != r.userId()) throw ApiError.notFound("Draft");
            out.add("DraftReservation", draft(s, d));
            out.addProperty("ForCurrentUser", true);
            out.add("RequestInvites", new JsonArray());
            return out;
        });
        b.route("SeminarLocation/GetRoomReservationNotes", r -> {
            JsonObject res = find(s, r, r.lng("RoomReservationUserID", -1));
            JsonArray items = new JsonArray();
            if (Json.str(res, "Notes") != null && !Json.str(res, "Notes").isEmpty()) {
                JsonObject note = new JsonObject();
                note.add("RoomReservationNoteID", res.get("RoomReservationUserID"));
                note.add("Note", res.get("Notes"));
                note.addProperty("NoteType", "Public");
                note.add("LastModifiedUser", AuthApi.userApi(s.user(Json.lng(res, "OwnerUserID"))));
                note.add("CreatedByDateTime", res.get("CreatedDate"));
                note.addProperty("IsCustomer", false);
                items.add(note);
            }
            return Json.wrap("Items", items);
        });
        // The host answers an attendee's request to invite someone (SeminarLocation/RequestInvite).
        b.route("SeminarLocation/ResponseToRequestInvite", r -> {
            JsonObject res = owned(s, r, r.lng("RoomReservationUserID", -1));
            long userId = r.lng("UserID", -1);
            JsonObject request = null;
            for (JsonObject x : Json.objects(res.getAsJsonArray("InviteRequests"))) {
                if (Json.lng(x, "UserID") == userId && "Pending".equals(Json.str(x, "Status"))) request = x;
            }
            if (request == null) throw ApiError.notFound("Invite request");
            String status = r.str("Status");
            if (!"Accepted".equals(status) && !"Declined".equals(status)) throw ApiError.invalid("Status is Accepted or Declined");
            request.addProperty("Status", status);
            request.addProperty("StatusUpdatedDate", Store.now());
            request.addProperty("DeclineReason", r.str("Reason"));
            if ("Accepted".equals(status)) invite(s, res, java.util.Collections.singletonList(userId));
            return null;
        });

        b.route("SeminarLocation/GetSeminarLocationsRooms", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            JsonObject location = Json.pick(sem.getAsJsonObject("Location"), "SeminarLocationID", "Name", "Address", "ZipCode", "City", "Description");
            JsonArray rooms = new JsonArray();
            for (JsonObject room : rooms(s, Json.lng(sem, "SeminarID"))) {
                rooms.add(Json.pick(room, "RoomID", "Name", "Description", "RoomCode", "Lat", "Lng", "Floor"));
            }
            location.add("Rooms", rooms);
            JsonArray items = new JsonArray();
            items.add(location);
            return Json.wrap("Items", items);
        });
        b.route("SeminarLocation/GetAllRoomsForRent", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject room : rooms(s, Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarId")), "SeminarID"))) {
                if (Json.bool(room, "ForRent")) items.add(rentRoom(room));
            }
            return Json.wrap("Items", items);
        });
        // Rooms for rent on a day, with their bookings and the free times between 08:00 and 20:00.
        b.route("SeminarLocation/GetAvailableRooms", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarId")), "SeminarID");
            // the app asks for a day by its bounds (ReportAvailabilityFrom), with an empty Date
            String asked = r.str("ReportAvailabilityFrom") != null ? r.str("ReportAvailabilityFrom") : r.str("Date");
            Instant day = asked == null || asked.isEmpty() ? Instant.now() : Store.parseDate(asked);
            LocalDate date = day.atZone(ZoneOffset.UTC).toLocalDate();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : rooms(s, seminarId)) {
                if (!Json.bool(room, "ForRent")) continue;
                JsonObject item = rentRoom(room);
                item.addProperty("SeminarId", seminarId);
                item.addProperty("StartDate", Store.DATE.format(date.atStartOfDay()));
                item.add("Availables", free(s, room, date));
                JsonArray booked = new JsonArray();
                for (JsonObject res : bookings(s, Json.lng(room, "RoomID"))) {
                    if (!Store.parseDate(Json.str(res, "StartDate")).atZone(ZoneOffset.UTC).toLocalDate().equals(date)) continue;
                    JsonObject owner = s.user(Json.lng(res, "OwnerUserID"));
                    JsonObject x = new JsonObject();
                    x.add("RoomReservationUserID", res.get("RoomReservationUserID"));
                    x.add("FromDateTime", res.get("StartDate"));
                    x.add("ToDateTime", res.get("EndDate"));
                    x.add("OwnerUserId", res.get("OwnerUserID"));
                    x.add("CreatedByUserID", res.get("OwnerUserID"));
                    x.addProperty("HostName", Json.str(owner, "FirstName") + " " + Json.str(owner, "LastName"));
                    x.add("HostFirstName", owner.get("FirstName"));
                    x.add("HostLastName", owner.get("LastName"));
                    booked.add(x);
                }
                item.add("Reservations", booked);
                item.add("Drafts", new JsonArray());
                out.add(item);
            }
            return out;
        });
        // The first room for rent free for the next half hour.
        b.route("SeminarLocation/GetQuickBook", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarId")), "SeminarID");
            Instant from = Instant.now().truncatedTo(ChronoUnit.MINUTES);
            from = from.plus(30 - from.atZone(ZoneOffset.UTC).getMinute() % 30, ChronoUnit.MINUTES);
            Instant to = from.plus(30, ChronoUnit.MINUTES);
            for (JsonObject room : rooms(s, seminarId)) {
                if (Json.bool(room, "ForRent") && clash(s, Json.lng(room, "RoomID"), from, to, null) == null) {
                    JsonObject out = new JsonObject();
                    out.add("Room", rentRoom(room));
                    out.addProperty("FromDate", Store.DATE.format(from.atZone(ZoneOffset.UTC)));
                    out.addProperty("ToDate", Store.DATE.format(to.atZone(ZoneOffset.UTC)));
                    return out;
                }
            }
            throw ApiError.notFound("Free room");
        });
    }

    private static JsonObject find(Store s, Req r, long id) throws ApiError {
        JsonObject res = Json.find(s.arr("Reservations"), "RoomReservationUserID", id);
        if (res == null || !SeminarApi.attends(res, r.userId())) throw ApiError.notFound("Reservation");
        return res;
    }

    private static JsonObject owned(Store s, Req r, long id) throws ApiError {
        JsonObject res = find(s, r, id);
        if (Json.lng(res, "OwnerUserID") != r.userId()) throw ApiError.invalid("Only the host can change the appointment");
        return res;
    }


    /** Takes the fields of a new or edited reservation, refusing a room that is taken then. */
    private static void fill(Store s, Req r, JsonObject res) throws ApiError {
        String start = r.str("StartDateUTC") != null ? r.str("StartDateUTC") : r.str("StartDate");
        String end = r.str("EndDateUTC") != null ? r.str("EndDateUTC") : r.str("EndDate");
        Instant from = Store.parseDate(start);
        Instant to = Store.parseDate(end);
        if (from == null || to == null || !to.isAfter(from)) throw ApiError.invalid("The appointment needs a start before its end");
        Long roomId = r.lng("RoomID");
        if (roomId != null) {
            JsonObject room = Json.find(s.arr("Rooms"), "RoomID", roomId);
            if (room == null || !Json.lng(room, "SeminarID").equals(Json.lng(res, "SeminarID"))) throw ApiError.notFound("Room");
            if (clash(s, roomId, from, to, Json.lng(res, "RoomReservationUserID")) != null) {
                throw ApiError.invalid("The room is not available at that time");
            }
        }
        res.addProperty("RoomID", roomId);
        res.addProperty("StartDate", Store.DATE.format(from.atZone(ZoneOffset.UTC)));
        res.addProperty("EndDate", Store.DATE.format(to.atZone(ZoneOffset.UTC)));
        for (String k : new String[]{"AppointmentName", "SpecialInstructions", "Notes", "CustomRoomName", "TeleconferenceUrl",
                "TeleconferenceDetails", "TeleconferenceType"}) {
            res.addProperty(k, r.str(k));
        }
        res.addProperty("NumberOfAttendees", r.lng("NumberOfAttendees", 0));
        res.addProperty("RequireLunch", r.bool("RequireLunch"));
        res.addProperty("RequireBreakfast", r.bool("RequireBreakfast"));
        res.addProperty("IsSupportVideoCall", r.bool("IsSupportVideoCall"));
        if (r.has("CompanyCustomersIds")) {
            JsonArray customers = new JsonArray();
            r.longs("CompanyCustomersIds").forEach(customers::add);
            res.add("CustomerUserIDs", customers);
        }
        JsonArray required = new JsonArray();
        r.longs("RequiredAttendeeIds").forEach(required::add);
        res.add("RequiredAttendeeIDs", required);
    }

    private static void invite(Store s, JsonObject res, List<Long> ids) throws ApiError {
        JsonArray attendees = res.getAsJsonArray("AttendeeUserIDs");
        for (long id : ids) {
            JsonObject user = s.user(id);
            if (user == null || !SeminarApi.member(user, Json.find(s.arr("Seminars"), "SeminarID", Json.lng(res, "SeminarID")))) {
                throw ApiError.notFound("User " + id);
            }
            if (id == Json.lng(res, "OwnerUserID") || attendees.contains(new JsonPrimitive(id))) continue;
            attendees.add(new JsonPrimitive(id));
            res.getAsJsonObject("AttendeeStatus").addProperty(String.valueOf(id), "Pending");
            MessageApi.deliver(s, id, "Appointment invitation", Json.str(res, "AppointmentName"), "RoomReservation", res.get("SeminarID"));
        }
    }

    private static boolean removeAttendee(JsonObject res, long userId) {
        res.getAsJsonObject("AttendeeStatus").remove(String.valueOf(userId));
        return res.getAsJsonArray("AttendeeUserIDs").remove(new JsonPrimitive(userId));
    }

    /** Keeps the reservation's schedule entry in step with it. */
    private static void syncEvent(Store s, JsonObject res) {
        JsonObject e = Json.find(s.arr("Events"), "EventID", Json.lng(res, "EventID"));
        e.add("Name", res.get("AppointmentName"));
        for (String k : new String[]{"StartDate", "EndDate"}) {
            String key = k.replace("Date", "DateTime");
            e.add(key, res.get(k));
            e.add(key + "UTC", res.get(k));
        }
        e.add("RoomID", res.get("RoomID"));
        e.add("TeleconferenceUrl", res.get("TeleconferenceUrl"));
    }

    /** RoomReservationDraftModelApi, from what SaveRoomReservationDraft kept. */
    private static JsonObject draft(Store s, JsonObject d) {
        JsonObject out = Json.pick(d, "RoomReservationDraftID", "AppointmentName", "StartDate", "EndDate", "StartDateUTC", "EndDateUTC",
                "SpecialInstructions", "SeminarOpportunityOther", "CustomRoomName", "TeleconferenceUrl", "TeleconferenceDetails");
        out.add("SeminarVersionID", Json.get(d, "SeminarId"));
        out.addProperty("Status", "Draft");
        out.add("User", AuthApi.userApi(s.user(Json.lng(d, "OwnerUserID"))));
        out.add("Creator", AuthApi.userApi(s.user(Json.lng(d, "OwnerUserID"))));
        return out;
    }

    static List<JsonObject> rooms(Store s, long seminarId) {
        return Json.filter(s.arr("Rooms"), x -> Json.lng(x, "SeminarID") == seminarId);
    }

    private static List<JsonObject> bookings(Store s, long roomId) {
        List<JsonObject> out = Json.filter(s.arr("Reservations"),
                x -> Long.valueOf(roomId).equals(Json.lng(x, "RoomID")) && !"Cancelled".equals(Json.str(x, "Status")));
        out.sort(Comparator.comparing(x -> Json.str(x, "StartDate")));
        return out;
    }

    /** A booking of the room overlapping [from, to), other than the one given. */
    private static JsonObject clash(Store s, long roomId, Instant from, Instant to, Long except) {
        for (JsonObject res : bookings(s, roomId)) {
            if (res.get("RoomReservationUserID").getAsLong() == (except == null ? -1 : except)) continue;
            if (Store.parseDate(Json.str(res, "StartDate")).isBefore(to) && Store.parseDate(Json.str(res, "EndDate")).isAfter(from)) return res;
        }
        return null;
    }

    /** Another appointment the user accepted or hosts at the same time. */
    private static JsonObject busy(Store s, long userId, JsonObject res) {
        Instant from = Store.parseDate(Json.str(res, "StartDate"));
        Instant to = Store.parseDate(Json.str(res, "EndDate"));
        for (JsonObject other : Json.objects(s.arr("Reservations"))) {
            if (other == res || "Cancelled".equals(Json.str(other, "Status"))) continue;
            boolean mine = Json.lng(other, "OwnerUserID") == userId
                    || "Accepted".equals(Json.str(other.getAsJsonObject("AttendeeStatus"), String.valueOf(userId)));
            if (mine && Store.parseDate(Json.str(other, "StartDate")).isBefore(to) && Store.parseDate(Json.str(other, "EndDate")).isAfter(from)) {
                return other;
            }
        }
        return null;
    }

    private static JsonArray free(Store s, JsonObject room, LocalDate date) {
        JsonArray out = new JsonArray();
        Instant cursor = date.atTime(8, 0).toInstant(ZoneOffset.UTC);
        Instant close = date.atTime(20, 0).toInstant(ZoneOffset.UTC);
        for (JsonObject res : bookings(s, Json.lng(room, "RoomID"))) {
            Instant start = Store.parseDate(Json.str(res, "StartDate"));
            Instant end = Store.parseDate(Json.str(res, "EndDate"));
            if (!end.isAfter(cursor) || !start.isBefore(close)) continue;
            if (start.isAfter(cursor)) out.add(slot(cursor, start));
            cursor = end;
        }
        if (cursor.isBefore(close)) out.add(slot(cursor, close));
        return out;
    }

    private static JsonObject slot(Instant from, Instant to) {
        JsonObject o = new JsonObject();
        o.addProperty("FromDateTime", Store.DATE.format(from.atZone(ZoneOffset.UTC)));
        o.addProperty("ToDateTime", Store.DATE.format(to.atZone(ZoneOffset.UTC)));
        return o;
    }

    private static JsonObject rentRoom(JsonObject room) {
        JsonObject out = Json.pick(room, "RoomID", "RoomReservationGroupID", "NumberOfSeats", "AVAvailable");
        out.add("RoomNameOnRental", room.get("Name"));
        out.add("Floor", room.get("Floor"));
        return out;
    }

    /** RoomReservationModelWithEditAllowedApi. */
    static JsonObject reservation(Store s, JsonObject res, long userId) {
        JsonObject owner = s.user(Json.lng(res, "OwnerUserID"));
        JsonObject user = Json.pick(res, "RoomReservationUserID", "StartDate", "EndDate", "NumberOfAttendees", "SpecialInstructions",
                "RequireLunch", "RequireBreakfast", "AppointmentName", "IsSupportVideoCall", "Status", "CustomRoomName",
                "TeleconferenceUrl", "TeleconferenceDetails", "TeleconferenceType");
        user.add("SeminarId", res.get("SeminarID"));
        user.add("StartDateUTC", res.get("StartDate"));
        user.add("EndDateUTC", res.get("EndDate"));
        user.add("CreatedDateTime", res.get("CreatedDate"));
        user.addProperty("RoomReservationUserLogin", Json.str(owner, "Login"));
        JsonArray attendees = new JsonArray();
        JsonArray required = res.has("RequiredAttendeeIDs") ? res.getAsJsonArray("RequiredAttendeeIDs") : new JsonArray();
        for (JsonElement id : res.getAsJsonArray("AttendeeUserIDs")) {
            JsonObject a = AuthApi.userApi(s.user(id.getAsLong()));
            a.remove("SeminarID");
            a.remove("Department");
            String status = Json.str(res.has("AttendeeStatus") ? res.getAsJsonObject("AttendeeStatus") : null, id.getAsString());
            a.addProperty("Status", status == null ? "Pending" : status);
            a.addProperty("StatusID", java.util.Arrays.asList(ATTENDEE_STATUS).indexOf(status == null ? "Pending" : status));
            a.add("ParticipationStatus", res.has("Participation") ? Json.get(res.getAsJsonObject("Participation"), id.getAsString()) : null);
            a.addProperty("IsCustomer", false);
            a.addProperty("Required", required.contains(id));
            attendees.add(a);
        }
        user.add("Attendees", attendees);
        user.add("Attachments", new JsonArray());
        user.add("MetadataDictionaryItems", new JsonArray());
        user.add("Topics", new JsonArray());
        // an appointment is checked in as its event says
        user.add("CheckInConfig", Json.get(Json.find(s.arr("Seminars"), "SeminarID", Json.lng(res, "SeminarID")), "CheckInConfig"));
        JsonObject out = new JsonObject();
        out.addProperty("IsAllowedForEdit", Json.lng(res, "OwnerUserID") == userId);
        out.add("RoomReservationUser", user);
        JsonObject room = res.get("RoomID") == null || res.get("RoomID").isJsonNull() ? null
                : Json.find(s.arr("Rooms"), "RoomID", Json.lng(res, "RoomID"));
        out.add("Room", room == null ? null : rentRoom(room));
        out.add("User", AuthApi.userApi(owner));
        out.add("Creator", AuthApi.userApi(owner));
        return out;
    }
}
