/*
 * Bundles the put, get and delete resolvers for CustomerAttendanceEntity into one StorIO type
 * mapping, so a StorIOSQLite instance registered with it can store, read and remove that entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CustomerAttendanceEntitySQLiteTypeMapping extends SQLiteTypeMapping<CustomerAttendanceEntity>
{
    public CustomerAttendanceEntitySQLiteTypeMapping() {
        super(new CustomerAttendanceEntityStorIOSQLitePutResolver(),
                new CustomerAttendanceEntityStorIOSQLiteGetResolver(),
                new CustomerAttendanceEntityStorIOSQLiteDeleteResolver());
    }
}
