/*
 * Bundles the put, get and delete resolvers for MessageNotificationEntity into one StorIO type
 * mapping, so that type's reads and writes go through them.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class MessageNotificationEntitySQLiteTypeMapping extends SQLiteTypeMapping<MessageNotificationEntity> {

    public MessageNotificationEntitySQLiteTypeMapping() {
        super(
                new MessageNotificationEntityStorIOSQLitePutResolver(),
                new MessageNotificationEntityStorIOSQLiteGetResolver(),
                new MessageNotificationEntityStorIOSQLiteDeleteResolver()
        );
    }
}
