/*
 * Turns a CompanyFeedItemEntity into a row of the company_feed_item table for StorIO put
 * operations. StorIO's DefaultPutResolver uses the where clause from mapToUpdateQuery to check
 * whether a row with the same id exists. It updates that row if one is found and inserts a new row
 * otherwise. In both cases the column values come from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Holds no fields; the three overrides only describe queries and values, and StorIO executes them.
 */
public class CompanyFeedItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanyFeedItemEntity> {

    /**
     * Names only the table. The inserted columns and values all come from mapToContentValues, so a
     * field left out there is never written on insert.
     */
    @Override
    public InsertQuery mapToInsertQuery(CompanyFeedItemEntity object) {
        return InsertQuery.builder()
                .table(CompanyFeedItemEntityTable.NAME)
                .build();
    }

    /**
     * Matches rows on the id column alone, so an entity whose id equals a stored row's id replaces
     * that row in place instead of adding a second one.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(CompanyFeedItemEntity object) {
        return UpdateQuery.builder()
                .table(CompanyFeedItemEntityTable.NAME)
                    .where(CompanyFeedItemEntityTable.ID_COLUMN + " = ?")
                    .whereArgs(object.getId())
                .build();
    }

    /**
     * All 30 columns are put, including null values, so an update overwrites every stored column.
     * A null field in the entity clears that column rather than keeping the old value.
     */
    @Override
    public ContentValues mapToContentValues(CompanyFeedItemEntity object) {
        // The initial capacity of 30 equals the number of put calls below. It only pre-sizes the
        // map, so adding a column works without changing it.
        ContentValues contentValues = new ContentValues(30);

        // The id is written as well, so a non-null id becomes the stored primary key instead of
        // one chosen by SQLite.
        contentValues.put(CompanyFeedItemEntityTable.ID_COLUMN, object.getId());

        contentValues.put(CompanyFeedItemEntityTable.NAME_COLUMN, object.getName());

        contentValues.put(CompanyFeedItemEntityTable.DESCRIPTION_COLUMN, object.getDescription());

        contentValues.put(CompanyFeedItemEntityTable.DESCRIPTION_H_T_M_L_COLUMN, object.getDescriptionHTML());

        contentValues.put(CompanyFeedItemEntityTable.REPLIES_COUNT_COLUMN, object.getRepliesCount());

        contentValues.put(CompanyFeedItemEntityTable.VIEWS_COUNT_COLUMN, object.getViewsCount());

        contentValues.put(CompanyFeedItemEntityTable.STARTED_DATE_COLUMN, object.getStartedDate());

        contentValues.put(CompanyFeedItemEntityTable.AUTHOR_USER_ID_COLUMN, object.getAuthorUserId());

        contentValues.put(CompanyFeedItemEntityTable.UPDATED_BY_USER_ID_COLUMN, object.getUpdatedByUserId());

        contentValues.put(CompanyFeedItemEntityTable.UPDATED_BY_DATE_TIME_COLUMN, object.getUpdatedByDateTime());

        contentValues.put(CompanyFeedItemEntityTable.LAST_POST_I_D_COLUMN, object.getLastPostID());

        contentValues.put(CompanyFeedItemEntityTable.LAST_POST_DATE_COLUMN, object.getLastPostDate());

        contentValues.put(CompanyFeedItemEntityTable.VIEWED_DATE_TIME_COLUMN, object.getViewedDateTime());

        // A Boolean lands in an INTEGER column as 1 or 0, and the get resolver turns it back by
        // comparing with 1. The top and company flags below work the same way.
        contentValues.put(CompanyFeedItemEntityTable.IS_LIKED_COLUMN, object.isLiked());

        contentValues.put(CompanyFeedItemEntityTable.LIKES_COUNT_COLUMN, object.getLikesCount());

        contentValues.put(CompanyFeedItemEntityTable.LAST_LIKE_USER_ID_COLUMN, object.getLastLikeUserId());

        // Latitude and longitude go into REAL columns, but the get resolver reads them back as
        // float.
        contentValues.put(CompanyFeedItemEntityTable.LATITUDE_COLUMN, object.getLatitude());

        contentValues.put(CompanyFeedItemEntityTable.LONGITUDE_COLUMN, object.getLongitude());

        contentValues.put(CompanyFeedItemEntityTable.COMMENT_COUNT_COLUMN, object.getCommentCount());

        contentValues.put(CompanyFeedItemEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());

        contentValues.put(CompanyFeedItemEntityTable.EXTERNAL_URL_COLUMN, object.getExternalUrl());

        contentValues.put(CompanyFeedItemEntityTable.IMAGE_HEIGHT_COLUMN, object.getImageHeight());

        contentValues.put(CompanyFeedItemEntityTable.IMAGE_WIDTH_COLUMN, object.getImageWidth());

        contentValues.put(CompanyFeedItemEntityTable.TYPE_COLUMN, object.getType());

        contentValues.put(CompanyFeedItemEntityTable.QUESTION_SET_ID_COLUMN, object.getQuestionSetId());

        contentValues.put(CompanyFeedItemEntityTable.QUESTION_SESSION_I_D_COLUMN, object.getQuestionSessionID());

        contentValues.put(CompanyFeedItemEntityTable.PREVIEW_URL_COLUMN, object.getPreviewUrl());

        contentValues.put(CompanyFeedItemEntityTable.IS_TOP_COLUMN, object.isTop());

        contentValues.put(CompanyFeedItemEntityTable.IS_COMPANY_COLUMN, object.isCompany());

        contentValues.put(CompanyFeedItemEntityTable.CATEGORY_ID_COLUMN, object.getCategoryId());

        return contentValues;
    }
}
