/*
 * Builds the StorIO delete query for a location by matching the row on all nine columns of the
 * table's composite primary key: the seven text fields plus latitude and longitude. The id and the
 * real location id play no part in the match, so two entities that differ only in those fields
 * address the same row.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

@SuppressWarnings("WeakerAccess")
public class LocationEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<LocationEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(LocationEntity object) {
        // Arguments are bound by position, so the whereArgs list must follow the same column order
        // as the placeholders in the where string.
        return DeleteQuery.builder()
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
                        widen(object.getLatitude()),
                        widen(object.getLongitude()))
                .build();
    }

    // The stored REAL holds the float widened to double, so the argument text must match that value.
    private static Object widen(Float value) {
        // Example: a latitude of 0.1f is passed as the double 0.10000000149011612 rather than as
        // 0.1, and that double is the value the REAL column holds. A null coordinate stays null.
        return value == null ? null : (Object) value.doubleValue();
    }
}
