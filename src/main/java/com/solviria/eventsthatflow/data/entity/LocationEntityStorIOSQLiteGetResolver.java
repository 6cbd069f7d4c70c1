/*
 * Rebuilds a location entity from the current row of a StorIO query cursor by reading eleven
 * columns by name. The nullable numeric columns (id, latitude, longitude) are checked with isNull
 * first, so a NULL becomes a null boxed value instead of a primitive zero. Text columns are read
 * directly.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

@SuppressWarnings("WeakerAccess")
public class LocationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<LocationEntity> {

    @Override
    public LocationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Without the isNull check, getLong on a NULL id would give 0, which could not be told
        // apart from a real id of 0.
        Long id =  !cursor.isNull(cursor.getColumnIndex(LocationEntityTable.ID_COLUMN)) ? cursor.getLong(cursor.getColumnIndex(LocationEntityTable.ID_COLUMN)) : null;
        String name = cursor.getString(cursor.getColumnIndex(LocationEntityTable.NAME_COLUMN));
        String description = cursor.getString(cursor.getColumnIndex(LocationEntityTable.DESCRIPTION_COLUMN));
        String address = cursor.getString(cursor.getColumnIndex(LocationEntityTable.ADDRESS_COLUMN));
        String city = cursor.getString(cursor.getColumnIndex(LocationEntityTable.CITY_COLUMN));
        String state = cursor.getString(cursor.getColumnIndex(LocationEntityTable.STATE_COLUMN));
        String zipCode = cursor.getString(cursor.getColumnIndex(LocationEntityTable.ZIP_CODE_COLUMN));
        String country = cursor.getString(cursor.getColumnIndex(LocationEntityTable.COUNTRY_COLUMN));
        // Coordinates are read back as float, which narrows the stored REAL. For example,
        // 0.10000000149011612 reads as 0.1f, the same float that was written.
        Float latitude = !cursor.isNull(cursor.getColumnIndex(LocationEntityTable.LATITUDE_COLUMN)) ? cursor.getFloat(cursor.getColumnIndex(LocationEntityTable.LATITUDE_COLUMN)) : null;
        Float longitude = !cursor.isNull(cursor.getColumnIndex(LocationEntityTable.LONGITUDE_COLUMN)) ? cursor.getFloat(cursor.getColumnIndex(LocationEntityTable.LONGITUDE_COLUMN)) : null;
        // The real location id is a text column and is read without a null check.
        String realLocationId = cursor.getString(cursor.getColumnIndex(LocationEntityTable.REAL_LOCATION_ID_COLUMN));
        // The constructor takes the eleven values in table order: id, the seven text fields,
        // latitude, longitude, then real location id.
        return new LocationEntity(id, name, description, address, city, state, zipCode, country, latitude,
                longitude, realLocationId);
    }
}
