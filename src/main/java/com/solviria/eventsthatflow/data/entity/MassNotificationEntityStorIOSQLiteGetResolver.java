/*
 * Rebuilds a MassNotificationEntity from the current row of a cursor over the mass_notification
 * table. Each of the thirteen columns is looked up by name through MassNotificationEntityTable.
 * Numeric and flag columns go through an isNull check so that SQL NULL becomes a Java null. The
 * values are then passed positionally to the entity constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class MassNotificationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<MassNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MassNotificationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The isNull check lets a NULL ID come back as a null Long instead of being read as a
        // number. The same pattern repeats below for the seminar ID and both dates.
        Long massNotificationID = null;
        if (!cursor.isNull(cursor.getColumnIndex(MassNotificationEntityTable.MASS_NOTIFICATION_I_D_COLUMN))) {
            massNotificationID = cursor.getLong(cursor.getColumnIndex(MassNotificationEntityTable.MASS_NOTIFICATION_I_D_COLUMN));
        }

        // Text columns are read without a null check and passed to the constructor as the cursor
        // returns them.
        String subject = cursor.getString(cursor.getColumnIndex(MassNotificationEntityTable.SUBJECT_COLUMN));

        String notificationBody = cursor.getString(cursor.getColumnIndex(MassNotificationEntityTable.NOTIFICATION_BODY_COLUMN));

        Long seminarID = null;
        if (!cursor.isNull(cursor.getColumnIndex(MassNotificationEntityTable.SEMINAR_I_D_COLUMN))) {
            seminarID = cursor.getLong(cursor.getColumnIndex(MassNotificationEntityTable.SEMINAR_I_D_COLUMN));
        }

        Long scheduleDate = null;
        if (!cursor.isNull(cursor.getColumnIndex(MassNotificationEntityTable.SCHEDULE_DATE_COLUMN))) {
            scheduleDate = cursor.getLong(cursor.getColumnIndex(MassNotificationEntityTable.SCHEDULE_DATE_COLUMN));
        }

        Long notificationDate = null;
        if (!cursor.isNull(cursor.getColumnIndex(MassNotificationEntityTable.NOTIFICATION_DATE_COLUMN))) {
            notificationDate = cursor.getLong(cursor.getColumnIndex(MassNotificationEntityTable.NOTIFICATION_DATE_COLUMN));
        }

        String notificationStatus = cursor.getString(cursor.getColumnIndex(MassNotificationEntityTable.NOTIFICATION_STATUS_COLUMN));

        // The user, team and event ID lists are kept in TEXT columns and handed over as raw
        // strings. Parsing them is left to the entity's users.
        String usersIds = cursor.getString(cursor.getColumnIndex(MassNotificationEntityTable.USERS_IDS_COLUMN));

        String teamsIds = cursor.getString(cursor.getColumnIndex(MassNotificationEntityTable.TEAMS_IDS_COLUMN));

        String eventsIds = cursor.getString(cursor.getColumnIndex(MassNotificationEntityTable.EVENTS_IDS_COLUMN));

        // Flags are stored as INTEGER, and only the value 1 maps to true. For example, a stored 1
        // gives true, while 0 or 2 gives false, and NULL stays null.
        Boolean isForAll = null;
        if (!cursor.isNull(cursor.getColumnIndex(MassNotificationEntityTable.IS_FOR_ALL_COLUMN))) {
            isForAll = cursor.getInt(cursor.getColumnIndex(MassNotificationEntityTable.IS_FOR_ALL_COLUMN)) == 1;
        }

        Boolean sendAsPush = null;
        if (!cursor.isNull(cursor.getColumnIndex(MassNotificationEntityTable.SEND_AS_PUSH_COLUMN))) {
            sendAsPush = cursor.getInt(cursor.getColumnIndex(MassNotificationEntityTable.SEND_AS_PUSH_COLUMN)) == 1;
        }

        Boolean sendAsEmail = null;
        if (!cursor.isNull(cursor.getColumnIndex(MassNotificationEntityTable.SEND_AS_EMAIL_COLUMN))) {
            sendAsEmail = cursor.getInt(cursor.getColumnIndex(MassNotificationEntityTable.SEND_AS_EMAIL_COLUMN)) == 1;
        }

        // The argument order must match the constructor's parameter order exactly. Swapping two
        // values of the same type, such as scheduleDate and notificationDate, would compile but
        // silently put values in the wrong fields.
        return new MassNotificationEntity(massNotificationID, subject, notificationBody, seminarID, scheduleDate, notificationDate, notificationStatus, usersIds, teamsIds, eventsIds, isForAll, sendAsPush, sendAsEmail);
    }
}
