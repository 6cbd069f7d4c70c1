/*
 * Supplies what StorIO's default put needs to save a location: the table for inserts, an update
 * query that finds an existing row by the nine primary-key columns, and values for all eleven
 * columns. Because the update matches on every key column, changing any of them saves a new row
 * instead of editing the old one. Only the id and the real location id can be changed in place.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

@SuppressWarnings("WeakerAccess")
public class LocationEntityStorIOSQLitePutResolver extends DefaultPutResolver<LocationEntity> {

    @Override
    public InsertQuery mapToInsertQuery(LocationEntity object) {
        return InsertQuery.builder()
                .table(LocationEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(LocationEntity object) {
        // The where clause lists the same nine key columns the delete resolver uses, and the
        // whereArgs values must follow the order of its placeholders.
        return UpdateQuery.builder()
                .table(LocationEntityTable.NAME)
                .where(LocationEntityTable.NAME_COLUMN + " = ? AND " +
                        LocationEntityTable.DESCRIPTION_COLUMN + " = ? AND " +
                        LocationEntityTable.ADDRESS_COLUMN + " = ? AND " +
                        LocationEntityTable.CITY_COLUMN + " = ? AND " +
                        LocationEntityTable.STATE_COLUMN + " = ? AND " +
                        LocationEntityTable.ZIP_CODE_COLUMN + " = ? AND " +
                        LocationEntityTable.COUNTRY_COLUMN + " = ? AND " +
                        LocationEntityTable.LATITUDE_COLUMN + " = ? AND " +
                        LocationEntityTable.LONGITUDE_COLUMN + " = ?")
                .whereArgs(object.getName(),
                        object.getDescription(),
                        object.getAddress(),
                        object.getCity(),
                        object.getState(),
                        object.getZipCode(),
                        object.getCountry(),
                        object.getLatitude(),
                        object.getLongitude())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(LocationEntity object) {
        // Capacity 11 matches the eleven puts below.
        ContentValues contentValues = new ContentValues(11);
        // The id is written as given, including null. The id column is a plain INTEGER, not the
        // primary key, so SQLite does not assign it.
        contentValues.put(LocationEntityTable.ID_COLUMN, object.getId());
        contentValues.put(LocationEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(LocationEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(LocationEntityTable.ADDRESS_COLUMN, object.getAddress());
        contentValues.put(LocationEntityTable.CITY_COLUMN, object.getCity());
        contentValues.put(LocationEntityTable.STATE_COLUMN, object.getState());
        contentValues.put(LocationEntityTable.ZIP_CODE_COLUMN, object.getZipCode());
        contentValues.put(LocationEntityTable.COUNTRY_COLUMN, object.getCountry());
        // Coordinates go in as Float, and the REAL columns hold them widened to double.
        contentValues.put(LocationEntityTable.LATITUDE_COLUMN, object.getLatitude());
        contentValues.put(LocationEntityTable.LONGITUDE_COLUMN, object.getLongitude());
        contentValues.put(LocationEntityTable.REAL_LOCATION_ID_COLUMN, object.getRealLocationId());
        return contentValues;
    }
}
