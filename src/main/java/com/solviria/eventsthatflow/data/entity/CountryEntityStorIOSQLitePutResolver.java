/*
 * Maps a CountryEntity to the countries table for StorIO puts. Updates find an existing row by
 * country id, and the same four column values serve either an update or an insert.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CountryEntityStorIOSQLitePutResolver extends DefaultPutResolver<CountryEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CountryEntity object) {
        return InsertQuery.builder()
                .table(CountryEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CountryEntity object) {
        // Country id is the INTEGER PRIMARY KEY, so at most one row matches.
        return UpdateQuery.builder()
                .table(CountryEntityTable.NAME)
                .where(CountryEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CountryEntity object) {
        // Capacity 4 matches the four columns of CountryEntityTable.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put(CountryEntityTable.ID_COLUMN, object.getId());
        contentValues.put(CountryEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(CountryEntityTable.EXTERNAL_INT_COLUMN, object.getExternalInt());
        contentValues.put(CountryEntityTable.EXTERNAL_DATA_COLUMN, object.getExternalData());

        return contentValues;
    }
}
