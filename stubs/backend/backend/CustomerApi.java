/*
 * Part of the backend stand-in (see Backend): the company's customers — listed with search,
 * sorting, paging and their attendance at an event, created and edited, their attendance set or
 * removed — and custom fields.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomerApi {
    private CustomerApi() {
    }

    private static final String[] EDITABLE = {"Prefix", "FirstName", "LastName", "Email", "Phone", "Company", "CompanyAddress1",
            "CompanyAddress2", "Zip", "City", "Title", "AssistantName", "AssistantPhone", "AssistantEmail", "Biography"};

    static void register(Backend b) {
        Store s = b.store();

        b.route("Seminar/GetCompanyCustomers", r -> {
            SeminarApi.seminar(s, r, r.lng("SeminarID"));
            String attendanceFor = r.str("AttendanceForSeminarID") != null ? r.str("AttendanceForSeminarID") : r.str("SeminarID");
            String search = r.str("SearchString");
            String status = r.str("AttendanceStatus");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : Json.objects(s.arr("Customers"))) {
                String text = Json.str(c, "FirstName") + " " + Json.str(c, "LastName") + " " + Json.str(c, "Company") + " " + Json.str(c, "Email");
                if (search != null && !search.isEmpty() && !text.toLowerCase().contains(search.toLowerCase())) continue;
                String mine = Json.str(attendance(c), attendanceFor);
                if (status != null && !status.equals(mine)) continue;
                if (r.bool("OnlyWithReservations") && reservations(s, c).isEmpty()) continue;
                list.add(c);
            }
            String sortBy = r.str("SortBy") == null ? "LastName" : r.str("SortBy");
            Comparator<JsonObject> order = Comparator.comparing(c -> String.valueOf(Json.str(c, sortBy)));
            list.sort(r.bool("SortDescending") ? order.reversed() : order);
            Map<String, Integer> counters = new LinkedHashMap<>();
            for (JsonObject c : list) {
                String a = Json.str(attendance(c), attendanceFor);
                if (a != null) counters.merge(a, 1, Integer::sum);
            }
            JsonArray items = new JsonArray();
            JsonArray booked = new JsonArray();
            for (JsonObject c : r.page(list)) {
                items.add(item(c, Json.str(attendance(c), attendanceFor)));
                for (JsonObject res : reservations(s, c)) {
                    JsonObject x = new JsonObject();
                    x.add("UserID", c.get("UserID"));
                    x.add("RoomReservationUserID", res.get("RoomReservationUserID"));
                    x.add("StartDate", res.get("StartDate"));
                    x.addProperty("DurationInMinutes", java.time.Duration.between(Store.parseDate(Json.str(res, "StartDate")),
                            Store.parseDate(Json.str(res, "EndDate"))).toMinutes());
                    x.add("Status", res.get("Status"));
                    x.add("ReservationStatus", res.get("Status"));
                    booked.add(x);
                }
            }
            JsonArray countersOut = new JsonArray();
            counters.forEach((k, v) -> {
                JsonObject x = new JsonObject();
                x.addProperty("AttendanceStatus", k);
                x.addProperty("Count", v);
                countersOut.add(x);
            });
            JsonObject out = new JsonObject();
            out.add("Items", items);
            out.add("Reservations", booked);
            out.add("AttendanceCounters", countersOut);
            return out;
        });
        b.route("Users/GetCompanyCustomer", r -> {
            JsonObject c = customer(s, r.lng("CompanyCustomerID"), r.lng("UserID"));
            JsonObject out = Json.pick(c, "AssistantName", "AssistantPhone", "AssistantEmail");
            out.add("CompanyCustomer", item(c, null));
            // the appointments the customer is invited to
            JsonArray engagements = new JsonArray();
            for (JsonObject res : reservations(s, c)) {
                JsonObject x = Json.pick(res, "RoomReservationUserID", "AppointmentName", "StartDate", "EndDate");
                x.add("UserID", c.get("UserID"));
                // the stand-in keeps appointments' times in UTC
                x.add("StartDateUTC", res.get("StartDate"));
                x.add("EndDateUTC", res.get("EndDate"));
                x.add("ReservationStatus", res.get("Status"));
                JsonObject host = s.user(Json.lng(res, "OwnerUserID"));
                x.add("HostUserID", res.get("OwnerUserID"));
                if (host != null) x.addProperty("HostFullName", Json.str(host, "FirstName") + " " + Json.str(host, "LastName"));
                JsonObject sem = Json.find(s.arr("Seminars"), "SeminarID", Json.lng(res, "SeminarID"));
                if (sem != null) {
                    x.add("SeminarName", sem.get("Name"));
                    // the appointment's time zone is its event's
                    x.add("TimeZoneID", sem.get("TimeZoneID"));
                    x.add("TimeZoneAbbr", sem.get("TimeZoneAbbr"));
                }
                engagements.add(x);
            }
            out.add("Engagements", engagements);
            out.add("CustomFields", c.has("CustomFields") ? c.get("CustomFields") : new JsonArray());
            out.add("Metadata", c.get("Metadata"));
            return out;
        });
        // the profile asks by the customer's id (or, without one, the user id) under UserID
        b.route("Users/GetSeminarAttendance", r -> {
            JsonObject c = customer(s, r.lng("UserID"), r.lng("UserID"));
            JsonArray items = new JsonArray();
            for (Map.Entry<String, com.google.gson.JsonElement> a : attendance(c).entrySet()) {
                JsonObject sem = Json.find(s.arr("Seminars"), "SeminarID", Long.parseLong(a.getKey()));
                JsonObject x = new JsonObject();
                x.add("AttendanceStatus", a.getValue());
                JsonObject info = Json.pick(sem, "SeminarID", "Name", "ShortName");
                info.add("StartDate", sem.get("StartDateTime"));
                info.add("EndDate", sem.get("EndDateTime"));
                x.add("Seminar", info);
                items.add(x);
            }
            return Json.wrap("Items", items);
        });
        // A new customer (no CustomerID) or changes to one; answers the saved customer.
        b.route("SeminarAdmin/SaveCustomer", r -> {
            SeminarApi.seminar(s, r, r.lng("SeminarID"));
            Long id = r.lng("CustomerID");
            JsonObject c;
            if (id != null && id > 0) {
                c = customer(s, id, null);
            } else {
                c = new JsonObject();
                c.addProperty("CustomerID", s.nextId());
                c.addProperty("UserID", s.nextId());
                c.add("Attendance", new JsonObject());
                c.addProperty("CreatedByUserID", r.userId());
                s.arr("Customers").add(c);
            }
            if (r.str("FirstName") == null || r.str("LastName") == null) throw ApiError.invalid("First and last name are required");
            for (String k : EDITABLE) {
                if (r.has(k)) c.addProperty(k, r.str(k));
            }
            c.addProperty("LastModifiedDateTime", Store.now());
            JsonObject out = Json.pick(c, EDITABLE);
            out.add("CustomerID", c.get("CustomerID"));
            out.add("UserID", c.get("UserID"));
            out.addProperty("SeminarID", r.lng("SeminarID"));
            return out;
        });
        b.route("SeminarAdmin/SetCustomerAttendance", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            JsonObject c = customer(s, r.lng("CustomerID"), r.lng("UserID"));
            String status = r.str("AttendanceStatus");
            if (status == null || status.isEmpty()) throw ApiError.invalid("No attendance status");
            attendance(c).addProperty(sem.get("SeminarID").getAsString(), status);
            return null;
        });
        b.route("SeminarAdmin/DeleteCustomerAttendance", r -> {
            JsonObject sem = SeminarApi.seminar(s, r, r.lng("SeminarID"));
            JsonObject c = customer(s, null, r.lng("UserID"));
            if (attendance(c).remove(sem.get("SeminarID").getAsString()) == null) throw ApiError.notFound("Attendance");
            return null;
        });

        b.route("CustomField/GetCustomFields", r -> {
            long seminarId = Json.lng(SeminarApi.seminar(s, r, r.lng("SeminarID")), "SeminarID");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : Json.objects(s.arr("CustomFields"))) {
                if (Json.lng(f, "SeminarID") == seminarId && String.valueOf(r.str("Type")).equalsIgnoreCase(Json.str(f, "EntityType"))) {
                    out.add(Json.without(f, "SeminarID", "EntityType"));
                }
            }
            return out;
        });
        // Values of custom fields for one entity (a customer or a user).
        b.route("CustomField/SaveEntityCustomFields", r -> {
            Long entityId = r.lng("EntityID");
            JsonObject target = entityId == null ? r.user : customer(s, null, entityId);
            com.google.gson.JsonElement fields = Json.get(r.body(), "CustomFields");
            if (fields == null || !fields.isJsonArray()) throw ApiError.invalid("No custom fields");
            target.add("CustomFields", fields.deepCopy());
            return null;
        });
    }

    private static JsonObject customer(Store s, Long customerId, Long userId) throws ApiError {
        for (JsonObject c : Json.objects(s.arr("Customers"))) {
            if (customerId != null && customerId.equals(Json.lng(c, "CustomerID")) || userId != null && userId.equals(Json.lng(c, "UserID"))) return c;
        }
        throw ApiError.notFound("Customer");
    }

    private static JsonObject attendance(JsonObject c) {
        if (!c.has("Attendance")) c.add("Attendance", new JsonObject());
        return c.getAsJsonObject("Attendance");
    }

    /** Appointments the customer is invited to (by customer or user id). */
    private static List<JsonObject> reservations(Store s, JsonObject c) {
        return Json.filter(s.arr("Reservations"), res -> res.has("CustomerUserIDs")
                && (res.getAsJsonArray("CustomerUserIDs").contains(c.get("UserID"))
                || res.getAsJsonArray("CustomerUserIDs").contains(c.get("CustomerID"))));
    }

    /** CompanyCustomerItemModelApi. */
    private static JsonObject item(JsonObject c, String attendanceStatus) {
        JsonObject out = Json.pick(c, "UserID", "Prefix", "FirstName", "LastName", "Title", "Email", "City", "Zip", "Phone",
                "Biography", "LastModifiedDateTime", "KeyCustomer", "Target");
        out.add("CustomerID", c.get("CustomerID"));
        out.addProperty("FullName", Json.str(c, "FirstName") + " " + Json.str(c, "LastName"));
        out.add("Affiliation", c.get("Company"));
        out.add("AffiliationAddress1", c.get("CompanyAddress1"));
        out.add("AffiliationAddress2", c.get("CompanyAddress2"));
        out.addProperty("AttendanceStatus", attendanceStatus);
        return out;
    }
}
