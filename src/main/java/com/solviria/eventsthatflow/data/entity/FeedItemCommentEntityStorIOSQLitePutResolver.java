/*
 * Supplies StorIO's put operation for comments. The update query's where clause on the post id
 * finds an existing row, the insert query names only the table, and mapToContentValues provides
 * the fifteen column values used by either; the get resolver reads back these same columns.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class FeedItemCommentEntityStorIOSQLitePutResolver extends DefaultPutResolver<FeedItemCommentEntity> {
    @Override
    public InsertQuery mapToInsertQuery(FeedItemCommentEntity object) {
        return InsertQuery.builder()
                .table(FeedItemCommentEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(FeedItemCommentEntity object) {
        // An existing comment is matched by post id alone, so two entities with the same post id
        // map to the same row.
        return UpdateQuery.builder()
                .table(FeedItemCommentEntityTable.NAME)
                .where(FeedItemCommentEntityTable.POST_I_D_COLUMN + " = ?")
                .whereArgs(object.getPostID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(FeedItemCommentEntity object) {
        ContentValues contentValues = new ContentValues(15);

        // Every column is written, nulls included, so an update overwrites all stored fields with
        // the entity's current values rather than merging them.
        contentValues.put(FeedItemCommentEntityTable.POST_I_D_COLUMN, object.getPostID());
        contentValues.put(FeedItemCommentEntityTable.THREAD_I_D_COLUMN, object.getThreadID());
        contentValues.put(FeedItemCommentEntityTable.POST_TEXT_COLUMN, object.getPostText());
        contentValues.put(FeedItemCommentEntityTable.SUBJECT_COLUMN, object.getSubject());
        contentValues.put(FeedItemCommentEntityTable.POSTED_BY_DATE_TIME_COLUMN, object.getPostedByDateTime());
        // Boolean flags are bound as 1 or 0, the values the get resolver tests when it compares
        // against 1.
        contentValues.put(FeedItemCommentEntityTable.IS_LIKED_COLUMN, object.isLiked());
        contentValues.put(FeedItemCommentEntityTable.IS_DELETED_COLUMN, object.isDeleted());
        contentValues.put(FeedItemCommentEntityTable.LIKES_COUNT_COLUMN, object.getLikesCount());
        contentValues.put(FeedItemCommentEntityTable.LATITUDE_COLUMN, object.getLatitude());
        contentValues.put(FeedItemCommentEntityTable.LONGITUDE_COLUMN, object.getLongitude());
        contentValues.put(FeedItemCommentEntityTable.POSTED_BY_USER_ID_COLUMN, object.getPostedByUserId());
        contentValues.put(FeedItemCommentEntityTable.REPLY_TO_POST_COLUMN, object.getReplyToPost());
        contentValues.put(FeedItemCommentEntityTable.EXTERNAL_URL_COLUMN, object.getExternalUrl());
        contentValues.put(FeedItemCommentEntityTable.ATTACHMENT_COLUMN, object.getAttachment());
        contentValues.put(FeedItemCommentEntityTable.POST_TEXT_DATE_COLUMN, object.getPostTextDate());
        return contentValues;
    }
}
