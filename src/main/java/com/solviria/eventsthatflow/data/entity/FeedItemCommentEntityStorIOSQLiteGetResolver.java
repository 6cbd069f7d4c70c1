/*
 * Maps the current cursor row of feed_item_comment to a FeedItemCommentEntity. Every column is
 * looked up by name through the table constants, so the row may come from any query that selects
 * these columns in any order. Numeric and flag columns are null-checked one by one and become null
 * boxed values, which keeps an absent value distinct from zero or false.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class FeedItemCommentEntityStorIOSQLiteGetResolver extends DefaultGetResolver<FeedItemCommentEntity> {
    @Override
    public FeedItemCommentEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long postID;
        // Checking isNull before getLong keeps a NULL post id as null instead of relying on what
        // getLong returns for NULL.
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.POST_I_D_COLUMN))) {
            postID = cursor.getLong(cursor.getColumnIndex(FeedItemCommentEntityTable.POST_I_D_COLUMN));
        } else {
            postID = null;
        }
        Long threadID;
        // Thread id, post time, user id and reply target follow the same NULL-to-null pattern as
        // the post id.
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.THREAD_I_D_COLUMN))) {
            threadID = cursor.getLong(cursor.getColumnIndex(FeedItemCommentEntityTable.THREAD_I_D_COLUMN));
        } else {
            threadID = null;
        }
        // Text columns are read without an isNull check; post text and subject go straight into
        // String fields.
        String postText = cursor.getString(cursor.getColumnIndex(FeedItemCommentEntityTable.POST_TEXT_COLUMN));
        String subject = cursor.getString(cursor.getColumnIndex(FeedItemCommentEntityTable.SUBJECT_COLUMN));
        Long postedByDateTime;
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.POSTED_BY_DATE_TIME_COLUMN))) {
            postedByDateTime = cursor.getLong(cursor.getColumnIndex(FeedItemCommentEntityTable.POSTED_BY_DATE_TIME_COLUMN));
        } else {
            postedByDateTime = null;
        }
        Boolean isLiked;
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.IS_LIKED_COLUMN))) {
            // Flags are stored as integers and only the value 1 reads as true: 1 gives true, 0 or
            // 2 give false, and NULL gives null.
            isLiked = cursor.getInt(cursor.getColumnIndex(FeedItemCommentEntityTable.IS_LIKED_COLUMN)) == 1;
        } else {
            isLiked = null;
        }
        Boolean isDeleted;
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.IS_DELETED_COLUMN))) {
            isDeleted = cursor.getInt(cursor.getColumnIndex(FeedItemCommentEntityTable.IS_DELETED_COLUMN)) == 1;
        } else {
            isDeleted = null;
        }
        Integer likesCount;
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.LIKES_COUNT_COLUMN))) {
            likesCount = cursor.getInt(cursor.getColumnIndex(FeedItemCommentEntityTable.LIKES_COUNT_COLUMN));
        } else {
            likesCount = null;
        }
        Float latitude;
        // Coordinates come from REAL columns and are narrowed to float by getFloat, so a stored
        // 12.3456789 comes back with only float precision.
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.LATITUDE_COLUMN))) {
            latitude = cursor.getFloat(cursor.getColumnIndex(FeedItemCommentEntityTable.LATITUDE_COLUMN));
        } else {
            latitude = null;
        }
        Float longitude;
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.LONGITUDE_COLUMN))) {
            longitude = cursor.getFloat(cursor.getColumnIndex(FeedItemCommentEntityTable.LONGITUDE_COLUMN));
        } else {
            longitude = null;
        }
        Long postedByUserId;
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.POSTED_BY_USER_ID_COLUMN))) {
            postedByUserId = cursor.getLong(cursor.getColumnIndex(FeedItemCommentEntityTable.POSTED_BY_USER_ID_COLUMN));
        } else {
            postedByUserId = null;
        }
        Long replyToPost;
        if (!cursor.isNull(cursor.getColumnIndex(FeedItemCommentEntityTable.REPLY_TO_POST_COLUMN))) {
            replyToPost = cursor.getLong(cursor.getColumnIndex(FeedItemCommentEntityTable.REPLY_TO_POST_COLUMN));
        } else {
            replyToPost = null;
        }
        String externalUrl = cursor.getString(cursor.getColumnIndex(FeedItemCommentEntityTable.EXTERNAL_URL_COLUMN));
        String attachment = cursor.getString(cursor.getColumnIndex(FeedItemCommentEntityTable.ATTACHMENT_COLUMN));
        String postTextDate = cursor.getString(cursor.getColumnIndex(FeedItemCommentEntityTable.POST_TEXT_DATE_COLUMN));
        // Arguments are positional, so their order must match the FeedItemCommentEntity
        // constructor; several neighbours share a type (Long, String), so a swap compiles and
        // silently crosses fields.
        return new FeedItemCommentEntity(
                postID,
                threadID,
                postText,
                subject,
                postedByDateTime,
                isLiked,
                isDeleted,
                likesCount,
                latitude,
                longitude,
                postedByUserId,
                replyToPost,
                externalUrl,
                attachment,
                postTextDate
        );
    }
}
