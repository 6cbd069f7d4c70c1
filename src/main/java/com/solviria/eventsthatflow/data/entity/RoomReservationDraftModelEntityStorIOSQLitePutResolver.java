/*
 * Maps a draft entity onto SQL for saving: an insert into the draft table, an update keyed by the
 * draft id, and a ContentValues holding all twenty-one columns. StorIO's DefaultPutResolver uses
 * the update query's where clause to decide whether the row exists, then runs the update or the
 * insert with these same values. A put therefore either overwrites the matching draft or adds a
 * new one. The column set here and in the get resolver must stay in step with the table
 * definition.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationDraftModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomReservationDraftModelEntity> {
    @Override
    @SuppressWarnings("PMD")
    public InsertQuery mapToInsertQuery(RoomReservationDraftModelEntity object) {
        // No columns are listed here, because the values to insert come from mapToContentValues.
        return InsertQuery.builder()
            .table(RoomReservationDraftModelEntityTable.NAME)
            .build();
    }

    @Override
    @SuppressWarnings("PMD")
    public UpdateQuery mapToUpdateQuery(RoomReservationDraftModelEntity object) {
        return UpdateQuery.builder()
            .table(RoomReservationDraftModelEntityTable.NAME)
            .where(RoomReservationDraftModelEntityTable.ROOM_RESERVATION_DRAFT_ID_COLUMN + " = ?")
            .whereArgs(object.getRoomReservationDraftId())
            .build();
    }

    @Override
    @SuppressWarnings("PMD")
    public ContentValues mapToContentValues(RoomReservationDraftModelEntity object) {
        // 21 is the number of put calls below. It is only an initial capacity, so adding a column
        // still works if this number is not updated.
        ContentValues contentValues = new ContentValues(21);
        // The id is written as well, so an insert keeps the caller's id rather than relying on one
        // SQLite assigns.
        contentValues.put(RoomReservationDraftModelEntityTable.ROOM_RESERVATION_DRAFT_ID_COLUMN, object.getRoomReservationDraftId());
        contentValues.put(RoomReservationDraftModelEntityTable.APPOINTMENT_NAME_COLUMN, object.getAppointmentName());
        contentValues.put(RoomReservationDraftModelEntityTable.START_DATE_COLUMN, object.getStartDate());
        contentValues.put(RoomReservationDraftModelEntityTable.END_DATE_COLUMN, object.getEndDate());
        contentValues.put(RoomReservationDraftModelEntityTable.SEMINAR_VERSION_ID_COLUMN, object.getSeminarVersionId());
        contentValues.put(RoomReservationDraftModelEntityTable.SEMINAR_TIME_ZONE_ID_COLUMN, object.getSeminarTimeZoneId());
        contentValues.put(RoomReservationDraftModelEntityTable.SPECIAL_INSTRUCTIONS_COLUMN, object.getSpecialInstructions());
        contentValues.put(RoomReservationDraftModelEntityTable.CREATED_DATE_TIME_COLUMN, object.getCreatedDateTime());
        contentValues.put(RoomReservationDraftModelEntityTable.SEMINAR_OPPORTUNITY_OTHER_COLUMN, object.getSeminarOpportunityOther());
        contentValues.put(RoomReservationDraftModelEntityTable.DURATION_IN_MINUTES_COLUMN, object.getDurationInMinutes());
        contentValues.put(RoomReservationDraftModelEntityTable.STATUS_COLUMN, object.getStatus());
        contentValues.put(RoomReservationDraftModelEntityTable.LAST_INVITATION_SENT_DATE_COLUMN, object.getLastInvitationSentDate());
        contentValues.put(RoomReservationDraftModelEntityTable.USER_I_D_COLUMN, object.get_userID());
        contentValues.put(RoomReservationDraftModelEntityTable.CREATOR_I_D_COLUMN, object.get_creatorID());
        // SQLite stores this Boolean as an integer, which the get resolver turns back into true
        // only when it equals 1.
        contentValues.put(RoomReservationDraftModelEntityTable.FOR_CURRENT_USER_COLUMN, object.getForCurrentUser());
        contentValues.put(RoomReservationDraftModelEntityTable.CUSTOM_LOCATION_COLUMN, object.getCustomLocation());
        contentValues.put(RoomReservationDraftModelEntityTable.REAL_LOCATION_ID_COLUMN, object.getRealLocationId());
        contentValues.put(RoomReservationDraftModelEntityTable.RESERVATION_URL_COLUMN, object.getReservationUrl());
        contentValues.put(RoomReservationDraftModelEntityTable.TELECONFERENCE_URL_COLUMN, object.getTeleconferenceUrl());
        contentValues.put(RoomReservationDraftModelEntityTable.TELECONFERENCE_DETAILS_COLUMN, object.getTeleconferenceDetails());
        contentValues.put(RoomReservationDraftModelEntityTable.TELECONFERENCE_TYPE_COLUMN, object.getTeleconferenceType());
        return contentValues;
    }
}
