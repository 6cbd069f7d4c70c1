/*
 * Turns a seminar opportunity entity into what StorIO needs to save it in the
 * seminar_opportunities table. It supplies an insert target, an update keyed on the opportunity
 * id, and the five column values. DefaultPutResolver updates when a row with that id already
 * exists and inserts otherwise, using the same values either way.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarOpportunityModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarOpportunityModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarOpportunityModelEntity object) {
        return InsertQuery.builder()
                .table(SeminarOpportunityModelEntityTable.NAME)
                .build();
    }

    /**
     * The match is on the primary key, so an update touches at most one row, and the id is bound
     * to the ? placeholder rather than spliced into the SQL.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(SeminarOpportunityModelEntity object) {
        return UpdateQuery.builder()
                .table(SeminarOpportunityModelEntityTable.NAME)
                .where(SeminarOpportunityModelEntityTable.SEMINAR_OPPORTUNITY_ID_COLUMN + " = ?")
                .whereArgs(object.getSeminarOpportunityId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarOpportunityModelEntity object) {
        // The capacity of 5 matches the five puts below, and an update writes every column, so all
        // of them are overwritten.
        ContentValues contentValues = new ContentValues(5);

        contentValues.put(SeminarOpportunityModelEntityTable.SEMINAR_OPPORTUNITY_ID_COLUMN, object.getSeminarOpportunityId());
        contentValues.put(SeminarOpportunityModelEntityTable.ORDINAL_COLUMN, object.getOrdinal());
        contentValues.put(SeminarOpportunityModelEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(SeminarOpportunityModelEntityTable.CREATED_DATE_COLUMN, object.getCreatedDate());
        contentValues.put(SeminarOpportunityModelEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());

        return contentValues;
    }
}
