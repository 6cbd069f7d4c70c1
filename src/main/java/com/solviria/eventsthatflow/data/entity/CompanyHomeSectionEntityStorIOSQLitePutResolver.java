/*
 * Supplies StorIO with the insert, the update and the row values for saving a
 * CompanyHomeSectionEntity. The default put first runs the update keyed on the section id and
 * inserts only when nothing changed, so saving an existing id overwrites all seven columns.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanyHomeSectionEntityStorIOSQLitePutResolver
        extends DefaultPutResolver<CompanyHomeSectionEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanyHomeSectionEntity object) {
        return InsertQuery.builder()
                .table(CompanyHomeSectionEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanyHomeSectionEntity object) {
        return UpdateQuery.builder()
                .table(CompanyHomeSectionEntityTable.NAME)
                .where(CompanyHomeSectionEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanyHomeSectionEntity object) {
        // The capacity of seven matches the seven puts below, one for each table column.
        final ContentValues contentValues = new ContentValues(7);

        // A null id is written as NULL, and on insert SQLite then gives this INTEGER PRIMARY KEY
        // column the next rowid.
        contentValues.put(CompanyHomeSectionEntityTable.ID_COLUMN, object.getId());
        contentValues.put(CompanyHomeSectionEntityTable.ORDINAL_COLUMN, object.getOrdinal());
        contentValues.put(CompanyHomeSectionEntityTable.TITLE_COLUMN, object.getTitle());
        contentValues.put(CompanyHomeSectionEntityTable.SECTION_TYPE_COLUMN, object.getSectionType());
        contentValues.put(CompanyHomeSectionEntityTable.TEXT_HTML_COLUMN, object.getTextHtml());
        contentValues.put(CompanyHomeSectionEntityTable.SEMINAR_ID_COLUMN, object.getSeminarId());
        // The get resolver reads this column back as true only when it holds 1.
        contentValues.put(CompanyHomeSectionEntityTable.IS_IN_HOME_COLUMN, object.get_isInHome());
        return contentValues;
    }
}
