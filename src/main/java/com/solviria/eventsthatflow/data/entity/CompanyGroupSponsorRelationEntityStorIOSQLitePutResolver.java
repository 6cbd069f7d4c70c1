/*
 * Builds the statements and row values StorIO needs to save one group-to-sponsor link in the
 * company_group_sponsor_relation table. StorIO's default put runs the update from mapToUpdateQuery
 * with the values from mapToContentValues, and inserts only when no row matched.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver
        extends DefaultPutResolver<CompanyGroupSponsorRelationEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanyGroupSponsorRelationEntity object) {
        return InsertQuery.builder()
                .table(CompanyGroupSponsorRelationEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanyGroupSponsorRelationEntity object) {
        // The WHERE uses both key columns because the table's primary key is the pair. For group 3
        // and sponsor 7 the update targets the row with group 3 and sponsor 7, and the insert runs
        // only if that row is absent.
        return UpdateQuery.builder()
                .table(CompanyGroupSponsorRelationEntityTable.NAME)
                .where(CompanyGroupSponsorRelationEntityTable.GROUP_ID_COLUMN + " = ? AND " +
                       CompanyGroupSponsorRelationEntityTable.SPONSOR_ID_COLUMN + " = ?")
                .whereArgs(object.getGroupId(), object.getSponsorId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanyGroupSponsorRelationEntity object) {
        final ContentValues contentValues = new ContentValues(2);

        contentValues.put(CompanyGroupSponsorRelationEntityTable.GROUP_ID_COLUMN, object.getGroupId());
        contentValues.put(CompanyGroupSponsorRelationEntityTable.SPONSOR_ID_COLUMN, object.getSponsorId());
        return contentValues;
    }
}
