/*
 * Maps an InboxNotificationEntity to the write operations StorIO's DefaultPutResolver runs on the
 * notification table. A where clause on the message instance id ties a put to an existing row. The
 * same ten column values are written whether the object is updated or inserted.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class InboxNotificationEntityStorIOSQLitePutResolver extends DefaultPutResolver<InboxNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(InboxNotificationEntity object) {
        return InsertQuery.builder()
                .table("notification")
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(InboxNotificationEntity object) {
        // The key is the only identity the update uses, so two notifications with the same key
        // share one row.
        return UpdateQuery.builder()
                .table("notification")
                .where("notification_message_instance_id = ?")
                .whereArgs(object.getKey())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(InboxNotificationEntity object) {
        // Ten slots for the ten columns below. The literal column names must equal those read by
        // the get resolver and matched by the delete resolver.
        ContentValues contentValues = new ContentValues(10);

        contentValues.put("notification_message_instance_id", object.getKey());

        contentValues.put("notification_date", object.getDate());

        contentValues.put("notification_readDate", object.getReadDate());

        contentValues.put("notification_subject", object.getSubject());

        contentValues.put("notification_message", object.getMessage());

        contentValues.put("deep_link", object.getDeepLink());

        contentValues.put("seminar_ars_instance_id", object.getSeminarARSInstanceId());

        contentValues.put("mass_notification_id", object.getMassNotificationId());

        contentValues.put("seminar_id", object.getSeminarId());

        contentValues.put("original_type", object.getOriginalType());

        return contentValues;
    }
}
