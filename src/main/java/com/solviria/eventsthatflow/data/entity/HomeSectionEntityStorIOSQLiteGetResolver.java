/*
 * Rebuilds a HomeSectionEntity from the cursor's current home_sections row, reading each column by
 * name from HomeSectionEntityTable. Numeric and flag columns are checked with isNull first. A NULL
 * in the database becomes a null wrapper value rather than 0 or false.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class HomeSectionEntityStorIOSQLiteGetResolver extends DefaultGetResolver<HomeSectionEntity> {

    @Override
    public HomeSectionEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        final Long id = cursor.isNull(cursor.getColumnIndex(HomeSectionEntityTable.ID_COLUMN))
                ? null : cursor.getLong(cursor.getColumnIndex(HomeSectionEntityTable.ID_COLUMN));

        final Integer ordinal = cursor.isNull(cursor.getColumnIndex(HomeSectionEntityTable.ORDINAL_COLUMN))
                ? null : cursor.getInt(cursor.getColumnIndex(HomeSectionEntityTable.ORDINAL_COLUMN));

        // Text columns need no isNull check, because getString returns null for a NULL value.
        final String title = cursor.getString(cursor.getColumnIndex(HomeSectionEntityTable.TITLE_COLUMN));

        final Integer sectionType = cursor.isNull(cursor.getColumnIndex(HomeSectionEntityTable.SECTION_TYPE_COLUMN))
                ? null : cursor.getInt(cursor.getColumnIndex(HomeSectionEntityTable.SECTION_TYPE_COLUMN));

        final String textHtml = cursor.getString(cursor.getColumnIndex(HomeSectionEntityTable.TEXT_HTML_COLUMN));

        final Long seminarId = cursor.isNull(cursor.getColumnIndex(HomeSectionEntityTable.SEMINAR_ID_COLUMN))
                ? null : cursor.getLong(cursor.getColumnIndex(HomeSectionEntityTable.SEMINAR_ID_COLUMN));

        // The flag has three states: NULL gives null, a stored 1 gives true, and any other
        // integer, including 0, gives false.
        final Boolean _isInHome = cursor.isNull(cursor.getColumnIndex(HomeSectionEntityTable.IS_IN_HOME_COLUMN))
                ? null : (cursor.getInt(cursor.getColumnIndex(HomeSectionEntityTable.IS_IN_HOME_COLUMN)) == 1);

        return new HomeSectionEntity(id, ordinal, title, sectionType, textHtml, seminarId, _isInHome);
    }
}
