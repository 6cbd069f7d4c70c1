/*
 * Turns the current cursor row of countries into a CountryEntity, passing id, name, external int
 * and external data in the constructor's order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CountryEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CountryEntity> {

    @Override
    public CountryEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Id and external int go through isNull because getLong and getInt cannot return null, so
        // a NULL external int yields null, not 0. Name and external data come from getString,
        // which already returns null for NULL.
        return new CountryEntity(
                cursor.isNull(cursor.getColumnIndex(CountryEntityTable.ID_COLUMN)) ? null :
                        cursor.getLong(cursor.getColumnIndex(CountryEntityTable.ID_COLUMN)),
                cursor.getString(cursor.getColumnIndex(CountryEntityTable.NAME_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(CountryEntityTable.EXTERNAL_INT_COLUMN)) ? null :
                        cursor.getInt(cursor.getColumnIndex(CountryEntityTable.EXTERNAL_INT_COLUMN)),
                cursor.getString(cursor.getColumnIndex(CountryEntityTable.EXTERNAL_DATA_COLUMN))
        );
    }
}
