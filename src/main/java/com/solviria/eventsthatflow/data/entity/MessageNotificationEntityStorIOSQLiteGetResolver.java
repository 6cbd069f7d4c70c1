/*
 * Rebuilds a MessageNotificationEntity from a message_notifications cursor row. The three columns
 * are looked up by literal names that must match the keys written by the put resolver.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class MessageNotificationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<MessageNotificationEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public MessageNotificationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        String conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));

        String conversationName = cursor.getString(cursor.getColumnIndex("conversation_name"));

        // Unlike the nullable numeric reads in the other get resolvers, this one has no isNull
        // check, so the value goes straight into a primitive long.
        long lastUnreadMessageDateTime = cursor.getLong(cursor.getColumnIndex("last_unread_message_date_time"));

        return new MessageNotificationEntity(conversationId, conversationName, lastUnreadMessageDateTime);
    }
}
