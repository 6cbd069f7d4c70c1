/*
 * Turns a FeedItemEntity into the queries and column values StorIO needs to save it in the
 * feed_item table. As a DefaultPutResolver, a put updates the row matched by mapToUpdateQuery when
 * one exists and inserts one through mapToInsertQuery otherwise. Both paths write the values built
 * by mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class FeedItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<FeedItemEntity> {

    /**
     * The insert needs only the table name. The column values come from mapToContentValues, so a
     * new row gets all 30 columns written there.
     */
    @Override
    public InsertQuery mapToInsertQuery(FeedItemEntity object) {
        return InsertQuery.builder()
                .table(FeedItemEntityTable.NAME)
                .build();
    }


    /**
     * Matches the existing row by primary key, so the id read here must be the same one stored in
     * ID_COLUMN. An entity carrying a different id is saved as another row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(FeedItemEntity object) {
        return UpdateQuery.builder()
                .table(FeedItemEntityTable.NAME)
                .where(FeedItemEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(FeedItemEntity object) {
        // Capacity 30 matches the 30 columns put below. It only sizes the map, so adding a column
        // still works without changing it.
        final ContentValues contentValues = new ContentValues(30);

        // Every column is written on both insert and update, so an update replaces all stored
        // fields with whatever the entity holds rather than merging them.
        contentValues.put(FeedItemEntityTable.ID_COLUMN, object.getId());
        contentValues.put(FeedItemEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(FeedItemEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(FeedItemEntityTable.DESCRIPTION_H_T_M_L_COLUMN, object.getDescriptionHTML());
        contentValues.put(FeedItemEntityTable.REPLIES_COUNT_COLUMN, object.getRepliesCount());
        contentValues.put(FeedItemEntityTable.VIEWS_COUNT_COLUMN, object.getViewsCount());
        contentValues.put(FeedItemEntityTable.STARTED_DATE_COLUMN, object.getStartedDate());
        contentValues.put(FeedItemEntityTable.AUTHOR_USER_ID_COLUMN, object.getAuthorUserId());
        contentValues.put(FeedItemEntityTable.UPDATED_BY_USER_ID_COLUMN, object.getUpdatedByUserId());
        contentValues.put(FeedItemEntityTable.UPDATED_BY_DATE_TIME_COLUMN, object.getUpdatedByDateTime());
        contentValues.put(FeedItemEntityTable.LAST_POST_I_D_COLUMN, object.getLastPostID());
        contentValues.put(FeedItemEntityTable.LAST_POST_DATE_COLUMN, object.getLastPostDate());
        contentValues.put(FeedItemEntityTable.VIEWED_DATE_TIME_COLUMN, object.getViewedDateTime());
        // IS_LIKED, IS_TOP and IS_COMPANY go into the INTEGER columns declared by
        // FeedItemEntityTable. When these getters yield booleans, Android's SQLite binding stores
        // them as 1 or 0.
        contentValues.put(FeedItemEntityTable.IS_LIKED_COLUMN, object.isLiked());
        contentValues.put(FeedItemEntityTable.LIKES_COUNT_COLUMN, object.getLikesCount());
        contentValues.put(FeedItemEntityTable.LAST_LIKE_USER_ID_COLUMN, object.getLastLikeUserId());
        contentValues.put(FeedItemEntityTable.LATITUDE_COLUMN, object.getLatitude());
        contentValues.put(FeedItemEntityTable.LONGITUDE_COLUMN, object.getLongitude());
        contentValues.put(FeedItemEntityTable.COMMENT_COUNT_COLUMN, object.getCommentCount());
        contentValues.put(FeedItemEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());
        contentValues.put(FeedItemEntityTable.EXTERNAL_URL_COLUMN, object.getExternalUrl());
        contentValues.put(FeedItemEntityTable.IMAGE_HEIGHT_COLUMN, object.getImageHeight());
        contentValues.put(FeedItemEntityTable.IMAGE_WIDTH_COLUMN, object.getImageWidth());
        contentValues.put(FeedItemEntityTable.TYPE_COLUMN, object.getType());
        contentValues.put(FeedItemEntityTable.QUESTION_SET_ID_COLUMN, object.getQuestionSetId());
        contentValues.put(FeedItemEntityTable.QUESTION_SESSION_I_D_COLUMN, object.getQuestionSessionID());
        contentValues.put(FeedItemEntityTable.PREVIEW_URL_COLUMN, object.getPreviewUrl());
        contentValues.put(FeedItemEntityTable.IS_TOP_COLUMN, object.isTop());
        contentValues.put(FeedItemEntityTable.IS_COMPANY_COLUMN, object.isCompany());
        contentValues.put(FeedItemEntityTable.CATEGORY_ID_COLUMN, object.getCategoryId());


        return contentValues;
    }
}
