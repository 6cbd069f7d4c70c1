/*
 * Groups the put, get and delete resolvers for RentTimeOptionModelEntity into one mapping, so
 * StorIO can write, read and delete rent time options.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class RentTimeOptionModelEntitySQLiteTypeMapping extends SQLiteTypeMapping<RentTimeOptionModelEntity> {

    public RentTimeOptionModelEntitySQLiteTypeMapping() {
        super(new RentTimeOptionModelEntityStorIOSQLitePutResolver(),
              new RentTimeOptionModelEntityStorIOSQLiteGetResolver(),
              new RentTimeOptionModelEntityStorIOSQLiteDeleteResolver());
    }
}
