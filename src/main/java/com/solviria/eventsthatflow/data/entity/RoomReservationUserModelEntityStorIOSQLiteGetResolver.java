/*
 * Turns one row of the room_reservation_users table into a RoomReservationUserModelEntity during
 * StorIO get operations. StorIO calls mapFromCursor for each row of a query result. The method
 * looks up every column by its literal name, so these names have to stay equal to the values
 * defined in RoomReservationUserModelEntityTable and written by the matching put resolver.
 * Nullable numeric and flag columns are tested with isNull first, so SQL NULL becomes a Java null
 * rather than 0 or false.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Read side of the entity's StorIO mapping; it holds no fields, so the same instance can map rows
 * from any query.
 */
public class RoomReservationUserModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomReservationUserModelEntity> {

    /**
     * Builds the entity from the cursor's current row, passing 33 values in the positional order
     * of the entity constructor, so adding or moving a column means editing this argument list in
     * that same order. The id is read with a plain getLong because it is the INTEGER PRIMARY KEY
     * and cannot be NULL. Text columns are read with getString and no isNull test. Flags stored as
     * INTEGER become Boolean by comparing with 1: stored 1 gives true, 0 gives false, NULL gives
     * null. A name missing from the cursor makes getColumnIndex return -1. Table column order is
     * irrelevant here, since every lookup is by name.
     */
    @Override
    public RoomReservationUserModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        //noinspection PointlessBooleanExpression,SimplifiableConditionalExpression
        return new RoomReservationUserModelEntity(
                cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_room_reservation_user_id")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_room_reservation_user_login")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_seminar_id")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_seminar_id")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_start_date")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_start_date")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_end_date")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_end_date")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_start_date_utc")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_start_date_utc")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_end_date_utc")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_end_date_utc")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_number_of_attendees")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_number_of_attendees")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_special_instructions")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_created_date_time")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_created_date_time")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_require_lunch")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_require_lunch")) == 1,
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_require_breakfast")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_require_breakfast")) == 1,
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_appointment_name")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_show_time_as_available")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_show_time_as_available")) == 1,
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_reminder_settings_type")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_reminder_settings_override_minutes_before")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_reminder_settings_override_minutes_before")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_dietary_restriction_ids")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_is_support_video_call")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_is_support_video_call")) == 1,
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_meeting_id")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_open_tok_session_id")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_seminar_opportunity_ID")) ? null : cursor.getLong(cursor.getColumnIndex("room_reservation_user_model_seminar_opportunity_ID")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_seminar_opportunity_other")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_seminar_status")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_seminar_custom_location")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_seminar_real_location_ID")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_seminar_reservation_url")),
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_standard")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_standard")) == 1,
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_badge_scan")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_badge_scan")) == 1,
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_legal_disclaimer")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_legal_disclaimer")) == 1,
                cursor.isNull(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_signature_capture")) ? null : cursor.getInt(cursor.getColumnIndex("room_reservation_user_model_check_in_config_is_signature_capture")) == 1,
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_teleconference_url")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_teleconference_details")),
                cursor.getString(cursor.getColumnIndex("room_reservation_user_model_teleconference_type")));
    }
}
