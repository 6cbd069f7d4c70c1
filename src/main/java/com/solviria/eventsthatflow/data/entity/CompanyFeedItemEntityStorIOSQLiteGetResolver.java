/*
 * Rebuilds one CompanyFeedItemEntity from the current row of a cursor that StorIO passes in during
 * a get operation. It reads all 30 columns of the company_feed_item table, using the names that
 * CompanyFeedItemEntityTable defines. It is the read half of the mapping registered by
 * CompanyFeedItemEntitySQLiteTypeMapping, so it must stay in step with the put resolver, which
 * writes the same columns.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Holds no fields. StorIO calls mapFromCursor for the rows of a get result, so one instance can
 * serve every row and every query.
 */
public class CompanyFeedItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyFeedItemEntity> {

    /**
     * Each column is looked up by name with getColumnIndex, so the order of columns in the query
     * does not matter. The cursor must still contain every column named here, because Android
     * returns -1 for a missing name. Nothing here moves the cursor, so it must already sit on the
     * row to read.
     */
    @Override
    public CompanyFeedItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Arguments are positional and must follow the CompanyFeedItemEntity constructor's order
        // exactly. Swapping two adjacent Long or String values would still compile but would
        // silently mix up fields. Numeric columns are checked with isNull first, so an SQL NULL
        // becomes a Java null instead of a primitive default. Text columns are read directly with
        // getString. Flags stored as INTEGER become Booleans by comparing with 1: a stored 1 gives
        // true, 0 or 2 give false, and NULL gives null. The company flag is the exception: it has
        // no null check and yields a plain boolean. Latitude and longitude are read through
        // getFloat, so a REAL value is narrowed to float precision.
        return new CompanyFeedItemEntity(

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.ID_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyFeedItemEntityTable.NAME_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyFeedItemEntityTable.DESCRIPTION_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyFeedItemEntityTable.DESCRIPTION_H_T_M_L_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.REPLIES_COUNT_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.REPLIES_COUNT_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.VIEWS_COUNT_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.VIEWS_COUNT_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.STARTED_DATE_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.STARTED_DATE_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.AUTHOR_USER_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.AUTHOR_USER_ID_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.UPDATED_BY_USER_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.UPDATED_BY_USER_ID_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.UPDATED_BY_DATE_TIME_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.UPDATED_BY_DATE_TIME_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.LAST_POST_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.LAST_POST_I_D_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.LAST_POST_DATE_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.LAST_POST_DATE_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.VIEWED_DATE_TIME_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.VIEWED_DATE_TIME_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.IS_LIKED_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.IS_LIKED_COLUMN)) == 1,

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.LIKES_COUNT_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.LIKES_COUNT_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.LAST_LIKE_USER_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.LAST_LIKE_USER_ID_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.LATITUDE_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(CompanyFeedItemEntityTable.LATITUDE_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.LONGITUDE_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(CompanyFeedItemEntityTable.LONGITUDE_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.COMMENT_COUNT_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.COMMENT_COUNT_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyFeedItemEntityTable.IMAGE_PATH_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyFeedItemEntityTable.EXTERNAL_URL_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.IMAGE_HEIGHT_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.IMAGE_HEIGHT_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.IMAGE_WIDTH_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.IMAGE_WIDTH_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyFeedItemEntityTable.TYPE_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.QUESTION_SET_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.QUESTION_SET_ID_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.QUESTION_SESSION_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.QUESTION_SESSION_I_D_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyFeedItemEntityTable.PREVIEW_URL_COLUMN)),

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.IS_TOP_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.IS_TOP_COLUMN)) == 1,

                cursor.getInt(cursor.getColumnIndex(CompanyFeedItemEntityTable.IS_COMPANY_COLUMN)) == 1,

    cursor.isNull(cursor.getColumnIndex(CompanyFeedItemEntityTable.CATEGORY_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyFeedItemEntityTable.CATEGORY_ID_COLUMN))

        );
    }
}
