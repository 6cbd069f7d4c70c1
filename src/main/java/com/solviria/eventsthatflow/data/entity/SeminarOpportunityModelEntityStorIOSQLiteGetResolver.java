/*
 * Reads one seminar opportunity row into a SeminarOpportunityModelEntity. Columns are looked up by
 * literal name strings, which must equal the names the table was created with and the key column
 * used by the delete resolver.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

@SuppressWarnings("NullableProblems")
public class SeminarOpportunityModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarOpportunityModelEntity> {

    @Override
    public SeminarOpportunityModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Numeric columns are checked for NULL first, so missing values stay null instead of being
        // read as numbers. Name and image path are read directly with getString.
        Long seminarOpportunityId = null;
        if (!cursor.isNull(cursor.getColumnIndex("seminar_opportunity_seminar_opportunity_id"))) {
            seminarOpportunityId = cursor.getLong(cursor.getColumnIndex("seminar_opportunity_seminar_opportunity_id"));
        }

        Integer ordinal = null;
        if (!cursor.isNull(cursor.getColumnIndex("seminar_opportunity_ordinal"))) {
            ordinal = cursor.getInt(cursor.getColumnIndex("seminar_opportunity_ordinal"));
        }

        String name = cursor.getString(cursor.getColumnIndex("seminar_opportunity_name"));

        Long createdDate = null;
        if (!cursor.isNull(cursor.getColumnIndex("seminar_opportunity_created_date"))) {
            createdDate = cursor.getLong(cursor.getColumnIndex("seminar_opportunity_created_date"));
        }

        String imagePath = cursor.getString(cursor.getColumnIndex("seminar_opportunity_image_path"));

        // Constructor arguments are positional and must follow the entity's parameter order. The
        // Long and String neighbors would still compile if swapped.
        return new SeminarOpportunityModelEntity(
                seminarOpportunityId,
                ordinal,
                name,
                createdDate,
                imagePath);
    }
}
