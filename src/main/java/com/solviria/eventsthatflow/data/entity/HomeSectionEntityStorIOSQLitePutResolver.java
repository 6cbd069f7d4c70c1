/*
 * Writes a HomeSectionEntity into home_sections, keyed by home_section_id. A put updates the row
 * with that id when one exists and inserts otherwise. Both paths write all seven columns from
 * mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class HomeSectionEntityStorIOSQLitePutResolver extends DefaultPutResolver<HomeSectionEntity> {

    @Override
    public InsertQuery mapToInsertQuery(HomeSectionEntity object) {
        return InsertQuery.builder()
                .table(HomeSectionEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(HomeSectionEntity object) {
        // The update finds the row by id alone, so the other six columns can change freely between
        // saves.
        return UpdateQuery.builder()
                .table(HomeSectionEntityTable.NAME)
                .where(HomeSectionEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(HomeSectionEntity object) {
        // Capacity 7 matches the seven columns put below.
        final ContentValues contentValues = new ContentValues(7);

        contentValues.put(HomeSectionEntityTable.ID_COLUMN, object.getId());
        contentValues.put(HomeSectionEntityTable.ORDINAL_COLUMN, object.getOrdinal());
        contentValues.put(HomeSectionEntityTable.TITLE_COLUMN, object.getTitle());
        contentValues.put(HomeSectionEntityTable.SECTION_TYPE_COLUMN, object.getSectionType());
        contentValues.put(HomeSectionEntityTable.TEXT_HTML_COLUMN, object.getTextHtml());
        contentValues.put(HomeSectionEntityTable.SEMINAR_ID_COLUMN, object.getSeminarId());
        // The in-home flag goes into an INTEGER column. When the get resolver reads it back, only
        // a stored 1 counts as true.
        contentValues.put(HomeSectionEntityTable.IS_IN_HOME_COLUMN, object.get_isInHome());

        return contentValues;
    }
}
