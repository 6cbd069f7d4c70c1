/*
 * Rebuilds an InboxNotificationEntity from the cursor's current row. Each column is located by a
 * literal name that has to equal the names the put resolver writes.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class InboxNotificationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<InboxNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InboxNotificationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The key is a string, unlike the numeric ids of the other entities, so it is read without
        // an isNull check.
        String key = cursor.getString(cursor.getColumnIndex("notification_message_instance_id"));
        Long date;
        // The dates, the mass notification id and the seminar id are numeric and go through isNull
        // first. A missing read date therefore stays null rather than becoming a number.
        if (!cursor.isNull(cursor.getColumnIndex("notification_date"))) {
            date = cursor.getLong(cursor.getColumnIndex("notification_date"));
        } else {
            date = null;
        }
        Long readDate;
        if (!cursor.isNull(cursor.getColumnIndex("notification_readDate"))) {
            readDate = cursor.getLong(cursor.getColumnIndex("notification_readDate"));
        } else {
            readDate = null;
        }
        String subject = cursor.getString(cursor.getColumnIndex("notification_subject"));
        String message = cursor.getString(cursor.getColumnIndex("notification_message"));
        String deepLink = cursor.getString(cursor.getColumnIndex("deep_link"));
        String seminarARSInstanceId = cursor.getString(cursor.getColumnIndex("seminar_ars_instance_id"));
        Long massNotificationId;
        if (!cursor.isNull(cursor.getColumnIndex("mass_notification_id"))) {
            massNotificationId = cursor.getLong(cursor.getColumnIndex("mass_notification_id"));
        } else {
            massNotificationId = null;
        }
        Long seminarId;
        if (!cursor.isNull(cursor.getColumnIndex("seminar_id"))) {
            seminarId = cursor.getLong(cursor.getColumnIndex("seminar_id"));
        } else {
            seminarId = null;
        }
        String originalType = cursor.getString(cursor.getColumnIndex("original_type"));
        // The ten values are passed by position. The date and readDate arguments are adjacent
        // Longs, so swapping them would compile unnoticed.
        return new InboxNotificationEntity(key, date, readDate, subject, message, deepLink, seminarARSInstanceId,
                massNotificationId, seminarId, originalType);
    }
}
