/*
 * Groups the put, get and delete resolvers for InboxNotificationEntity into one StorIO type
 * mapping, which StorIO uses for operations on that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class InboxNotificationEntitySQLiteTypeMapping extends SQLiteTypeMapping<InboxNotificationEntity> {
    public InboxNotificationEntitySQLiteTypeMapping() {
        super(new InboxNotificationEntityStorIOSQLitePutResolver(), new InboxNotificationEntityStorIOSQLiteGetResolver(),
                new InboxNotificationEntityStorIOSQLiteDeleteResolver());
    }
}
