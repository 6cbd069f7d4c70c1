/*
 * Supplies what StorIO's default put needs for a SkillPercentShareEntity: an update query keyed on
 * the skill id, an insert query for the table, and the column values used by both. StorIO's
 * DefaultPutResolver runs the update first and falls back to the insert when no row was changed,
 * so a put acts as an upsert keyed on the skill id.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SkillPercentShareEntityStorIOSQLitePutResolver extends DefaultPutResolver<SkillPercentShareEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SkillPercentShareEntity skillPercentShareEntity) {
        return InsertQuery.builder()
                .table(SkillPercentShareEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SkillPercentShareEntity skillPercentShareEntity) {
        // Matching on the primary key means an update touches at most one row.
        return UpdateQuery.builder()
                .table(SkillPercentShareEntityTable.NAME)
                .where(SkillPercentShareEntityTable.SKILL_ID_COLUMN + " = ?")
                .whereArgs(skillPercentShareEntity.getSkillId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SkillPercentShareEntity skillPercentShareEntity) {
        // Capacity 4 matches the four columns written below. The bold flag is put as a Boolean,
        // which SQLite stores as 1 or 0, the form the get resolver reads back.
        final ContentValues contentValues = new ContentValues(4);
        contentValues.put(SkillPercentShareEntityTable.SKILL_ID_COLUMN, skillPercentShareEntity.getSkillId());
        contentValues.put(SkillPercentShareEntityTable.NAME_COLUMN, skillPercentShareEntity.getName());
        contentValues.put(SkillPercentShareEntityTable.PERCENT_SHARE_COLUMN, skillPercentShareEntity.getPercentShare());
        contentValues.put(SkillPercentShareEntityTable.IS_BOLD_COLUMN, skillPercentShareEntity.isBold());
        return contentValues;
    }
}
