/*
 * Maps a MessageNotificationEntity onto the message_notifications table for StorIO puts. The
 * update query selects the row by conversation ID, which decides whether a put updates or inserts.
 * All three columns are written by literal names that the get and delete resolvers must repeat
 * exactly.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class MessageNotificationEntityStorIOSQLitePutResolver extends DefaultPutResolver<MessageNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(MessageNotificationEntity object) {
        return InsertQuery.builder()
                .table("message_notifications")
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(MessageNotificationEntity object) {
        // The conversation ID is the row's key here and is bound through the "?" placeholder.
        return UpdateQuery.builder()
                .table("message_notifications")
                .where("conversation_id = ?")
                .whereArgs(object.getConversationId())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(MessageNotificationEntity object) {
        // The capacity of 3 equals the three columns written below.
        ContentValues contentValues = new ContentValues(3);

        contentValues.put("conversation_id", object.getConversationId());
        contentValues.put("conversation_name", object.getConversationName());
        contentValues.put("last_unread_message_date_time", object.getLastUnreadMessageDateTime());

        return contentValues;
    }
}
