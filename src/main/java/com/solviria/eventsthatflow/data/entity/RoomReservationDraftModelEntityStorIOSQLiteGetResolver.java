/*
 * Rebuilds a draft entity from the current cursor row by reading all twenty-one columns of the
 * draft table and passing them to the entity constructor in a fixed order. Numeric columns go
 * through a null check first, because Cursor.getLong and getInt return 0 for SQL NULL. Text
 * columns are read with getString, which already yields null for NULL. The argument order must
 * match the entity's constructor: swapping two values of the same type, such as startDate and
 * endDate, would compile but fill the wrong fields.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomReservationDraftModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomReservationDraftModelEntity> {
    @Override
    @SuppressWarnings("PMD")
    public RoomReservationDraftModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long roomReservationDraftId = null;
        // The id column is the table's INTEGER PRIMARY KEY, which SQLite fills in when a row is
        // inserted with a null id. A stored row therefore normally has a value here, and the check
        // still keeps a NULL from turning into 0.
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.ROOM_RESERVATION_DRAFT_ID_COLUMN))) {
            roomReservationDraftId = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.ROOM_RESERVATION_DRAFT_ID_COLUMN));
        }

        // getString returns null for a NULL text column, so none of the text fields needs a
        // separate null check.
        String appointmentName = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.APPOINTMENT_NAME_COLUMN));

        Long startDate = null;
        // A draft with no start date keeps startDate as null. Without the check it would read as
        // 0, which cannot be told apart from a stored 0.
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.START_DATE_COLUMN))) {
            startDate = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.START_DATE_COLUMN));
        }

        Long endDate = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.END_DATE_COLUMN))) {
            endDate = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.END_DATE_COLUMN));
        }

        Long seminarVersionId = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.SEMINAR_VERSION_ID_COLUMN))) {
            seminarVersionId = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.SEMINAR_VERSION_ID_COLUMN));
        }

        String seminarTimeZoneId = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.SEMINAR_TIME_ZONE_ID_COLUMN));

        String specialInstructions = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.SPECIAL_INSTRUCTIONS_COLUMN));

        Long createdDateTime = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.CREATED_DATE_TIME_COLUMN))) {
            createdDateTime = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.CREATED_DATE_TIME_COLUMN));
        }

        String seminarOpportunityOther = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.SEMINAR_OPPORTUNITY_OTHER_COLUMN));

        // Read with getInt rather than getLong, because the entity takes an Integer for this
        // field.
        Integer durationInMinutes = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.DURATION_IN_MINUTES_COLUMN))) {
            durationInMinutes = cursor.getInt(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.DURATION_IN_MINUTES_COLUMN));
        }

        String status = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.STATUS_COLUMN));

        Long lastInvitationSentDate = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.LAST_INVITATION_SENT_DATE_COLUMN))) {
            lastInvitationSentDate = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.LAST_INVITATION_SENT_DATE_COLUMN));
        }

        // These underscore-prefixed locals correspond to the entity's get_userID and get_creatorID
        // accessors, which the put resolver writes from.
        Long _userID = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.USER_I_D_COLUMN))) {
            _userID = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.USER_I_D_COLUMN));
        }

        Long _creatorID = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.CREATOR_I_D_COLUMN))) {
            _creatorID = cursor.getLong(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.CREATOR_I_D_COLUMN));
        }

        Boolean forCurrentUser = null;
        if(!cursor.isNull(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.FOR_CURRENT_USER_COLUMN))) {
            // SQLite has no boolean type, so the Boolean written by the put resolver is stored as
            // an integer. Only 1 reads back as true; 0 or any other non-null number gives false,
            // and NULL stays null.
            forCurrentUser = (cursor.getInt(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.FOR_CURRENT_USER_COLUMN)) == 1);
        }

        String customLocation = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.CUSTOM_LOCATION_COLUMN));

        String realLocationId = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.REAL_LOCATION_ID_COLUMN));

        // This column's constant is the mixed-case ReservationUrl, unlike the snake_case names
        // around it, and it must match the spelling in createTable.
        String reservationUrl = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.RESERVATION_URL_COLUMN));

        String teleconferenceUrl = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.TELECONFERENCE_URL_COLUMN));

        String teleconferenceDetails = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.TELECONFERENCE_DETAILS_COLUMN));

        String teleconferenceType = cursor.getString(cursor.getColumnIndex(RoomReservationDraftModelEntityTable.TELECONFERENCE_TYPE_COLUMN));

        // The arguments follow the table's column order, and the entity's constructor must take
        // them in this same order.
        return new RoomReservationDraftModelEntity(
                roomReservationDraftId,
                appointmentName,
                startDate,
                endDate,
                seminarVersionId,
                seminarTimeZoneId,
                specialInstructions,
                createdDateTime,
                seminarOpportunityOther,
                durationInMinutes,
                status,
                lastInvitationSentDate,
                _userID,
                _creatorID,
                forCurrentUser,
                customLocation,
                realLocationId,
                reservationUrl,
                teleconferenceUrl,
                teleconferenceDetails,
                teleconferenceType
        );
    }
}
