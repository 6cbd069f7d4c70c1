/*
 * Supplies the three pieces StorIO's default put needs to save a link preview: the insert target,
 * an update query keyed on the URL, and the column values. The default put resolver uses the
 * update query's where clause to look for an existing row, then either updates that row or inserts
 * a new one, with the same content values in both cases. The URL therefore acts as the upsert key.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

@SuppressWarnings("WeakerAccess")
public class LinkPreviewEntityStorIOSQLitePutResolver extends DefaultPutResolver<LinkPreviewEntity> {

    @Override
    public InsertQuery mapToInsertQuery(LinkPreviewEntity object) {
        // Only the table is given here; the columns and their values come from mapToContentValues.
        return InsertQuery.builder()
                .table(LinkPreviewEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(LinkPreviewEntity object) {
        // Keys the update on the URL, the same column the delete resolver matches and the table
        // declares as its primary key.
        return UpdateQuery.builder()
                .table(LinkPreviewEntityTable.NAME)
                .where(LinkPreviewEntityTable.URL_COLUMN + " = ?")
                .whereArgs(object.getUrl())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(LinkPreviewEntity object) {
        // Capacity 5 matches the five columns put below. Every field is written, including null
        // ones, so an update overwrites all stored columns.
        ContentValues contentValues = new ContentValues(5);
        contentValues.put(LinkPreviewEntityTable.URL_COLUMN, object.getUrl());
        contentValues.put(LinkPreviewEntityTable.TITLE_COLUMN, object.getTitle());
        contentValues.put(LinkPreviewEntityTable.IMAGE_COLUMN, object.getImage());
        contentValues.put(LinkPreviewEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(LinkPreviewEntityTable.HOST_COLUMN, object.getHost());
        return contentValues;
    }
}
