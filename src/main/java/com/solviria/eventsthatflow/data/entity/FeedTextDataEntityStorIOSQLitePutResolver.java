/*
 * Saves a FeedTextDataEntity into feed_text_data, identifying the row by thread id, key and
 * company flag together. A put updates the row matching those three values when it exists and
 * inserts a new one otherwise.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class FeedTextDataEntityStorIOSQLitePutResolver extends DefaultPutResolver<FeedTextDataEntity> {

    @Override
    public InsertQuery mapToInsertQuery(FeedTextDataEntity object) {
        return InsertQuery.builder()
                .table(FeedTextDataEntityTable.NAME)
                .build();
    }

    /**
     * The company flag is turned into 1 or 0 because the column stores that integer. The where
     * clause must use the same three columns as the delete resolver and the table's primary key,
     * or a put could miss an existing row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(FeedTextDataEntity object) {
        return UpdateQuery.builder()
                .table(FeedTextDataEntityTable.NAME)
                .where(FeedTextDataEntityTable.FEED_THREAD_ID_COLUMN + " = ? AND " + FeedTextDataEntityTable.KEY_COLUMN + " = ? AND " + FeedTextDataEntityTable.IS_COMPANY_FEED_COLUMN + " = ?")
                .whereArgs(object.getFeedThreadId(),object.getKey(),object.isCompanyFeed() ? 1 : 0)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(FeedTextDataEntity object) {
        // Capacity 4 matches the four columns written below. The insert writes them all, and the
        // update rewrites all of them, including the key columns.
        final ContentValues contentValues = new ContentValues(4);

        contentValues.put(FeedTextDataEntityTable.FEED_THREAD_ID_COLUMN, object.getFeedThreadId());
        contentValues.put(FeedTextDataEntityTable.KEY_COLUMN, object.getKey());
        contentValues.put(FeedTextDataEntityTable.VALUE_COLUMN, object.getValue());
        contentValues.put(FeedTextDataEntityTable.IS_COMPANY_FEED_COLUMN, object.isCompanyFeed());

        return contentValues;
    }
}
