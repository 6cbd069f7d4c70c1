/*
 * Maps a MassNotificationEntity onto the mass_notification table for StorIO puts. The update query
 * selects the existing row by mass notification ID, which decides whether a put updates that row
 * or inserts a new one. mapToContentValues supplies all thirteen column values for either case,
 * keyed by the names in MassNotificationEntityTable. The get resolver reads back the same columns.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class MassNotificationEntityStorIOSQLitePutResolver extends DefaultPutResolver<MassNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(MassNotificationEntity object) {
        // The insert query names only the table, because the columns come from mapToContentValues.
        return InsertQuery.builder()
                .table(MassNotificationEntityTable.NAME)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(MassNotificationEntity object) {
        // Matches on the mass notification ID, the table's primary key, so the WHERE clause
        // selects at most one row. The ID is bound through the "?" placeholder.
        return UpdateQuery.builder()
                .table(MassNotificationEntityTable.NAME)
                .where(MassNotificationEntityTable.MASS_NOTIFICATION_I_D_COLUMN + " = ?")
                .whereArgs(object.getMassNotificationID())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(MassNotificationEntity object) {
        // The capacity of 13 is a size hint equal to the thirteen columns put below.
        ContentValues contentValues = new ContentValues(13);

        contentValues.put(MassNotificationEntityTable.MASS_NOTIFICATION_I_D_COLUMN, object.getMassNotificationID());
        contentValues.put(MassNotificationEntityTable.SUBJECT_COLUMN, object.getSubject());
        contentValues.put(MassNotificationEntityTable.NOTIFICATION_BODY_COLUMN, object.getNotificationBody());
        contentValues.put(MassNotificationEntityTable.SEMINAR_I_D_COLUMN, object.getSeminarID());
        contentValues.put(MassNotificationEntityTable.SCHEDULE_DATE_COLUMN, object.getScheduleDate());
        contentValues.put(MassNotificationEntityTable.NOTIFICATION_DATE_COLUMN, object.getNotificationDate());
        contentValues.put(MassNotificationEntityTable.NOTIFICATION_STATUS_COLUMN, object.getNotificationStatus());
        contentValues.put(MassNotificationEntityTable.USERS_IDS_COLUMN, object.getUsersIds());
        contentValues.put(MassNotificationEntityTable.TEAMS_IDS_COLUMN, object.getTeamsIds());
        contentValues.put(MassNotificationEntityTable.EVENTS_IDS_COLUMN, object.getEventsIds());
        // The three flags are written into INTEGER columns. The get resolver treats only a stored
        // 1 as true, so this mapping and that reading have to agree.
        contentValues.put(MassNotificationEntityTable.IS_FOR_ALL_COLUMN, object.isForAll());
        contentValues.put(MassNotificationEntityTable.SEND_AS_PUSH_COLUMN, object.getSendAsPush());
        contentValues.put(MassNotificationEntityTable.SEND_AS_EMAIL_COLUMN, object.getSendAsEmail());

        return contentValues;
    }
}
