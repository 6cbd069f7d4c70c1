/*
 * Turns a RoomReservationUserModelEntity into the row values and queries StorIO needs to store it
 * in room_reservation_users. DefaultPutResolver uses the where clause from mapToUpdateQuery, keyed
 * on the user id, to decide whether the object updates an existing row or is inserted as a new
 * one; either way it writes the values from mapToContentValues. Column names are string literals
 * that must equal those in RoomReservationUserModelEntityTable and in the get resolver, which
 * reads the same 33 columns back.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationUserModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomReservationUserModelEntity> {

    /**
     * The insert needs only the table name, because every column, including the primary key id,
     * comes from mapToContentValues, so the new row keeps the entity's own id.
     */
    @Override
    public InsertQuery mapToInsertQuery(RoomReservationUserModelEntity object) {
        return InsertQuery.builder()
                .table(RoomReservationUserModelEntityTable.NAME)
                .build();
    }

    /**
     * Matches the row by primary key, with the id bound as a where argument rather than spliced
     * into the SQL text; an id that has no row matches nothing, which is what leads to an insert
     * instead.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(RoomReservationUserModelEntity object) {
        return UpdateQuery.builder()
                .table(RoomReservationUserModelEntityTable.NAME)
                .where("room_reservation_user_model_room_reservation_user_id = ?")
                .whereArgs(object.getRoomReservationUserId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(RoomReservationUserModelEntity object) {
        // Capacity 33 equals the number of put calls below (18 before the blank line, 15 after);
        // it is only a sizing hint, so a mismatch after adding a column still works but may make
        // the map grow.
        final ContentValues contentValues = new ContentValues(33);

        // The id is written too, so an update rewrites it with the same value it was matched on
        // and an insert stores it as the primary key.
        contentValues.put("room_reservation_user_model_room_reservation_user_id", object.getRoomReservationUserId());
        contentValues.put("room_reservation_user_model_room_reservation_user_login", object.getRoomReservationUserLogin());
        contentValues.put("room_reservation_user_model_seminar_id", object.getSeminarId());
        contentValues.put("room_reservation_user_model_start_date", object.getStartDate());
        contentValues.put("room_reservation_user_model_end_date", object.getEndDate());
        contentValues.put("room_reservation_user_model_start_date_utc", object.getStartDateUTC());
        contentValues.put("room_reservation_user_model_end_date_utc", object.getEndDateUTC());
        contentValues.put("room_reservation_user_model_number_of_attendees", object.getNumberOfAttendees());
        contentValues.put("room_reservation_user_model_special_instructions", object.getSpecialInstructions());
        contentValues.put("room_reservation_user_model_created_date_time", object.getCreatedDateTime());
        // SQLite stores a Boolean as 1 or 0, which the get resolver turns back by comparing with
        // 1; a null Boolean is stored as NULL and read back as null.
        contentValues.put("room_reservation_user_model_require_lunch", object.getRequireLunch());
        contentValues.put("room_reservation_user_model_require_breakfast", object.getRequireBreakfast());
        contentValues.put("room_reservation_user_model_appointment_name", object.getAppointmentName());
        contentValues.put("room_reservation_user_model_show_time_as_available", object.getShowTimeAsAvailable());
        contentValues.put("room_reservation_user_model_reminder_settings_type", object.get_reminderSettings_type());
        contentValues.put("room_reservation_user_model_reminder_settings_override_minutes_before", object.get_reminderSettings_overrideMinutesBefore());
        contentValues.put("room_reservation_user_model_dietary_restriction_ids", object.get_dietaryRestrictionIds());
        contentValues.put("room_reservation_user_model_is_support_video_call", object.isSupportVideoCall());

        contentValues.put("room_reservation_user_model_meeting_id", object.getMeetingId());
        contentValues.put("room_reservation_user_model_open_tok_session_id", object.getOpenTokSessionId());
        // The key keeps the uppercase ID spelling that the table constant and the get resolver
        // also use.
        contentValues.put("room_reservation_user_model_seminar_opportunity_ID", object.get_seminar_opportunity_id());
        contentValues.put("room_reservation_user_model_seminar_opportunity_other", object.getSeminarOpportunityOther());
        contentValues.put("room_reservation_user_model_seminar_status", object.getStatus());
        contentValues.put("room_reservation_user_model_seminar_custom_location", object.getCustomLocation());
        // Order of puts does not matter because ContentValues is keyed by column name;
        // reservation_url is put before real_location_ID here, the reverse of the get resolver's
        // argument order.
        contentValues.put("room_reservation_user_model_seminar_reservation_url", object.getReservationUrl());
        contentValues.put("room_reservation_user_model_seminar_real_location_ID", object.getRealLocationId());
        contentValues.put("room_reservation_user_model_check_in_config_is_standard", object.get_checkInConfig_isStandard());
        contentValues.put("room_reservation_user_model_check_in_config_is_badge_scan", object.get_checkInConfig_isBadgeScan());
        contentValues.put("room_reservation_user_model_check_in_config_is_legal_disclaimer", object.get_checkInConfig_isLegalDisclaimer());
        contentValues.put("room_reservation_user_model_check_in_config_is_signature_capture", object.get_checkInConfig_isSignatureCapture());
        contentValues.put("room_reservation_user_model_teleconference_url", object.getTeleconferenceUrl());
        contentValues.put("room_reservation_user_model_teleconference_details", object.getTeleconferenceDetails());
        contentValues.put("room_reservation_user_model_teleconference_type", object.getTeleconferenceType());

        return contentValues;
    }
}
