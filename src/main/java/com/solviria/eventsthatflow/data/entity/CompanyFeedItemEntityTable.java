/*
 * Defines the schema of the company_feed_item table: its name, one constant per column, and the
 * statements that create and upgrade it. The put, get and delete resolvers build their SQL and
 * ContentValues from these constants. A column added here must therefore also be added to both the
 * put and get resolvers and to createTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Has only static members; the private constructor prevents instances.
 */
public final class CompanyFeedItemEntityTable {

    private CompanyFeedItemEntityTable() { }

    /**
     * Table name within database
     */
    public static final String NAME = "company_feed_item";

    /**
     * Primary key column; the update and delete resolvers select rows by this column alone.
     */
    public static final String ID_COLUMN = "company_feed_item_id";

    public static final String NAME_COLUMN = "company_feed_item_name";

    public static final String DESCRIPTION_COLUMN = "company_feed_item_description";

    public static final String DESCRIPTION_H_T_M_L_COLUMN = "company_feed_item_description_html";

    public static final String REPLIES_COUNT_COLUMN = "company_feed_item_replies_count";

    public static final String VIEWS_COUNT_COLUMN = "company_feed_item_views_count";

    public static final String STARTED_DATE_COLUMN = "company_feed_item_started_date";

    public static final String AUTHOR_USER_ID_COLUMN = "company_feed_item_author_user_id";

    public static final String UPDATED_BY_USER_ID_COLUMN = "company_feed_item_updated_by_user_id";

    public static final String UPDATED_BY_DATE_TIME_COLUMN = "company_feed_item_updated_by_date_time";

    public static final String LAST_POST_I_D_COLUMN = "company_feed_item_last_post_id";

    public static final String LAST_POST_DATE_COLUMN = "company_feed_item_last_post_date";

    public static final String VIEWED_DATE_TIME_COLUMN = "company_feed_item_viewed_date_time";

    /**
     * Stored as INTEGER, with true kept as 1; only a stored 1 reads back as true.
     */
    public static final String IS_LIKED_COLUMN = "company_feed_item_is_liked";

    public static final String LIKES_COUNT_COLUMN = "company_feed_item_likes_count";

    public static final String LAST_LIKE_USER_ID_COLUMN = "company_feed_item_last_like_user_id";

    public static final String LATITUDE_COLUMN = "company_feed_item_latitude";

    public static final String LONGITUDE_COLUMN = "company_feed_item_longitude";

    public static final String COMMENT_COUNT_COLUMN = "company_feed_item_comment_count";

    public static final String IMAGE_PATH_COLUMN = "company_feed_item_image_path";

    public static final String EXTERNAL_URL_COLUMN = "company_feed_item_external_url";

    public static final String IMAGE_HEIGHT_COLUMN = "company_feed_item_image_height";

    public static final String IMAGE_WIDTH_COLUMN = "company_feed_item_image_width";

    public static final String TYPE_COLUMN = "company_feed_item_type";

    public static final String QUESTION_SET_ID_COLUMN = "company_feed_item_question_set_id";

    /**
     * The stored name ends in question_session with no id suffix, so raw SQL must use this exact
     * string rather than one inferred from the constant's name.
     */
    public static final String QUESTION_SESSION_I_D_COLUMN = "company_feed_item_question_session";

    /**
     * The stored name says link_preview_url, which differs from the constant's name.
     */
    public static final String PREVIEW_URL_COLUMN = "company_feed_item_link_preview_url";

    public static final String IS_TOP_COLUMN = "company_feed_item_is_top";

    public static final String IS_COMPANY_COLUMN = "company_feed_item_is_company";

    public static final String CATEGORY_ID_COLUMN = "company_feed_item_category_id";

    /**
     * Runs a single CREATE TABLE without IF NOT EXISTS, so it must only be called on a database
     * that lacks this table. On an existing table, execSQL throws an SQLException.
     */
    public static void createTable(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes the id column an alias for SQLite's rowid, so inserting a null
        // id gets a fresh one assigned. SQLite column types are only affinities, so these
        // declarations do not reject values of other types.
        db.execSQL("CREATE TABLE " + NAME  + " ("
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
                + CATEGORY_ID_COLUMN + " INTEGER);"
        );
    }

    /**
     * Makes no change for any oldVersion, so the table keeps the layout createTable gave it across
     * upgrades.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion)
    {
    }
}
