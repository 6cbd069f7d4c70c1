/*
 * Bundles the put, get and delete resolvers for CountryEntity into one StorIO type mapping that
 * routes all three operations for that type.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping;

public class CountryEntitySQLiteTypeMapping extends SQLiteTypeMapping<CountryEntity> {

    public CountryEntitySQLiteTypeMapping() {
        super(new CountryEntityStorIOSQLitePutResolver(),
                new CountryEntityStorIOSQLiteGetResolver(),
                new CountryEntityStorIOSQLiteDeleteResolver()
        );
    }
}
