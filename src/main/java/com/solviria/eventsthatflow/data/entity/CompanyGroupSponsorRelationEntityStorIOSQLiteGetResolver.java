/*
 * Rebuilds a CompanyGroupSponsorRelationEntity from the current cursor row, reading the group and
 * sponsor id columns by their literal names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyGroupSponsorRelationEntity> {

    @Override
    public CompanyGroupSponsorRelationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The group id comes first and the sponsor id second, matching the constructor. Each is
        // null-checked, so a NULL column becomes null instead of a primitive default.
        return new CompanyGroupSponsorRelationEntity(

    cursor.isNull(cursor.getColumnIndex("company_group_sponsor_relation_group_id")) ? null : cursor.getLong(cursor.getColumnIndex("company_group_sponsor_relation_group_id")),

    cursor.isNull(cursor.getColumnIndex("company_group_sponsor_relation_sponsor_id")) ? null : cursor.getLong(cursor.getColumnIndex("company_group_sponsor_relation_sponsor_id"))

        );
    }
}
