/*
 * Maps a SeminarWheelEntity to seminar_wheels rows for StorIO's default put. The wheel code serves
 * as the row's identity: the put matches on it to choose between update and insert. Table and
 * column names are literals shared by hand with the get and delete resolvers.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarWheelEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarWheelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarWheelEntity object) {
        // Only the table is named here. The column values come from mapToContentValues.
        return InsertQuery.builder()
                .table("seminar_wheels")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarWheelEntity object) {
        // The match is on the code alone. An entity whose code has changed matches no row, so a
        // put stores it as a new row.
        return UpdateQuery.builder()
                .table("seminar_wheels")
                .where("seminar_wheel_code = ?")
                .whereArgs(object.getCode())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarWheelEntity object) {
        // The capacity of 8 equals the number of columns put below.
        ContentValues contentValues = new ContentValues(8);

        // The code is written too, so an inserted row carries the value later puts and deletes
        // match on.
        contentValues.put("seminar_wheel_code", object.getCode());
        contentValues.put("seminar_wheel_name", object.getName());
        contentValues.put("seminar_wheel_navigation_data", object.getNavigationData());
        contentValues.put("seminar_wheel_icon_url", object.getIconUrl());
        contentValues.put("seminar_wheel_icon_code", object.getIconCode());
        // The ordinal is stored as its own column. The get resolver reads it back with a null
        // check.
        contentValues.put("seminar_wheel_ordinal", object.getOrdinal());
        contentValues.put("seminar_wheel_parent_code", object.getParentCode());
        contentValues.put("seminar_wheel_color", object.getColor());

        return contentValues;
    }
}
