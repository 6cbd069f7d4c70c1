/*
 * Part of the backend stand-in (see Backend): the smaller calls around scheduling and admin —
 * who is free when (appointment attendees and hosts, calendars), reservation dictionaries and
 * open days, invites asked for and re-sent; profiles by id, a session's people; users and
 * speakers added by admins; event invitations; content notes and bookmarks; new events with
 * their menu; action logs.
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

final class MoreApi {
    private MoreApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // Attendees for an appointment, each marked busy when already booked at that time.
        b.route("seminar/GetBookARoomAttendees", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            Instant from = Store.parseDate(r.str("StartDate"));
            Instant to = Store.parseDate(r.str("EndDate"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : r.page(people(SeminarApi.attendees(s, sem), r.str("Query")))) {
                JsonObject x = userEx(u, Json.lng(sem, "SeminarID"));
                x.addProperty("IsBusy", from != null && to != null && !busy(s, Json.lng(u, "UserID"), from, to, null).isEmpty());
                out.add(Json.wrap("User", x));
            }
            return out;
        });
        // Hosts free for the desired time.
        b.route("Seminar/GetBookARoomHosts", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            Instant from = Store.parseDate(r.str("DesiredDateTime"));
            Instant to = from == null ? null : from.plus(r.lng("DesiredDurationInMin", 30), ChronoUnit.MINUTES);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : people(SeminarApi.attendees(s, sem), r.str("Query"))) {
                if (from == null || busy(s, Json.lng(u, "UserID"), from, to, null).isEmpty()) out.add(Json.wrap("User", userEx(u, Json.lng(sem, "SeminarID"))));
            }
            return r.page(out);
        });
        b.route("Seminar/GetUserCalendarAvailability", r -> {
            SeminarApi.seminar(s, r, r.lng("SeminarID"));
            Instant from = Store.parseDate(r.str("FromDate"));
            Instant to = Store.parseDate(r.str("ToDate"));
            Instant checkFrom = Store.parseDate(r.str("CheckFor[FromDateTime]"));
            Instant checkTo = checkFrom == null ? null : checkFrom.plus(r.lng("CheckFor[DurationInMinutes]", 30), ChronoUnit.MINUTES);
            Long except = r.lng("CheckFor[RoomReservationUserID]");
            JsonArray items = new JsonArray();
            boolean anyConflict = false;
            for (long userId : r.longs("UserIDs")) {
                JsonArray calendar = new JsonArray();
                for (JsonObject e : busy(s, userId, from, to, except)) calendar.add(calendarItem(s, e));
                boolean conflict = checkFrom != null && !busy(s, userId, checkFrom, checkTo, except).isEmpty();
                anyConflict |= conflict;
                JsonObject item = new JsonObject();
                item.addProperty("UserID", userId);
                item.addProperty("ConflictsAvailable", conflict);
                item.addProperty("ConflictIsHardStop", false);
                item.addProperty("ConflictIsExchange", false);
                item.add("UserCalendarItems", calendar);
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("Items", items);
            out.addProperty("ConflictsAvailable", anyConflict);
            out.add("TimeForAll", new JsonArray());
            out.add("Suggestions", new JsonArray());
            out.add("SuggestionsReasons", new JsonArray());
            return out;
        });
        b.route("SeminarLocation/GetReservationDictionaries", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            JsonObject out = new JsonObject();
            out.add("SeminarOpportunies", bySeminar(s, "Opportunities", seminarId));
            out.add("Topics", bySeminar(s, "ReservationTopics", seminarId));
            return out;
        });
        b.route("SeminarLocation/GetSeminarOpportunies", r -> bySeminar(s, "Opportunities", Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID")));
        b.route("SeminarLocation/GetRoomReservationGroups", r -> Json.wrap("RoomReservationGroups",
                bySeminar(s, "RoomReservationGroups", Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID"))));
        // The event's days within the range, with their opening hours.
        b.route("SeminarLocation/GetAvailableReservationDates", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarId"));
            LocalDate first = max(day(r.str("FromDate")), day(Json.str(sem, "StartDateTime")));
            LocalDate last = min(day(r.str("ToDate")), day(Json.str(sem, "EndDateTime")));
            JsonArray items = new JsonArray();
            for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
                JsonObject x = new JsonObject();
                x.addProperty("Date", Store.DATE.format(d.atStartOfDay()));
                x.addProperty("MinTimeAvailableFrom", "08:00");
                x.addProperty("MaxTimeAvailableTo", "20:00");
                items.add(x);
            }
            return Json.wrap("Items", items);
        });
        // An attendee asks the host to invite more people; the host is told in the inbox and
        // answers with SeminarLocation/ResponseToRequestInvite.
        b.route("SeminarLocation/RequestInvite", r -> {
            JsonObject res = reservation(s, r);
            if (!res.has("InviteRequests")) res.add("InviteRequests", new JsonArray());
            List<String> names = new ArrayList<>();
            for (long id : r.longs("UserIDs")) {
                JsonObject u = s.user(id);
                if (u == null) throw ApiError.notFound("User " + id);
                names.add(Json.str(u, "FirstName") + " " + Json.str(u, "LastName"));
                JsonObject request = new JsonObject();
                request.addProperty("UserID", id);
                request.addProperty("RequestedByUserID", r.userId());
                request.addProperty("Status", "Pending");
                request.addProperty("Reason", r.str("Reason"));
                res.getAsJsonArray("InviteRequests").add(request);
            }
            MessageApi.deliver(s, Json.lng(res, "OwnerUserID"), "Invite requested for " + Json.str(res, "AppointmentName"),
                    String.join(", ", names) + (r.str("Reason") == null ? "" : ": " + r.str("Reason")), "RoomReservation", res.get("SeminarID"));
            return null;
        });
        b.route("SeminarLocation/ReSendInvitationForAttendee", r -> {
            JsonObject res = reservation(s, r);
            long userId = r.lng("UserID", -1);
            if (Json.lng(res, "OwnerUserID") != r.userId()) throw ApiError.invalid("Only the host can re-send invitations");
            if (!res.getAsJsonArray("AttendeeUserIDs").contains(new JsonPrimitive(userId))) throw ApiError.notFound("Attendee");
            MessageApi.deliver(s, userId, "Appointment invitation", Json.str(res, "AppointmentName"), "RoomReservation", res.get("SeminarID"));
            return null;
        });

        b.route("Seminar/GetSeminarUserProfiles", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarId"));
            JsonArray out = new JsonArray();
            for (long id : r.longs("UserIds")) {
                JsonObject u = s.user(id);
                if (u != null && SeminarApi.member(u, sem)) out.add(Json.wrap("User", AuthApi.userApi(u)));
            }
            return Json.wrap("SeminarUserProfiles", out);
        });
        b.route("Seminar/GetEventUsers", r -> {
            JsonObject e = Json.find(s.arr("Events"), "EventID", r.lng("EventId", -1));
            if (e == null || !SeminarApi.member(r.user, SeminarApi.seminarOf(s, e))) throw ApiError.notFound("Event");
            JsonArray users = new JsonArray();
            if (e.has("UserIDs")) e.getAsJsonArray("UserIDs").forEach(id -> users.add(AuthApi.userApi(s.user(id.getAsLong()))));
            JsonObject out = new JsonObject();
            out.addProperty("DisplayUsers", true);
            out.add("Users", users);
            return out;
        });
        // A new attendee of the event, added by an admin; told by mail how to log in.
        b.route("SeminarAdmin/AddUser", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            if (!GroupsApi.admin(r, sem)) throw ApiError.denied("Only the event's admins can do this");
            String email = r.str("Email");
            if (blank(email) || blank(r.str("FirstName")) || blank(r.str("LastName"))) {
                throw ApiError.invalid("Name and e-mail are required");
            }
            JsonObject user = s.userByLogin(email);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("UserID", s.nextId());
                user.addProperty("Login", email);
                user.addProperty("Email", email);
                user.addProperty("Password", r.str("Password") != null ? r.str("Password") : Long.toHexString(s.nextId() * 7919));
                user.addProperty("CreatedDate", Store.now());
                user.add("SeminarIDs", new JsonArray());
                for (String k : new String[]{"FirstName", "LastName", "Position", "Company", "Phone", "MobilePhone"}) user.addProperty(k, r.str(k));
                s.arr("Users").add(user);
            }
            if (!SeminarApi.member(user, sem)) user.getAsJsonArray("SeminarIDs").add(sem.get("SeminarID"));
            s.mail(email, "You were added to " + Json.str(sem, "Name") + "; login link /" + s.issueLink(Json.lng(user, "UserID")) + "/" + sem.get("SeminarID"));
            JsonObject out = Json.pick(user, "UserID", "FirstName", "LastName", "Email", "Position", "Company");
            out.addProperty("FullName", Json.str(user, "FirstName") + " " + Json.str(user, "LastName"));
            return out;
        });
        b.route("SeminarAdmin/EditFacilitator", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            if (!GroupsApi.admin(r, sem)) throw ApiError.denied("Only the event's admins can do this");
            Long id = r.lng("FacilitatorID");
            JsonObject f;
            if (id != null && id > 0) {
                f = Json.find(s.arr("Facilitators"), "FacilitatorID", id);
                if (f == null) throw ApiError.notFound("Facilitator");
            } else {
                f = new JsonObject();
                f.addProperty("FacilitatorID", s.nextId());
                f.add("SeminarID", sem.get("SeminarID"));
                s.arr("Facilitators").add(f);
            }
            if (r.str("FirstName") == null || r.str("LastName") == null) throw ApiError.invalid("First and last name are required");
            for (String k : new String[]{"FirstName", "LastName", "Title", "City", "CountryName", "StateName", "Degree", "Credentials", "Background", "Biography", "Company", "Position", "Email"}) {
                if (r.has(k)) f.addProperty(k, r.str(k));
            }
            return Json.wrap("SaveSuccess", Json.wrap("Id", f.get("FacilitatorID")));
        });
        // Invitations to the event: known users join it and are told in the inbox; others get a mail.
        b.route("Invite/SendSeminarInvitation", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            JsonElement list = Json.get(r.body(), "Invitations");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw ApiError.invalid("Nobody to invite");
            for (JsonObject inv : Json.objects(list.getAsJsonArray())) {
                JsonObject user = Json.lng(inv, "UserID") != null ? s.user(Json.lng(inv, "UserID")) : s.userByLogin(Json.str(inv, "Email"));
                if (user != null) {
                    if (!SeminarApi.member(user, sem)) user.getAsJsonArray("SeminarIDs").add(sem.get("SeminarID"));
                    MessageApi.deliver(s, Json.lng(user, "UserID"), "Invitation to " + Json.str(sem, "Name"), r.str("InviteText"), "Message", sem.get("SeminarID"));
                } else if (Json.str(inv, "Email") != null) {
                    s.mail(Json.str(inv, "Email"), "Invitation to " + Json.str(sem, "Name") + ": " + r.str("InviteText"));
                } else {
                    throw ApiError.invalid("An invitation needs a user or an e-mail");
                }
            }
            return null;
        });

        // Notes and bookmarks the user keeps on a material.
        b.route("Content/GetContentNotes", r -> {
            JsonArray notes = new JsonArray();
            JsonArray bookmarks = new JsonArray();
            for (JsonObject n : notes(s, r.userId())) {
                if (!String.valueOf(r.lng("ModalityEntityID")).equals(Json.str(n, "ModalityEntityID"))) continue;
                ("Bookmark".equalsIgnoreCase(Json.str(n, "ContentNoteType")) ? bookmarks : notes).add(note(n));
            }
            JsonObject out = new JsonObject();
            out.add("Notes", notes);
            out.add("Bookmarks", bookmarks);
            return out;
        });
        b.route("Content/GetAllContentNotes", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject n : notes(s, r.userId())) {
                if (r.str("ContentNoteType") != null && !r.str("ContentNoteType").equalsIgnoreCase(Json.str(n, "ContentNoteType"))) continue;
                JsonObject x = Json.wrap("ContentNote", note(n));
                JsonObject sem = n.has("SeminarID") && !n.get("SeminarID").isJsonNull() ? Json.find(s.arr("Seminars"), "SeminarID", Json.lng(n, "SeminarID")) : null;
                x.add("Seminar", sem == null ? null : Json.pick(sem, "SeminarID", "Name", "ShortName"));
                // the material the note is on, by the name the notes list shows
                JsonObject link = Json.pick(n, "ModalityEntityID", "ModalityEntityUniqueID");
                link.add("OpenModality", n.get("OpenModalityType"));
                String kind = "RegisteredUrl".equals(Json.str(n, "OpenModalityType")) ? "RegisteredUrl" : "DigitalPrint";
                JsonObject print = n.has("ModalityEntityID") ? Json.find(s.arr(kind + "s"), kind + "ID", Json.lng(n, "ModalityEntityID")) : null;
                link.addProperty("DisplayName", print == null ? null : Json.str(print, "Name"));
                x.add("ContentLink", link);
                items.add(x);
            }
            return Json.wrap("Items", items);
        });
        b.route("Content/SaveContentNote", r -> {
            Long id = r.lng("ContentNoteID");
            JsonObject n;
            if (id != null && id > 0) {
                n = myNote(s, r, id);
            } else {
                n = new JsonObject();
                n.addProperty("ContentNoteID", s.nextId());
                n.addProperty("UserID", r.userId());
                n.addProperty("AddedDateTime", Store.now());
                s.arr("ContentNotes").add(n);
            }
            for (String k : new String[]{"ModalityEntityID", "ModalityEntityUniqueID", "OpenModalityType", "ContentNoteType",
                    "ContentNoteText", "SlidePlayerSlideID", "SeminarID"}) {
                if (r.has(k)) n.addProperty(k, r.str(k));
            }
            return null;
        });
        b.route("Content/DeleteContentNote", r -> {
            s.arr("ContentNotes").remove(myNote(s, r, r.lng("ContentNoteID", -1)));
            return null;
        });

        // A new event, owned (as admin) by its creator, with the menu items chosen.
        b.route("SeminarCreate/GetMenuItems", r -> Json.wrap("Items", s.arr("MenuItems")));
        b.route("SeminarCreate/CreateSeminar", r -> {
            String name = r.str("Name");
            if (name == null || name.trim().isEmpty()) throw ApiError.invalid("The event needs a name");
            JsonObject sem = new JsonObject();
            long id = s.nextId();
            sem.addProperty("SeminarID", id);
            sem.addProperty("SeminarVersionID", id);
            sem.addProperty("Name", name);
            sem.addProperty("IsPrimary", false);
            sem.addProperty("DisableFeedAudienceParticipation", false);
            String start = r.str("StartDate") != null ? r.str("StartDate") : r.str("StartDateTime");
            String end = r.str("EndDate") != null ? r.str("EndDate") : r.str("EndDateTime");
            Instant from = start == null ? Instant.now() : Store.parseDate(start);
            Instant to = end == null ? from : Store.parseDate(end);
            for (String k : new String[]{"StartDateTime", "StartDateTimeUTC"}) sem.addProperty(k, Store.DATE.format(from.atZone(ZoneOffset.UTC)));
            for (String k : new String[]{"EndDateTime", "EndDateTimeUTC"}) sem.addProperty(k, Store.DATE.format(to.atZone(ZoneOffset.UTC)));
            JsonArray wheels = new JsonArray();
            for (JsonObject item : Json.objects(s.arr("MenuItems"))) {
                JsonObject choice = chosen(r, Json.lng(item, "MenuWheelID"));
                if (!Json.bool(item, "IsRequired") && choice == null) continue;
                JsonObject wheel = new JsonObject();
                wheel.add("Code", item.get("Code"));
                String custom = Json.str(choice, "CustomName");
                wheel.addProperty("Name", custom != null && !custom.isEmpty() ? custom : Json.str(item, "Name"));
                wheel.add("Ordinal", item.get("Ordinal"));
                wheels.add(Json.wrap("SeminarWheel", wheel));
            }
            sem.add("SeminarWheels", wheels);
            sem.add("CompanyWheels", new JsonArray());
            // a venue made for it (SeminarCreate/CreateSeminarLocation), or the existing one picked, is the event's location
            JsonObject venue = Json.find(s.arr("SeminarLocations"), "SeminarLocationID", r.lng("SeminarLocationID", -1));
            for (JsonObject l : Json.filter(s.arr("RealLocations"), x -> Json.str(x, "RealLocationID").equals(r.str("RealLocationID")))) venue = Json.without(l, "SeminarID");
            if (venue != null) sem.add("Location", venue.deepCopy());
            s.arr("Seminars").add(sem);
            r.user.getAsJsonArray("SeminarIDs").add(id);
            if (!r.user.has("AdminSeminarIDs")) r.user.add("AdminSeminarIDs", new JsonArray());
            r.user.getAsJsonArray("AdminSeminarIDs").add(id);
            return Json.wrap("SeminarID", new JsonPrimitive(id));
        });

        b.route("Seminar/GetAttendeeCheckInConfig", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            JsonObject out = new JsonObject();
            out.add("LegalDisclaimer", s.db.get("LegalDisclaimer"));
            out.add("AppointmentCheckInConfig", sem.has("CheckInConfig") ? sem.get("CheckInConfig") : new JsonObject());
            return out;
        });
        b.route("SeminarLocation/GetRealLocations", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            String q = r.str("Query") == null ? "" : r.str("Query").toLowerCase();
            JsonArray items = new JsonArray();
            for (JsonObject l : Json.filter(s.arr("RealLocations"), l -> Json.lng(l, "SeminarID") == seminarId)) {
                if ((Json.str(l, "Name") + " " + Json.str(l, "Address")).toLowerCase().contains(q)) items.add(Json.without(l, "SeminarID"));
            }
            return Json.wrap("Items", items);
        });
        // Drafts of appointments: kept until turned into one or deleted.
        b.route("SeminarLocation/SaveRoomReservationDraft", r -> {
            SeminarApi.seminar(s, r, r.lng("SeminarId"));
            Long id = r.lng("RoomReservationDraftId");
            JsonObject d = id == null || id <= 0 ? null : Json.find(s.arr("ReservationDrafts"), "RoomReservationDraftID", id);
            if (id != null && id > 0 && (d == null || Json.lng(d, "OwnerUserID") != r.userId())) throw ApiError.notFound("Draft");
            if (d == null) {
                d = new JsonObject();
                d.addProperty("RoomReservationDraftID", s.nextId());
                d.addProperty("OwnerUserID", r.userId());
                s.arr("ReservationDrafts").add(d);
            }
            JsonObject body = r.body();
            for (java.util.Map.Entry<String, JsonElement> m : body.entrySet()) {
                if (!m.getKey().equalsIgnoreCase("RoomReservationDraftId")) d.add(m.getKey(), m.getValue().deepCopy());
            }
            return Json.wrap("SaveSuccess", Json.wrap("Id", d.get("RoomReservationDraftID")));
        });
        b.route("SeminarLocation/DeleteRoomReservationDraft", r -> {
            JsonObject d = Json.find(s.arr("ReservationDrafts"), "RoomReservationDraftID", r.lng("RoomReservationDraftID", -1));
            if (d == null || Json.lng(d, "OwnerUserID") != r.userId()) throw ApiError.notFound("Draft");
            s.arr("ReservationDrafts").remove(d);
            return null;
        });
        // A session's pictures, uploaded or removed by the event's admins.
        b.route("SeminarAdmin/UpdateEventImages", r -> {
            JsonObject e = Json.find(s.arr("Events"), "EventID", r.lng("EventID", -1));
            if (e == null) throw ApiError.notFound("Event");
            if (!GroupsApi.admin(r, SeminarApi.seminar(s, r, Json.lng(e, "SeminarID")))) throw ApiError.denied("Only the event's admins can do this");
            String[][] images = {{"EventIphoneMediumImage", "EventIphoneMediumImageUrl"}, {"EventIpadDetailImage", "EventIpadDetailImageUrl"}};
            for (int i = 0; i < images.length; i++) {
                if (r.bool(images[i][0] + ".RemoveFile")) e.remove(images[i][1]);
                else if (r.uploads.size() > i) e.addProperty(images[i][1], Files.save(b, r.uploads.get(i)));
            }
            return null;
        });
        b.route("Seminar/GetImagesMetadata", r -> s.db.get("ImagesMetadata"));
        b.route("SeminarCreate/UpdateSeminarImages", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            if (!GroupsApi.admin(r, sem)) throw ApiError.denied("Only the event's admins can do this");
            String[] keys = {"IphoneBackgroundImagePath", "IpadBackgroundImagePath", "SiteBackgroundImagePath"};
            for (int i = 0; i < keys.length && i < r.uploads.size(); i++) sem.addProperty(keys[i], Files.save(b, r.uploads.get(i)));
            return null;
        });

        // An upgrade notice when the app's version is older than the one the seed says is out.
        b.route("IpadData/CheckUpgradeInfo", r -> {
            JsonObject upgrade = s.db.getAsJsonObject("AppUpgrade");
            boolean older = upgrade != null && compareVersions(r.str("Version"), Json.str(upgrade, "Version")) < 0;
            return Json.wrap("UpgradeNotification", older ? Json.without(upgrade, "Version") : null);
        });
        // A web page a material, session or activity links to; a page of the seed's files (a Url
        // without a scheme) is served under /files/.
        b.route("IpadData/GetRegisteredUrl", r -> {
            for (JsonObject u : Json.objects(s.arr("RegisteredUrls"))) {
                if (matches(r, u, "RegisteredUrlID") || matches(r, u, "EventID") || matches(r, u, "ActivityID")) {
                    JsonObject out = Json.without(u, "RegisteredUrlID", "EventID", "ActivityID");
                    String url = Json.str(u, "Url");
                    if (url != null && !url.contains(":")) out.addProperty("Url", Files.url(b, url));
                    return Json.wrap("RegisteredUrl", out);
                }
            }
            throw ApiError.notFound("Link");
        });

        // Usage logs: only kept.
        for (String path : new String[]{"Seminar/SaveUserActionLog", "IpadData/SaveApplicationUserActionLog", "EBook/SaveUserActionLog"}) {
            b.route(path, r -> log(s, r, path));
        }

        // The city guide's places (the Places client's setting app.endpoint.places points here),
        // answered in the places service's own form from the store's Places.
        b.open("place/nearbysearch/json", r -> {
            // Every stored place whose types list holds the requested type is returned, and the
            // location, radius, key and page token of the request are ignored, unlike the public
            // places service's nearby search, which only returns places within the given radius of
            // the given location and hands out its results a page at a time.
            JsonArray results = Json.array(Json.filter(s.arr("Places"),
                    p -> p.getAsJsonArray("types").contains(new JsonPrimitive(r.str("type")))));
            JsonObject out = new JsonObject();
            out.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
            out.add("results", results);
            return new Backend.Raw(out);
        });
        b.open("place/details/json", r -> {
            JsonObject out = new JsonObject();
            for (JsonObject p : Json.objects(s.arr("Places"))) {
                if (p.get("place_id").getAsString().equals(r.str("place_id"))) out.add("result", p);
            }
            out.addProperty("status", out.has("result") ? "OK" : "NOT_FOUND");
            return new Backend.Raw(out);
        });
    }

    /** Keeps a usage log entry (one object or a list of them, as AppAnalyticsApiService sends). */
    static Object log(Store s, Req r, String path) {
        JsonObject entry = new JsonObject();
        entry.addProperty("UserID", r.userId());
        entry.addProperty("Path", path);
        entry.addProperty("Date", Store.now());
        entry.add("Entries", r.json == null ? null : r.json.deepCopy());
        s.arr("ActionLog").add(entry);
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean matches(Req r, JsonObject record, String key) {
        Long wanted = r.lng(key);
        return wanted != null && wanted.equals(Json.lng(record, key));
    }

    /** Compares dotted versions ("2.5.000-6909") part by part as numbers. */
    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("[.-]");
        String[] y = String.valueOf(b).split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && x[i].matches("\\d+") ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && y[i].matches("\\d+") ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static List<JsonObject> people(List<JsonObject> users, String query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            String text = Json.str(u, "FirstName") + " " + Json.str(u, "LastName") + " " + Json.str(u, "Company");
            if (query == null || query.isEmpty() || text.toLowerCase().contains(query.toLowerCase())) out.add(u);
        }
        out.sort(Comparator.comparing((JsonObject u) -> Json.str(u, "LastName")));
        return out;
    }

    private static JsonObject userEx(JsonObject u, long seminarId) {
        JsonObject x = Json.pick(u, "UserID", "FirstName", "LastName", "Email", "IconPath", "Position", "Company", "Department");
        x.addProperty("SeminarID", seminarId);
        x.addProperty("FullName", Json.str(u, "FirstName") + " " + Json.str(u, "LastName"));
        return x;
    }

    /** The user's schedule entries overlapping [from, to): sessions taken and appointments. */
    private static List<JsonObject> busy(Store s, long userId, Instant from, Instant to, Long exceptReservation) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Json.objects(s.arr("Events"))) {
            if (!e.has("StartDateTime") || !e.has("EndDateTime")) continue;
            JsonObject res = null;
            for (JsonObject x : Json.objects(s.arr("Reservations"))) if (x.get("EventID").equals(e.get("EventID"))) res = x;
            boolean mine = res != null ? SeminarApi.attends(res, userId) && !"Cancelled".equals(Json.str(res, "Status"))
                    && (exceptReservation == null || Json.lng(res, "RoomReservationUserID").longValue() != exceptReservation)
                    : SeminarApi.attendsEvent(e, userId);
            if (!mine) continue;
            Instant start = Store.parseDate(Json.str(e, "StartDateTime"));
            Instant end = Store.parseDate(Json.str(e, "EndDateTime"));
            if ((to == null || start.isBefore(to)) && (from == null || end.isAfter(from))) out.add(e);
        }
        return out;
    }

    private static JsonObject calendarItem(Store s, JsonObject e) {
        JsonObject x = new JsonObject();
        x.add("ContentID", e.get("EventID"));
        x.add("ContentType", e.get("EntityEventType"));
        x.addProperty("AllDayEvent", false);
        x.add("Name", e.get("Name"));
        x.addProperty("ShowAttachmentIndicator", false);
        x.addProperty("ShowTimeAsAvailable", false);
        x.addProperty("Status", "Confirmed");
        x.addProperty("IsSupportVideoCall", false);
        x.add("ContentLocation", e.get("Location"));
        x.add("StartDateTime", e.get("StartDateTime"));
        x.add("EndDateTime", e.get("EndDateTime"));
        x.add("StartDateUTC", e.get("StartDateTime"));
        x.add("EndDateUTC", e.get("EndDateTime"));
        return x;
    }

    private static JsonArray bySeminar(Store s, String collection, long seminarId) {
        JsonArray out = new JsonArray();
        Json.filter(s.arr(collection), x -> Json.lng(x, "SeminarID") == seminarId).forEach(x -> out.add(x.deepCopy()));
        return out;
    }

    private static LocalDate day(String date) {
        Instant i = Store.parseDate(date);
        return i == null ? null : i.atZone(ZoneOffset.UTC).toLocalDate();
    }

    private static LocalDate max(LocalDate a, LocalDate b) {
        return a == null ? b : b == null || a.isAfter(b) ? a : b;
    }

    private static LocalDate min(LocalDate a, LocalDate b) {
        return a == null ? b : b == null || a.isBefore(b) ? a : b;
    }

    private static JsonObject reservation(Store s, Req r) throws ApiError {
        JsonObject res = Json.find(s.arr("Reservations"), "RoomReservationUserID", r.lng("RoomReservationUserID", -1));
        if (res == null || !SeminarApi.attends(res, r.userId())) throw ApiError.notFound("Reservation");
        return res;
    }

    private static List<JsonObject> notes(Store s, long userId) {
        List<JsonObject> list = Json.filter(s.arr("ContentNotes"), n -> Json.lng(n, "UserID") == userId);
        list.sort(Comparator.comparing((JsonObject n) -> Json.str(n, "AddedDateTime")).reversed());
        return list;
    }

    private static JsonObject myNote(Store s, Req r, long id) throws ApiError {
        JsonObject n = Json.find(s.arr("ContentNotes"), "ContentNoteID", id);
        if (n == null || Json.lng(n, "UserID") != r.userId()) throw ApiError.notFound("Note");
        return n;
    }

    private static JsonObject note(JsonObject n) {
        JsonObject x = Json.pick(n, "ContentNoteID", "ContentNoteType", "ContentNoteText", "AddedDateTime");
        x.addProperty("SlidePlayerSlideID", Json.lng(n, "SlidePlayerSlideID"));
        return x;
    }

    /** The create-event request's choice of the menu item (MenuItems: MenuWheelID, CustomName), or null. */
    private static JsonObject chosen(Req r, long menuWheelId) {
        JsonElement items = Json.get(r.body(), "MenuItems");
        if (items == null || !items.isJsonArray()) return null;
        for (JsonObject e : Json.objects(items.getAsJsonArray())) {
            if (Long.valueOf(menuWheelId).equals(Json.lng(e, "MenuWheelID"))) return e;
        }
        return null;
    }
}
