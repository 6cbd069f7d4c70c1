/*
 * Schema for the feed_item_comment table: Column lists the names, and Request joins them with the
 * DataBaseConstants fragments into one CREATE TABLE string keyed by POST_ID. THREAD_ID and
 * REPLY_TO_POST are plain INTEGER columns without FOREIGN KEY clauses, so SQLite does not check
 * them against any other table.
 */
package com.solviria.eventsthatflow.data.database.contract;

import static com.solviria.eventsthatflow.data.database.DataBaseConstants.COMMA_SEP;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.INTEGER_TYPE;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.PRIMARY_KEY;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.REAL_TYPE;
import static com.solviria.eventsthatflow.data.database.DataBaseConstants.TEXT_TYPE;

public interface FeedItemCommentContract {
    interface Column {

        /**
         * POST_ID is the INTEGER PRIMARY KEY, so it aliases SQLite's rowid and must be unique for
         * each comment.
         */
        public static final String POST_ID = "feed_item_comment_post_id";

        public static final String THREAD_ID = "feed_item_comment_thread_id";
        public static final String POST_TEXT = "feed_item_comment_post_text";
        public static final String SUBJECT = "feed_item_comment_subject";
        /**
         * POSTED_BY_DATE_TIME is INTEGER, while POST_TEXT_DATE is TEXT.
         */
        public static final String POSTED_BY_DATE_TIME = "feed_item_comment_posted_by_date_time";
        /**
         * IS_LIKED and IS_DELETED are INTEGER flags, because SQLite has no boolean type.
         */
        public static final String IS_LIKED = "feed_item_comment_is_liked";
        public static final String IS_DELETED = "feed_item_comment_is_deleted";
        public static final String LIKES_COUNT = "feed_item_comment_likes_count";
        public static final String LATITUDE = "feed_item_comment_latitude";
        public static final String LONGITUDE = "feed_item_comment_longitude";
        /**
         * This string lacks the _comment part of the other names, giving feed_item_sender_user_id;
         * it still differs from every feed_item column shown.
         */
        public static final String SENDER_USER_ID = "feed_item_sender_user_id";
        public static final String EXTERNAL_URL = "feed_item_comment_external_url";
        public static final String ATTACHMENT = "feed_item_comment_attachment";
        /**
         * The constant name says DATE, but the column string ends in _data.
         */
        public static final String POST_TEXT_DATE = "feed_item_comment_post_text_data";
        public static final String REPLY_TO_POST = "feed_item_comment_reply_to_post";


    }

    interface Request {
        String TABLE_NAME = "feed_item_comment";
        /**
         * Yields "CREATE TABLE feed_item_comment (feed_item_comment_post_id INTEGER PRIMARY KEY,
         * feed_item_comment_thread_id INTEGER, ...", with REPLY_TO_POST last and followed by no
         * separator.
         */
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + Column.POST_ID + INTEGER_TYPE + PRIMARY_KEY + COMMA_SEP

                + Column.THREAD_ID + INTEGER_TYPE + COMMA_SEP
                + Column.POST_TEXT + TEXT_TYPE + COMMA_SEP
                + Column.SUBJECT + TEXT_TYPE + COMMA_SEP
                + Column.POSTED_BY_DATE_TIME + INTEGER_TYPE + COMMA_SEP
                + Column.IS_LIKED + INTEGER_TYPE + COMMA_SEP
                + Column.IS_DELETED + INTEGER_TYPE + COMMA_SEP
                + Column.LIKES_COUNT + INTEGER_TYPE + COMMA_SEP
                + Column.LATITUDE + REAL_TYPE + COMMA_SEP
                + Column.LONGITUDE + REAL_TYPE + COMMA_SEP
                + Column.SENDER_USER_ID + INTEGER_TYPE + COMMA_SEP
                + Column.EXTERNAL_URL + TEXT_TYPE + COMMA_SEP
                + Column.ATTACHMENT + TEXT_TYPE + COMMA_SEP
                + Column.POST_TEXT_DATE + TEXT_TYPE + COMMA_SEP
                + Column.REPLY_TO_POST + INTEGER_TYPE
                +
                ")";

    }
}
