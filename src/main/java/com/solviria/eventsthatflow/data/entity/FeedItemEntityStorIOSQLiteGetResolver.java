/*
 * Maps the current cursor row of the feed_item table to a FeedItemEntity with thirty fields.
 * Columns are found by name, written here as string literals, so each literal must match the
 * table's actual column name or getColumnIndex will not find it. Nullable numeric and flag columns
 * are checked with isNull first and become null boxed values, text columns are copied straight
 * into Strings, and the values are then passed positionally to the entity constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class FeedItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<FeedItemEntity> {
    @Override
    public FeedItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long id;
        // A NULL id stays null instead of going through getLong, so an absent id stays distinct
        // from any numeric id.
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_id"))) {
            id = cursor.getLong(cursor.getColumnIndex("feed_item_id"));
        } else {
            id = null;
        }
        // Name, description and its HTML form are read as text without an isNull check.
        String name = cursor.getString(cursor.getColumnIndex("feed_item_name"));
        String description = cursor.getString(cursor.getColumnIndex("feed_item_description"));
        String descriptionHtml = cursor.getString(cursor.getColumnIndex("feed_item_description_html"));
        // Counts use getInt into an Integer; a NULL count becomes null, not zero, so absent and
        // zero counts stay distinct.
        Integer repliesCount;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_replies_count"))) {
            repliesCount = cursor.getInt(cursor.getColumnIndex("feed_item_replies_count"));
        } else {
            repliesCount = null;
        }
        Integer viewsCount;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_views_count"))) {
            viewsCount = cursor.getInt(cursor.getColumnIndex("feed_item_views_count"));
        } else {
            viewsCount = null;
        }
        // Dates are read as whole longs with no unit conversion, so the stored number reaches the
        // entity unchanged.
        Long startedDate;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_started_date"))) {
            startedDate = cursor.getLong(cursor.getColumnIndex("feed_item_started_date"));
        } else {
            startedDate = null;
        }
        Long authorUserId;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_author_user_id"))) {
            authorUserId = cursor.getLong(cursor.getColumnIndex("feed_item_author_user_id"));
        } else {
            authorUserId = null;
        }
        Long updatedByUserId;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_updated_by_user_id"))) {
            updatedByUserId = cursor.getLong(cursor.getColumnIndex("feed_item_updated_by_user_id"));
        } else {
            updatedByUserId = null;
        }
        Long updatedByDateTime;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_updated_by_date_time"))) {
            updatedByDateTime = cursor.getLong(cursor.getColumnIndex("feed_item_updated_by_date_time"));
        } else {
            updatedByDateTime = null;
        }
        Long lastPostId;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_last_post_id"))) {
            lastPostId = cursor.getLong(cursor.getColumnIndex("feed_item_last_post_id"));
        } else {
            lastPostId = null;
        }
        Long lastPostDate;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_last_post_date"))) {
            lastPostDate = cursor.getLong(cursor.getColumnIndex("feed_item_last_post_date"));
        } else {
            lastPostDate = null;
        }
        Long viewedDate;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_viewed_date_time"))) {
            viewedDate = cursor.getLong(cursor.getColumnIndex("feed_item_viewed_date_time"));
        } else {
            viewedDate = null;
        }
        Boolean isLiked;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_is_liked"))) {
            // Flags are integer columns read as true only for 1: 1 gives true, 0 gives false, NULL
            // gives null.
            isLiked = cursor.getInt(cursor.getColumnIndex("feed_item_is_liked")) == 1;
        } else {
            isLiked = null;
        }
        Integer likesCount;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_likes_count"))) {
            likesCount = cursor.getInt(cursor.getColumnIndex("feed_item_likes_count"));
        } else {
            likesCount = null;
        }
        Long lastLikeUserId;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_last_like_user_id"))) {
            lastLikeUserId = cursor.getLong(cursor.getColumnIndex("feed_item_last_like_user_id"));
        } else {
            lastLikeUserId = null;
        }
        // Coordinates are read with getFloat, so values stored with double precision come back
        // narrowed to float.
        Float latitude;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_latitude"))) {
            latitude = cursor.getFloat(cursor.getColumnIndex("feed_item_latitude"));
        } else {
            latitude = null;
        }
        Float longitude;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_longitude"))) {
            longitude = cursor.getFloat(cursor.getColumnIndex("feed_item_longitude"));
        } else {
            longitude = null;
        }
        Integer commentCount;
        // The comment count is separate from the replies count read above; both use the same
        // nullable Integer pattern.
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_comment_count"))) {
            commentCount = cursor.getInt(cursor.getColumnIndex("feed_item_comment_count"));
        } else {
            commentCount = null;
        }
        String imagePath = cursor.getString(cursor.getColumnIndex("feed_item_image_path"));
        String externalUrl = cursor.getString(cursor.getColumnIndex("feed_item_external_url"));
        // Image height and width are separate nullable Integers, so one can be null while the
        // other holds a value.
        Integer imageHeight;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_image_height"))) {
            imageHeight = cursor.getInt(cursor.getColumnIndex("feed_item_image_height"));
        } else {
            imageHeight = null;
        }
        Integer imageWidth;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_image_width"))) {
            imageWidth = cursor.getInt(cursor.getColumnIndex("feed_item_image_width"));
        } else {
            imageWidth = null;
        }
        // type is kept as the raw stored text with no validation here.
        String type = cursor.getString(cursor.getColumnIndex("feed_item_type"));
        // The question set id and question session follow the same NULL-to-null pattern as the
        // other ids.
        Long questionSetId;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_question_set_id"))) {
            questionSetId = cursor.getLong(cursor.getColumnIndex("feed_item_question_set_id"));
        } else {
            questionSetId = null;
        }
        Long questionSession;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_question_session"))) {
            questionSession = cursor.getLong(cursor.getColumnIndex("feed_item_question_session"));
        } else {
            questionSession = null;
        }
        String linkPreviewUrl = cursor.getString(cursor.getColumnIndex("feed_item_link_preview_url"));
        Boolean isTop;
        // isTop follows the nullable flag pattern above, so NULL gives null.
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_is_top"))) {
            isTop = cursor.getInt(cursor.getColumnIndex("feed_item_is_top")) == 1;
        } else {
            isTop = null;
        }
        // isCompany is read with no isNull check into a primitive boolean, so it has no null
        // state: true only when the stored integer is 1, false for 0 or any other integer.
        boolean isCompany = cursor.getInt(cursor.getColumnIndex("feed_item_is_company")) == 1;
        // The category id closes the row and uses the same NULL check as the other ids.
        Long categoryId;
        if (!cursor.isNull(cursor.getColumnIndex("feed_item_category_id"))) {
            categoryId = cursor.getLong(cursor.getColumnIndex("feed_item_category_id"));
        } else {
            categoryId = null;
        }
        // Arguments are positional and must follow the FeedItemEntity constructor's parameter
        // order; many neighbours share a type, such as the run of Longs from startedDate to
        // lastPostDate, so a swap compiles and silently crosses fields.
        return new FeedItemEntity(
                id,
                name,
                description,
                descriptionHtml,
                repliesCount,
                viewsCount,
                startedDate,
                authorUserId,
                updatedByUserId,
                updatedByDateTime,
                lastPostId,
                lastPostDate,
                viewedDate,
                isLiked,
                likesCount,
                lastLikeUserId,
                latitude,
                longitude,
                commentCount,
                imagePath,
                externalUrl,
                imageHeight,
                imageWidth,
                type,
                questionSetId,
                questionSession,
                linkPreviewUrl,
                isTop,
                isCompany,
                categoryId
        );
    }
}
