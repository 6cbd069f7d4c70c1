/*
 * Part of the backend stand-in (see Backend): learning content — catalog programs and their
 * activities, completion certified with a signature, podcast tracks and how far each user
 * listened, digital print reading progress, jobs — and the @mention search of people, materials
 * and sessions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ContentApi {
    private ContentApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("Catalog/GetMentions", r -> {
            String q = String.valueOf(r.str("Query")).toLowerCase();
            int top = (int) r.lng("Top", 10);
            Long seminarId = r.lng("SeminarID");
            JsonObject sem = seminarId == null ? null : SeminarApi.seminar(s, r, seminarId);
            JsonArray users = new JsonArray();
            for (JsonObject u : sem == null ? Json.objects(s.arr("Users")) : SeminarApi.attendees(s, sem)) {
                if (users.size() < top && (Json.str(u, "FirstName") + " " + Json.str(u, "LastName")).toLowerCase().contains(q)) users.add(AuthApi.userApi(u));
            }
            JsonArray events = new JsonArray();
            if (sem != null) {
                for (JsonObject e : SeminarApi.eventsOf(s, seminarId)) {
                    if (events.size() < top && Json.bool(e, "VisibleForAllUsers") && String.valueOf(Json.str(e, "Name")).toLowerCase().contains(q)) {
                        JsonObject x = Json.pick(e, "EventID", "Name", "Location", "StartDateTimeUTC", "EndDateTimeUTC");
                        x.add("StartDate", e.get("StartDateTime"));
                        x.add("EndDate", e.get("EndDateTime"));
                        events.add(x);
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("Users", users);
            out.add("Materials", new JsonArray());
            out.add("Events", events);
            return out;
        });

        b.route("Catalog/GetCatalogConfig", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            JsonArray programs = new JsonArray();
            JsonArray links = new JsonArray();
            for (JsonObject p : programs(s, seminarId)) {
                programs.add(Json.wrap("Program", program(p)));
                if (r.bool("IncludeProgramActivities")) {
                    JsonArray activities = new JsonArray();
                    for (JsonElement id : p.getAsJsonArray("ActivityIDs")) activities.add(Json.wrap("ActivityID", id));
                    JsonObject x = new JsonObject();
                    x.add("ProgramID", p.get("ProgramID"));
                    x.add("Activities", activities);
                    links.add(x);
                }
            }
            JsonObject out = new JsonObject();
            out.add("Programs", programs);
            out.add("Categories", Json.array(Json.filter(s.arr("CatalogCategories"), c -> Json.lng(c, "SeminarID") == seminarId)
                    .stream().map(c -> Json.without(c, "SeminarID")).collect(java.util.stream.Collectors.toList())));
            out.add("ProgramActivities", links);
            return out;
        });
        b.route("Catalog/GetSpecificPrograms", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Json.objects(s.arr("Programs"))) {
                if (Json.lng(p, "MenuWheelID") != null && Json.lng(p, "MenuWheelID") == r.lng("MenuWheelID", -1)
                        && SeminarApi.member(r.user, Json.find(s.arr("Seminars"), "SeminarID", Json.lng(p, "SeminarID")))) {
                    out.add(program(p));
                }
            }
            return Json.wrap("Programs", out);
        });
        b.route("Catalog/GetProgramItems", r -> {
            JsonObject p = Json.find(s.arr("Programs"), "ProgramID", r.lng("Id", -1));
            if (p == null) throw ApiError.notFound("Program");
            SeminarApi.seminar(s, r, Json.lng(p, "SeminarID"));
            JsonArray activities = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("ActivityIDs")) {
                activities.add(Json.wrap("ActivityItem", activity(s, Json.find(s.arr("Activities"), "ActivityID", id.getAsLong()), r.userId())));
            }
            return Json.wrap("CatalogItems", Json.wrap("Activities", activities));
        });
        b.route("Catalog/GetActivities", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : Json.filter(s.arr("Activities"), a -> Json.lng(a, "SeminarID") == seminarId)) {
                out.add(Json.wrap("ActivityItem", activity(s, a, r.userId())));
            }
            return out;
        });
        b.route("Catalog/GetActivityTagCloud", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement t : tags(activityOf(s, r, r.lng("Id", -1)))) out.add(Json.wrap("TagCloud", t));
            return out;
        });
        b.route("Catalog/GetActivityAdditionalInfo", r -> {
            JsonObject a = activityOf(s, r, r.lng("Id", -1));
            JsonObject out = new JsonObject();
            out.add("Materials", a.has("Materials") ? a.get("Materials") : new JsonArray());
            out.add("TagClouds", tags(a));
            return out;
        });
        b.route("Catalog/GetActivityCertifyCompletion", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            JsonObject out = new JsonObject();
            out.addProperty("CertifyCompletionPresent", sem.has("CertifyCompletion"));
            out.add("CertifyCompletion", sem.get("CertifyCompletion"));
            return out;
        });
        b.route("Catalog/GetActivityUserCertifyStatus", r -> {
            JsonObject a = activityOf(s, r, r.lng("ActivityID", -1));
            JsonObject out = new JsonObject();
            out.add("ActivityID", a.get("ActivityID"));
            String file = Json.str(certificates(r.user), a.get("ActivityID").getAsString());
            out.addProperty("IsCertified", file != null);
            out.addProperty("CertificationFileUrl", file == null ? "" : file);
            return out;
        });
        // The user signs that the activity is done; the signature is kept and served back.
        b.route("Catalog/SetActivityCertify", r -> {
            JsonObject a = activityOf(s, r, r.lng("ActivityID", -1));
            if (r.uploads.isEmpty()) throw ApiError.invalid("The signature is missing");
            certificates(r.user).addProperty(a.get("ActivityID").getAsString(), Files.save(b, r.uploads.get(0)));
            return null;
        });

        b.route("Podcasts/GetTracks", r -> {
            long podcastId = r.lng("id", -1);
            List<JsonObject> tracks = Json.filter(s.arr("PodcastTracks"), t -> Json.lng(t, "PodcastID") == podcastId);
            if (tracks.isEmpty()) throw ApiError.notFound("Podcast");
            tracks.sort(Comparator.comparing(t -> Json.lng(t, "Ordinal")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : tracks) {
                JsonObject x = t.deepCopy();
                if (t.has("DownloadUrl")) x.addProperty("DownloadUrl", Files.url(b, Json.str(t, "DownloadUrl")));
                // the app reports a track's progress under its Id (as TrackNumber)
                JsonElement position = Json.get(progress(r.user, "PodcastProgress"), podcastId + "/" + Json.lng(t, "Id"));
                x.addProperty("Position", position == null ? 0 : position.getAsDouble());
                out.add(Json.wrap("Track", x));
            }
            return out;
        });
        // Progress reports (a list of them), else usage logs, which are only kept.
        b.route("Podcasts/SaveUserActionLog", r -> {
            if (!reports(r, "PodcastId")) return MoreApi.log(s, r, "Podcasts/SaveUserActionLog");
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                progress(r.user, "PodcastProgress").add(Json.lng(p, "PodcastId") + "/" + Json.lng(p, "TrackNumber"), p.get("Progress"));
            }
            return null;
        });
        b.route("DigitalPrint/SaveUserActionLog", r -> {
            if (!reports(r, "DigitalPrintId")) return MoreApi.log(s, r, "DigitalPrint/SaveUserActionLog");
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                progress(r.user, "DigitalPrintProgress").add(String.valueOf(Json.lng(p, "DigitalPrintId")), p.get("Progress"));
            }
            return null;
        });
        // A PDF material, with how far this user read it.
        b.route("DigitalPrint/GetDigitalPrint", r -> {
            JsonObject d = Json.find(s.arr("DigitalPrints"), "DigitalPrintID", r.lng("DigitalPrintID", -1));
            if (d == null) throw ApiError.notFound("Digital print");
            SeminarApi.seminar(s, r, Json.lng(d, "SeminarID"));
            JsonObject out = Json.without(d, "SeminarID");
            out.addProperty("Path", Files.url(b, Json.str(d, "Path")));
            JsonElement read = Json.get(progress(r.user, "DigitalPrintProgress"), d.get("DigitalPrintID").getAsString());
            out.addProperty("Progress", read == null ? 0 : read.getAsDouble());
            return Json.wrap("DigitalPrint", out);
        });
        b.route("InteractiveVideo/GetInteractiveVideo", r -> {
            JsonObject v = Json.find(s.arr("InteractiveVideos"), "InteractiveVideoID", r.lng("InteractiveVideoID", -1));
            if (v == null) throw ApiError.notFound("Interactive video");
            SeminarApi.seminar(s, r, Json.lng(v, "SeminarID"));
            JsonObject out = Json.without(v, "SeminarID");
            out.addProperty("Path", Files.url(b, Json.str(v, "Path")));
            JsonElement watched = Json.get(progress(r.user, "VideoProgress"), v.get("InteractiveVideoID").getAsString());
            out.addProperty("Progress", watched == null ? 0 : watched.getAsDouble());
            return Json.wrap("InteractiveVideo", out);
        });
        b.route("InteractiveVideo/SaveUserActionLog", r -> {
            if (!reports(r, "InteractiveVideoId")) return MoreApi.log(s, r, "InteractiveVideo/SaveUserActionLog");
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                progress(r.user, "VideoProgress").add(String.valueOf(Json.lng(p, "InteractiveVideoId")), p.get("Progress"));
            }
            return null;
        });
        b.route("DevelopmentPlan/GetJob", r -> {
            JsonObject job = Json.find(s.arr("Jobs"), "JobID", r.lng("Id", -1));
            if (job == null) throw ApiError.notFound("Job");
            return job;
        });
        b.route("Catalog/GetMetadataDictionaries", r -> {
            JsonArray countries = new JsonArray();
            for (JsonObject c : Json.objects(s.db.getAsJsonObject("DictionaryDataItems").getAsJsonArray("Countries"))) {
                JsonObject x = new JsonObject();
                x.add("Id", c.get("ItemID"));
                x.add("Name", c.get("Name"));
                countries.add(x);
            }
            JsonObject out = new JsonObject();
            out.add("Countries", countries);
            out.add("MetadataDictionaries", new JsonArray());
            out.add("States", new JsonArray());
            out.addProperty("USACountryID", 1);
            return out;
        });
    }

    /** Whether the body is a list of progress reports (items carrying the given id). */
    private static boolean reports(Req r, String idKey) {
        return r.json != null && r.json.isJsonArray() && r.json.getAsJsonArray().size() > 0
                && r.json.getAsJsonArray().get(0).isJsonObject() && Json.get(r.json.getAsJsonArray().get(0).getAsJsonObject(), idKey) != null;
    }

    private static List<JsonObject> programs(Store s, long seminarId) {
        List<JsonObject> list = Json.filter(s.arr("Programs"), p -> Json.lng(p, "SeminarID") == seminarId);
        list.sort(Comparator.comparing(p -> Json.str(p, "Name")));
        return list;
    }

    private static JsonObject program(JsonObject p) {
        JsonObject out = Json.without(p, "SeminarID", "ActivityIDs", "MenuWheelID");
        out.addProperty("ItemsCount", p.getAsJsonArray("ActivityIDs").size());
        return out;
    }

    private static JsonArray tags(JsonObject activity) {
        return activity.has("Tags") ? activity.getAsJsonArray("Tags").deepCopy() : new JsonArray();
    }

    private static JsonObject activityOf(Store s, Req r, long id) throws ApiError {
        JsonObject a = Json.find(s.arr("Activities"), "ActivityID", id);
        if (a == null) throw ApiError.notFound("Activity");
        SeminarApi.seminar(s, r, Json.lng(a, "SeminarID"));
        return a;
    }

    /** ActivityItemApi, with the user's progress (certified activities count as done). */
    private static JsonObject activity(Store s, JsonObject a, long userId) {
        JsonObject out = Json.without(a, "SeminarID", "Tags", "Materials");
        JsonObject user = s.user(userId);
        out.addProperty("Progress", Json.str(certificates(user), a.get("ActivityID").getAsString()) != null ? 100.0 : 0.0);
        return out;
    }

    private static JsonObject certificates(JsonObject user) {
        return progress(user, "ActivityCertificates");
    }

    private static JsonObject progress(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonObject());
        return user.getAsJsonObject(name);
    }
}
