/*
 * Part of the backend stand-in (see Backend): photos (the user's own and the event gallery),
 * sponsors (companies) with their groups, and attendee teams (groups) — listed, uploaded, edited,
 * reordered and deleted.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GroupsApi {
    private GroupsApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        // Photos: uploaded to the user's list; those of an event make its gallery.
        b.route("Users/SaveUserPhoto", r -> {
            if (r.uploads.isEmpty()) throw ApiError.invalid("No file");
            Long seminarId = r.lng("SeminarVersionID");
            if (seminarId != null) SeminarApi.seminar(s, r, seminarId);
            JsonObject p = new JsonObject();
            p.addProperty("UserPhotoID", s.nextId());
            p.addProperty("UserID", r.userId());
            p.addProperty("SeminarVersionID", seminarId);
            p.addProperty("UserPhotoImagePath", Files.save(b, r.uploads.get(0)));
            p.addProperty("CreatedDate", Store.now());
            p.addProperty("Tag", r.str("Tag"));
            s.arr("Photos").add(p);
            return null;
        });
        b.route("Users/GetUserPhotos", r -> {
            long userId = r.lng("UserID", r.userId());
            List<JsonObject> list = Json.filter(s.arr("Photos"), p -> Json.lng(p, "UserID") == userId);
            list.sort(Comparator.comparing((JsonObject p) -> Json.str(p, "CreatedDate")).reversed());
            JsonArray out = new JsonArray();
            list.forEach(p -> out.add(Json.without(p, "UserID")));
            return Json.wrap("UserPhotos", out);
        });
        b.route("Users/DeleteUserPhoto", r -> {
            JsonObject p = Json.find(s.arr("Photos"), "UserPhotoID", r.lng("Id", -1));
            if (p == null || Json.lng(p, "UserID") != r.userId()) throw ApiError.notFound("Photo");
            s.arr("Photos").remove(p);
            return null;
        });
        b.route("Seminar/GetSeminarPhotos", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> list = Json.filter(s.arr("Photos"), p -> Long.valueOf(seminarId).equals(Json.lng(p, "SeminarVersionID")));
            list.sort(Comparator.comparing((JsonObject p) -> Json.str(p, "CreatedDate")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject p : list) {
                JsonObject x = Json.pick(p, "UserPhotoID", "UserID", "CreatedDate", "UserPhotoImagePath", "Tag");
                // a seed photo names a file of the stand-in's, an upload its whole address
                String path = Json.str(p, "UserPhotoImagePath");
                if (path != null && !path.contains("://")) x.addProperty("UserPhotoImagePath", Files.url(b, path));
                x.addProperty("SeminarID", seminarId);
                x.addProperty("IsHidden", false);
                x.add("UserInfo", Json.wrap("User", AuthApi.userApi(s.user(Json.lng(p, "UserID")))));
                out.add(x);
            }
            return Json.wrap("SeminarUserPhotos", out);
        });

        b.route("Seminar/GetSeminarSponsors", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("Id"));
            long seminarId = Json.lng(sem, "SeminarID");
            List<JsonObject> list = Json.filter(s.arr("Sponsors"), x -> Json.lng(x, "SeminarID") == seminarId);
            list.sort(Comparator.comparing(x -> Json.lng(x, "Ordinal")));
            JsonArray sponsors = new JsonArray();
            JsonArray editable = new JsonArray();
            for (JsonObject x : list) {
                sponsors.add(sponsor(x));
                if (admin(r, sem) || assigned(x, r.userId())) editable.add(x.get("SponsorID"));
            }
            JsonObject out = new JsonObject();
            out.add("Sponsors", sponsors);
            out.add("Groups", Json.array(Json.filter(s.arr("SponsorGroups"), g -> Json.lng(g, "SeminarID") == seminarId)
                    .stream().map(g -> Json.without(g, "SeminarID")).collect(java.util.stream.Collectors.toList())));
            out.addProperty("HideGroups", false);
            out.addProperty("HideViewAllCategory", false);
            out.addProperty("ViewAllCategoryImageUrl", "");
            out.add("AllowedToEditSponsorIds", editable);
            return out;
        });
        b.route("Seminar/GetSeminarSponsor", r -> {
            JsonObject x = sponsorOf(s, r, r.lng("Id", -1));
            JsonObject out = sponsor(x);
            JsonArray users = new JsonArray();
            if (x.has("AssignmentUserIDs")) x.getAsJsonArray("AssignmentUserIDs").forEach(id -> users.add(AuthApi.userApi(s.user(id.getAsLong()))));
            out.add("AssignmentUsers", users);
            return out;
        });
        // New sponsors by the event's admins; changes also by the sponsor's own people.
        b.route("SeminarAdmin/EditSponsor", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            Long id = r.lng("SponsorID");
            JsonObject x;
            if (id != null && id > 0) {
                x = sponsorOf(s, r, id);
                if (!admin(r, sem) && !assigned(x, r.userId())) throw ApiError.denied("Not allowed");
            } else {
                if (!admin(r, sem)) throw ApiError.denied("Only the event's admins can do this");
                x = new JsonObject();
                x.addProperty("SponsorID", s.nextId());
                x.add("SeminarID", sem.get("SeminarID"));
                x.addProperty("Ordinal", Json.filter(s.arr("Sponsors"), y -> y.get("SeminarID").equals(sem.get("SeminarID"))).size() + 1);
                s.arr("Sponsors").add(x);
            }
            String name = r.str("Name");
            if (name == null || name.trim().isEmpty()) throw ApiError.invalid("The company needs a name");
            for (String k : new String[]{"Name", "Description", "Url", "Motto", "Twitter", "Instagram", "Facebook", "LinkedIn"}) {
                x.addProperty(k, r.str(k));
            }
            if (r.has("AssignmentUserIDs") || !x.has("AssignmentUserIDs")) x.add("AssignmentUserIDs", ids(r.longs("AssignmentUserIDs")));
            if (r.has("GroupIDs") || !x.has("Groups")) x.add("Groups", ids(r.longs("GroupIDs")));
            return Json.wrap("SaveSuccess", Json.wrap("Id", x.get("SponsorID")));
        });
        b.route("SeminarAdmin/DeleteSponsor", r -> {
            JsonObject x = sponsorOf(s, r, r.lng("Id", -1));
            if (!admin(r, SeminarApi.seminarOf(s, x))) throw ApiError.denied("Only the event's admins can do this");
            s.arr("Sponsors").remove(x);
            return new JsonObject();
        });
        b.route("SeminarAdmin/SetSponsorImage", r -> {
            JsonObject x = sponsorOf(s, r, r.lng("SponsorID", -1));
            if (r.uploads.isEmpty()) throw ApiError.invalid("No file");
            x.addProperty("ImageUrl", Files.save(b, r.uploads.get(0)));
            return null;
        });

        b.route("Seminar/GetTeams", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> list = teams(s, seminarId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list) {
                if (Json.bool(t, "WebAdminOnly") && !r.bool("IncludeWebAdminOnly")) continue;
                JsonObject item = Json.pick(t, "TeamID", "SeminarID", "TeamName", "TeamOrdinal", "ResponsibleUserID", "CompeteIcon");
                JsonArray users = new JsonArray();
                if (!r.bool("ExcludeUsers")) t.getAsJsonArray("UserIDs").forEach(id -> users.add(Json.wrap("User", AuthApi.userApi(s.user(id.getAsLong())))));
                item.add("Users", users);
                out.add(Json.wrap("TeamItem", item));
            }
            return out;
        });
        b.route("Seminar/GetCompeteTeams", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : teams(s, seminarId)) {
                if (Json.bool(t, "WebAdminOnly") && !r.bool("IncludeWebAdminOnly")) continue;
                JsonObject item = Json.pick(t, "SeminarID", "TeamID", "TeamName", "TeamOrdinal", "CompeteIcon");
                item.add("MOTTO", t.get("Motto"));
                item.addProperty("ResponsibleUserID", t.has("ResponsibleUserID") ? Json.lng(t, "ResponsibleUserID") : 0);
                if (t.has("ResponsibleUserID")) item.add("ResponsibleUser", AuthApi.userApi(s.user(Json.lng(t, "ResponsibleUserID"))));
                JsonArray users = new JsonArray();
                if (!r.bool("ExcludeUsers")) t.getAsJsonArray("UserIDs").forEach(id -> users.add(Json.wrap("User", AuthApi.userApi(s.user(id.getAsLong())))));
                item.add("Users", users);
                out.add(Json.wrap("TeamItem", item));
            }
            return out;
        });
        b.route("Company/GetTeams", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject t : teams(s, Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID"))) {
                JsonObject x = Json.pick(t, "TeamID", "TeamName");
                x.addProperty("CompeteIcon", Json.str(t, "CompeteIcon") == null ? "" : Json.str(t, "CompeteIcon"));
                items.add(x);
            }
            return Json.wrap("Items", items);
        });
        // A new team, or changes to one, as JSON or form fields.
        b.route("SeminarAdmin/EditTeam", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            Long id = r.lng("TeamID");
            // an attendee changes a compete team too (joins, leaves, gives it a motto); the rest is the admins'
            boolean compete = "Compete".equals(r.str("TeamKind")) && id != null && id > 0;
            if (!admin(r, sem) && !compete) throw ApiError.denied("Only the event's admins can do this");
            JsonObject t;
            if (id != null && id > 0) {
                t = Json.find(s.arr("Teams"), "TeamID", id);
                if (t == null) throw ApiError.notFound("Team");
            } else {
                t = new JsonObject();
                t.addProperty("TeamID", s.nextId());
                t.add("SeminarID", sem.get("SeminarID"));
                t.addProperty("TeamOrdinal", teams(s, Json.lng(sem, "SeminarID")).size() + 1);
                s.arr("Teams").add(t);
            }
            String name = r.str("Name");
            if (name == null || name.trim().isEmpty()) throw ApiError.invalid("The group needs a name");
            t.addProperty("TeamName", name);
            t.addProperty("Motto", r.str("MOTTO"));
            t.addProperty("TeamKind", r.str("TeamKind") == null ? "Regular" : r.str("TeamKind"));
            if (r.has("UserIds") || !t.has("UserIDs")) t.add("UserIDs", ids(r.longs("UserIds")));
            JsonElement responsible = Json.get(r.body(), "ResponsibleUser");
            if (responsible != null && responsible.isJsonObject()) t.add("ResponsibleUserID", Json.get(responsible.getAsJsonObject(), "UserID"));
            return Json.wrap("SaveSuccess", Json.wrap("Id", t.get("TeamID")));
        });
        b.route("SeminarAdmin/DeleteTeam", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            if (!admin(r, sem)) throw ApiError.denied("Only the event's admins can do this");
            JsonObject t = Json.find(s.arr("Teams"), "TeamID", r.lng("TeamID", -1));
            if (t == null) throw ApiError.notFound("Team");
            s.arr("Teams").remove(t);
            return Json.wrap("SaveSuccess", Json.wrap("Id", t.get("TeamID")));
        });
        b.route("Seminar/ChangeSeminarTeamOrdinals", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            if (!admin(r, sem)) throw ApiError.denied("Only the event's admins can do this");
            int ordinal = 1;
            for (JsonElement e : Json.get(r.body(), "Teams").getAsJsonArray()) {
                JsonObject t = Json.find(s.arr("Teams"), "TeamID", Json.lng(e.getAsJsonObject(), "TeamID"));
                if (t == null) throw ApiError.notFound("Team");
                t.addProperty("TeamOrdinal", ordinal++);
            }
            return null;
        });
        b.route("SeminarAdmin/SetTeamIcon", r -> {
            JsonObject t = Json.find(s.arr("Teams"), "TeamID", r.lng("TeamID", -1));
            if (t == null) throw ApiError.notFound("Team");
            if (!admin(r, SeminarApi.seminar(s, r, Json.lng(t, "SeminarID")))) throw ApiError.denied("Only the event's admins can do this");
            if (r.uploads.isEmpty()) throw ApiError.invalid("No file");
            t.addProperty("CompeteIcon", Files.save(b, r.uploads.get(0)));
            return null;
        });
    }

    static boolean admin(Req r, JsonObject seminar) {
        JsonArray admin = r.user.getAsJsonArray("AdminSeminarIDs");
        return seminar != null && admin != null && admin.contains(seminar.get("SeminarID"));
    }

    private static boolean assigned(JsonObject sponsor, long userId) {
        return sponsor.has("AssignmentUserIDs") && sponsor.getAsJsonArray("AssignmentUserIDs").contains(new JsonPrimitive(userId));
    }

    private static JsonObject sponsorOf(Store s, Req r, long id) throws ApiError {
        JsonObject x = Json.find(s.arr("Sponsors"), "SponsorID", id);
        if (x == null) throw ApiError.notFound("Sponsor");
        SeminarApi.seminar(s, r, Json.lng(x, "SeminarID"));
        return x;
    }

    private static JsonObject sponsor(JsonObject x) {
        JsonObject out = Json.without(x, "SeminarID", "AssignmentUserIDs");
        out.add("SeminarVersionID", x.get("SeminarID"));
        return out;
    }

    private static List<JsonObject> teams(Store s, long seminarId) {
        List<JsonObject> list = Json.filter(s.arr("Teams"), t -> Json.lng(t, "SeminarID") == seminarId);
        list.sort(Comparator.comparing(t -> Json.lng(t, "TeamOrdinal")));
        return list;
    }

    private static JsonArray ids(List<Long> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }
}
