/*
 * Part of the backend stand-in (see Backend): leads — attendees' badges scanned by exhibitors,
 * kept as the scanner's leads, with the lead surveys' answers and notes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LeadApi {
    private LeadApi() {
    }

    static void register(Backend b) {
        Store s = b.store();

        b.route("LeadSurvey/GetLeadSurveysMetaData", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> list = Json.filter(s.arr("LeadSurveys"), x -> Json.lng(x, "SeminarID") == seminarId);
            list.sort(Comparator.comparing(x -> Json.lng(x, "Ordinal")));
            return Json.wrap("LeadSurveys", Json.array(list));
        });
        b.route("LeadSurvey/GetUserByBarcode", r -> AuthApi.userApi(badge(s, r, r.lng("SeminarId"), r.str("Barcode"))));
        // The scanned attendee becomes (or already is) one of the scanner's leads; unless
        // DisableReservationCheck, the scanner's appointments with that attendee come along.
        b.route("LeadSurvey/ProcessScan", r -> {
            JsonObject user = badge(s, r, r.lng("SeminarId"), r.str("Barcode"));
            long seminarId = r.lng("SeminarId", -1);
            JsonObject lead = null;
            for (JsonObject l : Json.objects(s.arr("Leads"))) {
                if (Json.lng(l, "CapturedByUserID") == r.userId() && l.get("UserID").equals(user.get("UserID"))) lead = l;
            }
            boolean isNew = lead == null;
            if (isNew) {
                lead = new JsonObject();
                lead.addProperty("LeadMasterID", s.nextId());
                lead.addProperty("SeminarID", seminarId);
                lead.addProperty("CapturedByUserID", r.userId());
                lead.add("UserID", user.get("UserID"));
                lead.addProperty("CapturedDate", Store.now());
                s.arr("Leads").add(lead);
            }
            JsonObject out = new JsonObject();
            JsonObject leadOut = lead(s, lead);
            leadOut.addProperty("NewLead", isNew);
            // the scanned person as a user of the event (the check-in reads who it is from here)
            JsonObject details = Json.pick(user, "UserID", "FirstName", "LastName", "Email", "Position", "Company");
            details.addProperty("SeminarID", seminarId);
            leadOut.add("UserDetails", details);
            out.add("Lead", leadOut);
            JsonArray reservations = new JsonArray();
            if (!r.bool("DisableReservationCheck")) {
                for (JsonObject res : Json.objects(s.arr("Reservations"))) {
                    if (SeminarApi.attends(res, r.userId()) && SeminarApi.attends(res, Json.lng(user, "UserID"))
                            && !"Cancelled".equals(Json.str(res, "Status"))) {
                        reservations.add(ReservationApi.reservation(s, res, r.userId()));
                    }
                }
            }
            out.add("Reservations", reservations);
            return out;
        });
        b.route("IpadData/GetExpirientBusinessLeads", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> list = Json.filter(s.arr("Leads"), l -> Json.lng(l, "CapturedByUserID") == r.userId() && Json.lng(l, "SeminarID") == seminarId);
            list.sort(Comparator.comparing((JsonObject l) -> Json.str(l, "CapturedDate")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : list) out.add(lead(s, l));
            return Json.wrap("ExpirientBusinessLeads", Json.array(out));
        });
        b.route("LeadSurvey/GetLeadAnswers", r -> {
            JsonObject lead = myLead(s, r, r.lng("LeadMasterID", -1));
            JsonArray items = new JsonArray();
            for (JsonObject survey : Json.filter(s.arr("LeadSurveys"), x -> x.get("SeminarID").equals(lead.get("SeminarID")))) {
                JsonObject answer = new JsonObject();
                answer.add("LeadSurveyID", survey.get("LeadSurveyID"));
                JsonArray chosen = new JsonArray();
                JsonElement ids = Json.get(answers(lead, "ListAnswers"), survey.get("LeadSurveyID").getAsString());
                if (ids != null) ids.getAsJsonArray().forEach(id -> chosen.add(Json.wrap("LeadSurveyItemID", id)));
                answer.add("Items", chosen);
                JsonArray notes = new JsonArray();
                for (JsonObject n : Json.filter(s.arr("LeadNotes"), n -> n.get("LeadMasterID").equals(lead.get("LeadMasterID"))
                        && n.get("LeadSurveyID").equals(survey.get("LeadSurveyID")))) {
                    JsonObject x = Json.pick(n, "LeadSurveyNoteAnswerID", "AnswerValue", "CreatedDate");
                    x.add("User", AuthApi.userApi(s.user(Json.lng(n, "UserID"))));
                    notes.add(x);
                }
                answer.add("Notes", notes);
                items.add(answer);
            }
            return Json.wrap("Items", items);
        });
        // The items chosen in a list survey replace the earlier choice.
        b.route("LeadSurvey/SaveListAnswer", r -> {
            JsonObject lead = myLead(s, r, r.lng("LeadMasterID", -1));
            JsonObject survey = survey(s, r.lng("LeadSurveyID", -1));
            List<Long> items = new ArrayList<>();
            Json.objects(survey.getAsJsonArray("LeadSurveyItems")).forEach(i -> items.add(Json.lng(i, "LeadSurveyItemID")));
            JsonArray chosen = new JsonArray();
            for (long id : r.longs("LeadSurveyItemIds")) {
                if (!items.contains(id)) throw ApiError.invalid("Unknown survey item " + id);
                chosen.add(id);
            }
            answers(lead, "ListAnswers").add(survey.get("LeadSurveyID").getAsString(), chosen);
            return null;
        });
        b.route("LeadSurvey/SaveNoteAnswer", r -> {
            JsonObject lead = myLead(s, r, r.lng("LeadMasterID", -1));
            survey(s, r.lng("LeadSurveyID", -1));
            Long id = r.lng("LeadSurveyNoteAnswerID");
            JsonObject note;
            if (id != null && id > 0) {
                note = Json.find(s.arr("LeadNotes"), "LeadSurveyNoteAnswerID", id);
                if (note == null || Json.lng(note, "UserID") != r.userId()) throw ApiError.notFound("Note");
            } else {
                note = new JsonObject();
                note.addProperty("LeadSurveyNoteAnswerID", s.nextId());
                note.add("LeadMasterID", lead.get("LeadMasterID"));
                note.addProperty("LeadSurveyID", r.lng("LeadSurveyID"));
                note.addProperty("UserID", r.userId());
                note.addProperty("CreatedDate", Store.now());
                s.arr("LeadNotes").add(note);
            }
            note.addProperty("AnswerValue", r.str("AnswerValue"));
            return null;
        });
        b.route("LeadSurvey/DeleteNoteAnswer", r -> {
            JsonObject note = Json.find(s.arr("LeadNotes"), "LeadSurveyNoteAnswerID", r.lng("Id", -1));
            if (note == null || Json.lng(note, "UserID") != r.userId()) throw ApiError.notFound("Note");
            s.arr("LeadNotes").remove(note);
            return null;
        });
    }

    /** The attendee of the event whose badge carries the code. */
    private static JsonObject badge(Store s, Req r, Long seminarId, String code) throws ApiError {
        JsonObject sem = SeminarApi.seminar(s, r, seminarId);
        for (JsonObject u : SeminarApi.attendees(s, sem)) {
            if (code != null && code.equals(Json.str(u, "Barcode"))) return u;
        }
        throw ApiError.notFound("Badge");
    }

    private static JsonObject myLead(Store s, Req r, long id) throws ApiError {
        JsonObject lead = Json.find(s.arr("Leads"), "LeadMasterID", id);
        if (lead == null || Json.lng(lead, "CapturedByUserID") != r.userId()) throw ApiError.notFound("Lead");
        return lead;
    }

    private static JsonObject survey(Store s, long id) throws ApiError {
        JsonObject survey = Json.find(s.arr("LeadSurveys"), "LeadSurveyID", id);
        if (survey == null) throw ApiError.notFound("Lead survey");
        return survey;
    }

    private static JsonObject answers(JsonObject lead, String name) {
        if (!lead.has(name)) lead.add(name, new JsonObject());
        return lead.getAsJsonObject(name);
    }

    /** LeadListItemModelApi: the lead with the scanned attendee's contact details. */
    private static JsonObject lead(Store s, JsonObject lead) {
        JsonObject user = s.user(Json.lng(lead, "UserID"));
        JsonObject scanner = s.user(Json.lng(lead, "CapturedByUserID"));
        JsonObject out = Json.pick(user, "FirstName", "LastName", "Email", "Phone", "Company", "City");
        out.add("LeadMasterID", lead.get("LeadMasterID"));
        out.add("Id", lead.get("LeadMasterID"));
        out.add("LeadID", lead.get("LeadMasterID"));
        out.add("UserID", lead.get("UserID"));
        out.add("Title", user.get("Position"));
        out.add("CreatedDate", lead.get("CapturedDate"));
        out.add("CapturedDate", lead.get("CapturedDate"));
        out.addProperty("CapturedBy", Json.str(scanner, "FirstName") + " " + Json.str(scanner, "LastName"));
        out.add("NewLead", new JsonPrimitive(false));
        return out;
    }
}
