/*
 * Gives StorIO's default put the three pieces it needs for a TagCloudEntity: an update keyed on
 * the id, a plain insert into the tag cloud table, and the values shared by both. The update runs
 * first and the insert only when it changes no row, so putting an entity with an existing id
 * overwrites that row.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class TagCloudEntityStorIOSQLitePutResolver extends DefaultPutResolver<TagCloudEntity> {

    @Override
    public InsertQuery mapToInsertQuery(TagCloudEntity tagCloudEntity) {
        return InsertQuery.builder()
                .table(TagCloudEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(TagCloudEntity tagCloudEntity) {
        return UpdateQuery.builder()
                .table(TagCloudEntityTable.NAME)
                .where(TagCloudEntityTable.ID_COLUMN + " = ?")
                .whereArgs(tagCloudEntity.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(TagCloudEntity tagCloudEntity) {
        // Capacity 3 matches the columns written below; a null id or weight is put as NULL.
        final ContentValues contentValues = new ContentValues(3);
        contentValues.put(TagCloudEntityTable.ID_COLUMN, tagCloudEntity.getId());
        contentValues.put(TagCloudEntityTable.TEXT_COLUMN, tagCloudEntity.getText());
        contentValues.put(TagCloudEntityTable.WEIGHT_COLUMN, tagCloudEntity.getWeight());
        return contentValues;
    }
}
