/*
 * Rebuilds a CompanySponsorEntity from the cursor's current row, looking up each column by name so
 * that the query's column order does not matter.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanySponsorEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanySponsorEntity> {

    @Override
    public CompanySponsorEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        return new CompanySponsorEntity(
                !cursor.isNull(cursor.getColumnIndex("company_sponsor_id")) ? cursor.getLong(cursor.getColumnIndex("company_sponsor_id")) : null,
                !cursor.isNull(cursor.getColumnIndex("company_sponsor_seminar_version_id")) ? cursor.getLong(cursor.getColumnIndex("company_sponsor_seminar_version_id")) : null,
                cursor.getString(cursor.getColumnIndex("company_sponsor_name")),
                cursor.getString(cursor.getColumnIndex("company_sponsor_description")),
                cursor.getString(cursor.getColumnIndex("company_sponsor_image_url")),
                cursor.getString(cursor.getColumnIndex("company_sponsor_url")),
                !cursor.isNull(cursor.getColumnIndex("company_sponsor_ordinal")) ? cursor.getInt(cursor.getColumnIndex("company_sponsor_ordinal")) : null,
                cursor.getString(cursor.getColumnIndex("company_sponsor_motto")),
                cursor.getString(cursor.getColumnIndex("company_sponsor_twitter")),
                cursor.getString(cursor.getColumnIndex("company_sponsor_instagram")),
                cursor.getString(cursor.getColumnIndex("company_sponsor_facebook")),
                cursor.getString(cursor.getColumnIndex("company_sponsor_linked_in")));
    }
}
