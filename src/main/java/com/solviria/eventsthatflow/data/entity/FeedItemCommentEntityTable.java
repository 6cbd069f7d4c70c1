/*
 * Defines the feed_item_comment table: its name, fifteen column names and the CREATE statement.
 * The comment resolvers build their queries and content values from these constants, so a column
 * renamed here changes what they read and write.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class FeedItemCommentEntityTable {

    private FeedItemCommentEntityTable() {
    }

    public static final String NAME = "feed_item_comment";

    // fields
    public static final String POST_I_D_COLUMN = "feed_item_comment_post_id";
    public static final String THREAD_I_D_COLUMN = "feed_item_comment_thread_id";
    public static final String POST_TEXT_COLUMN = "feed_item_comment_post_text";
    public static final String SUBJECT_COLUMN = "feed_item_comment_subject";
    public static final String POSTED_BY_DATE_TIME_COLUMN = "feed_item_comment_posted_by_date_time";
    public static final String IS_LIKED_COLUMN = "feed_item_comment_is_liked";
    public static final String IS_DELETED_COLUMN = "feed_item_comment_is_deleted";
    public static final String LIKES_COUNT_COLUMN = "feed_item_comment_likes_count";
    public static final String LATITUDE_COLUMN = "feed_item_comment_latitude";
    public static final String LONGITUDE_COLUMN = "feed_item_comment_longitude";
    /**
     * Two stored names depart from the feed_item_comment_<field> form, this one and the post text
     * date column ending in _data, so refer to the constants instead of composing column names.
     */
    public static final String POSTED_BY_USER_ID_COLUMN = "feed_item_sender_user_id";
    public static final String REPLY_TO_POST_COLUMN = "feed_item_comment_reply_to_post";
    public static final String EXTERNAL_URL_COLUMN = "feed_item_comment_external_url";
    public static final String ATTACHMENT_COLUMN = "feed_item_comment_attachment";
    public static final String POST_TEXT_DATE_COLUMN = "feed_item_comment_post_text_data";

    /**
     * oldVersion is ignored, so a schema upgrade leaves this table and its data untouched.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {

    }

    /**
     * Call once per database: the statement has no IF NOT EXISTS, so SQLite raises an error if the
     * table already exists.
     */
    public static void createTable(SQLiteDatabase db) {
        // The post id is the INTEGER PRIMARY KEY, an alias for SQLite's rowid, so inserting a NULL
        // id makes SQLite assign one.
        db.execSQL(
                "CREATE TABLE " + NAME + " ("
                        + POST_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                        + THREAD_I_D_COLUMN + " INTEGER,\n"
                        + POST_TEXT_COLUMN + " TEXT,\n"
                        + SUBJECT_COLUMN + " TEXT,\n"
                        + POSTED_BY_DATE_TIME_COLUMN + " INTEGER,\n"
                        + IS_LIKED_COLUMN + " INTEGER,\n"
                        + IS_DELETED_COLUMN + " INTEGER,\n"
                        + LIKES_COUNT_COLUMN + " INTEGER,\n"
                        + LATITUDE_COLUMN + " REAL,\n"
                        + LONGITUDE_COLUMN + " REAL,\n"
                        + POSTED_BY_USER_ID_COLUMN + " INTEGER,\n"
                        + REPLY_TO_POST_COLUMN + " INTEGER,\n"
                        + EXTERNAL_URL_COLUMN + " TEXT,\n"
                        + ATTACHMENT_COLUMN + " TEXT,\n"
                        + POST_TEXT_DATE_COLUMN + " TEXT" +
                        ");"
        );
    }
}
