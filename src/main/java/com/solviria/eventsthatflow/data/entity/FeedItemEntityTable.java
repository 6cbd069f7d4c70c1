/*
 * Holds the feed_item table's name and column names as constants shared with the put resolver, and
 * creates the table with one typed column per constant. createTable must run on a database that
 * does not yet have the table before any resolver reads or writes it. updateTable receives the old
 * schema version but changes nothing for any version.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class FeedItemEntityTable {

    /**
     * Private so the class is used only through its static members.
     */
    private FeedItemEntityTable() {
    }

    /**
     * Every query and createTable use this name. Changing it without migrating existing databases
     * points queries at a table that does not exist.
     */
    public static final String NAME = "feed_item";

    public static final String ID_COLUMN = "feed_item_id";
    public static final String NAME_COLUMN = "feed_item_name";
    public static final String DESCRIPTION_COLUMN = "feed_item_description";
    /**
     * Constant names split acronyms letter by letter (H_T_M_L, I_D), but the stored names use the
     * plain word, e.g. feed_item_description_html.
     */
    public static final String DESCRIPTION_H_T_M_L_COLUMN = "feed_item_description_html";
    public static final String REPLIES_COUNT_COLUMN = "feed_item_replies_count";
    public static final String VIEWS_COUNT_COLUMN = "feed_item_views_count";
    public static final String STARTED_DATE_COLUMN = "feed_item_started_date";
    public static final String AUTHOR_USER_ID_COLUMN = "feed_item_author_user_id";
    public static final String UPDATED_BY_USER_ID_COLUMN = "feed_item_updated_by_user_id";
    public static final String UPDATED_BY_DATE_TIME_COLUMN = "feed_item_updated_by_date_time";
    public static final String LAST_POST_I_D_COLUMN = "feed_item_last_post_id";
    public static final String LAST_POST_DATE_COLUMN = "feed_item_last_post_date";
    public static final String VIEWED_DATE_TIME_COLUMN = "feed_item_viewed_date_time";
    public static final String IS_LIKED_COLUMN = "feed_item_is_liked";
    public static final String LIKES_COUNT_COLUMN = "feed_item_likes_count";
    public static final String LAST_LIKE_USER_ID_COLUMN = "feed_item_last_like_user_id";
    public static final String LATITUDE_COLUMN = "feed_item_latitude";
    public static final String LONGITUDE_COLUMN = "feed_item_longitude";
    public static final String COMMENT_COUNT_COLUMN = "feed_item_comment_count";
    public static final String IMAGE_PATH_COLUMN = "feed_item_image_path";
    public static final String EXTERNAL_URL_COLUMN = "feed_item_external_url";
    public static final String IMAGE_HEIGHT_COLUMN = "feed_item_image_height";
    public static final String IMAGE_WIDTH_COLUMN = "feed_item_image_width";
    public static final String TYPE_COLUMN = "feed_item_type";
    public static final String QUESTION_SET_ID_COLUMN = "feed_item_question_set_id";
    /**
     * The stored name ends in _question_session with no _id suffix, unlike the constant, so
     * queries must use this constant and not a typed-out name.
     */
    public static final String QUESTION_SESSION_I_D_COLUMN = "feed_item_question_session";
    /**
     * Stored as feed_item_link_preview_url, so the constant and the column name differ here as
     * well.
     */
    public static final String PREVIEW_URL_COLUMN = "feed_item_link_preview_url";
    public static final String IS_TOP_COLUMN = "feed_item_is_top";
    public static final String IS_COMPANY_COLUMN = "feed_item_is_company";
    public static final String CATEGORY_ID_COLUMN = "feed_item_category_id";

    /**
     * Builds the CREATE TABLE statement from the constants, so the SQL column list stays in step
     * with the names the resolvers use. With no IF NOT EXISTS, SQLite raises an error if the table
     * already exists.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " ("

                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + DESCRIPTION_COLUMN + " TEXT,\n"
                + DESCRIPTION_H_T_M_L_COLUMN + " TEXT,\n"
                + REPLIES_COUNT_COLUMN + " INTEGER,\n"
                + VIEWS_COUNT_COLUMN + " INTEGER,\n"
                + STARTED_DATE_COLUMN + " INTEGER,\n"
                + AUTHOR_USER_ID_COLUMN + " INTEGER,\n"
                + UPDATED_BY_USER_ID_COLUMN + " INTEGER,\n"
                + UPDATED_BY_DATE_TIME_COLUMN + " INTEGER,\n"
                + LAST_POST_I_D_COLUMN + " INTEGER,\n"
                + LAST_POST_DATE_COLUMN + " INTEGER,\n"
                + VIEWED_DATE_TIME_COLUMN + " INTEGER,\n"
                + IS_LIKED_COLUMN + " INTEGER,\n"
                + LIKES_COUNT_COLUMN + " INTEGER,\n"
                + LAST_LIKE_USER_ID_COLUMN + " INTEGER,\n"
                + LATITUDE_COLUMN + " REAL,\n"
                + LONGITUDE_COLUMN + " REAL,\n"
                + COMMENT_COUNT_COLUMN + " INTEGER,\n"
                + IMAGE_PATH_COLUMN + " TEXT,\n"
                + EXTERNAL_URL_COLUMN + " TEXT,\n"
                + IMAGE_HEIGHT_COLUMN + " INTEGER,\n"
                + IMAGE_WIDTH_COLUMN + " INTEGER,\n"
                + TYPE_COLUMN + " TEXT,\n"
                + QUESTION_SET_ID_COLUMN + " INTEGER,\n"
                + QUESTION_SESSION_I_D_COLUMN + " INTEGER,\n"
                + PREVIEW_URL_COLUMN + " TEXT,\n"
                + IS_TOP_COLUMN + " INTEGER,\n"
                + IS_COMPANY_COLUMN + " INTEGER,\n"
                + CATEGORY_ID_COLUMN + " INTEGER"
                + ");");
    }

    /**
     * Alters nothing, so the schema from createTable is kept as it is on every upgrade.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
