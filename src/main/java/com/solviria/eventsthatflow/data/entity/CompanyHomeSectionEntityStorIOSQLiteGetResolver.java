/*
 * Rebuilds a CompanyHomeSectionEntity from the cursor's current row, reading the seven columns by
 * their names in CompanyHomeSectionEntityTable. SQL NULL stays Java null for the numeric and flag
 * fields.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanyHomeSectionEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyHomeSectionEntity> {

    /**
     * The cursor must sit on a row whose projection includes every column named here, because
     * getColumnIndex returns -1 for a name it lacks.
     */
    @Override
    public CompanyHomeSectionEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long id;
        // isNull is checked first because getLong has no way to express NULL, so a stored NULL id
        // becomes a null Long instead of a number.
        if(!cursor.isNull(cursor.getColumnIndex(CompanyHomeSectionEntityTable.ID_COLUMN))){
            id = cursor.getLong(cursor.getColumnIndex(CompanyHomeSectionEntityTable.ID_COLUMN));
        } else {
            id = null;
        }
        Integer ordinal;
        if(!cursor.isNull(cursor.getColumnIndex(CompanyHomeSectionEntityTable.ORDINAL_COLUMN))){
            ordinal = cursor.getInt(cursor.getColumnIndex(CompanyHomeSectionEntityTable.ORDINAL_COLUMN));
        } else {
            ordinal = null;
        }
        String title;
        // Text columns skip the null check, since getString returns null for a NULL cell.
        title = cursor.getString(cursor.getColumnIndex(CompanyHomeSectionEntityTable.TITLE_COLUMN));
        Integer sectionType;
        if(!cursor.isNull(cursor.getColumnIndex(CompanyHomeSectionEntityTable.SECTION_TYPE_COLUMN))){
            sectionType = cursor.getInt(cursor.getColumnIndex(CompanyHomeSectionEntityTable.SECTION_TYPE_COLUMN));
        } else {
            sectionType = null;
        }
        String textHtml;
        textHtml = cursor.getString(cursor.getColumnIndex(CompanyHomeSectionEntityTable.TEXT_HTML_COLUMN));
        Long seminarId;
        if(!cursor.isNull(cursor.getColumnIndex(CompanyHomeSectionEntityTable.SEMINAR_ID_COLUMN))){
            seminarId = cursor.getLong(cursor.getColumnIndex(CompanyHomeSectionEntityTable.SEMINAR_ID_COLUMN));
        } else {
            seminarId = null;
        }
        Boolean isInHome;
        if(!cursor.isNull(cursor.getColumnIndex(CompanyHomeSectionEntityTable.IS_IN_HOME_COLUMN))){
            // Only an integer 1 becomes true: 1 gives true, 0 or 2 give false, and NULL gives
            // null.
            isInHome = cursor.getInt(cursor.getColumnIndex(CompanyHomeSectionEntityTable.IS_IN_HOME_COLUMN)) == 1;
        } else {
            isInHome = null;
        }
        return new CompanyHomeSectionEntity(id, ordinal, title,
                sectionType, textHtml, seminarId, isInHome);
    }

}
