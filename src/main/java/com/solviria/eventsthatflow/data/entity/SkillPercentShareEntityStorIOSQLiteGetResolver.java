/*
 * Turns the current cursor row of the skill percent share table into a SkillPercentShareEntity,
 * reading each column by the name held in the table constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SkillPercentShareEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SkillPercentShareEntity> {

    @Override
    public SkillPercentShareEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Numeric columns are checked with isNull first, so a SQL NULL becomes a null boxed value
        // instead of 0. The bold flag is true only when the stored integer is exactly 1, so 0 or 2
        // both read as false. The name comes through getString, which gives null for NULL.
        return new SkillPercentShareEntity(!cursor.isNull(cursor.getColumnIndex(SkillPercentShareEntityTable.SKILL_ID_COLUMN)) ? cursor.getLong(cursor.getColumnIndex(SkillPercentShareEntityTable.SKILL_ID_COLUMN)) : null, cursor.getString(cursor.getColumnIndex(SkillPercentShareEntityTable.NAME_COLUMN)), !cursor.isNull(cursor.getColumnIndex(SkillPercentShareEntityTable.PERCENT_SHARE_COLUMN)) ? cursor.getFloat(cursor.getColumnIndex(SkillPercentShareEntityTable.PERCENT_SHARE_COLUMN)) : null, !cursor.isNull(cursor.getColumnIndex(SkillPercentShareEntityTable.IS_BOLD_COLUMN)) ? cursor.getInt(cursor.getColumnIndex(SkillPercentShareEntityTable.IS_BOLD_COLUMN)) == 1 : null);
    }
}
