/*
 * Holds the name and column names of the user_detail table and creates it with one SQL statement.
 * Each row keeps one user's social profile handles and ids, office address, motto and favourite
 * movie, song and quote, keyed by the user id. Code that reads or writes this table should use
 * these constants, so that queries and the schema stay in step. The private constructor keeps the
 * class from being created, and every member is static.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("WeakerAccess")
public final class UserDetailEntityTable {

    /**
     * Only the static constants and methods are meant to be used.
     */
    private UserDetailEntityTable() {
    }

    public static final String NAME = "user_detail";

    /**
     * Declared INTEGER PRIMARY KEY below, so in SQLite it is an alias of the rowid and allows one
     * detail row per user id.
     */
    public static final String USER_ID_COLUMN = "user_detail_user_id";

    public static final String FACEBOOK_COLUMN = "user_detail_facebook";

    public static final String TWITTER_COLUMN = "user_detail_twitter";

    public static final String LINKED_IN_COLUMN = "user_detail_linked_in";

    public static final String INSTAGRAM_COLUMN = "user_detail_instagram";

    public static final String FACEBOOK_I_D_COLUMN = "user_detail_facebook_id";

    public static final String TWITTER_I_D_COLUMN = "user_detail_twitter_id";

    public static final String LINKED_IN_I_D_COLUMN = "user_detail_linkedinid";

    public static final String INSTAGRAM_I_D_COLUMN = "user_detail_instagram_id";

    public static final String OFFICE_ADDRESS_COLUMN = "user_detail_office_address";

    public static final String SNAPCHAT_COLUMN = "user_detail_snapchat";

    public static final String MOTTO_COLUMN = "user_detail_motto";

    public static final String FAVORITE_MOVIE_COLUMN = "userDetailFavoriteMovie";

    public static final String FAVORITE_SONG_COLUMN = "user_detail_favorite_song";

    public static final String FAVORITE_QUOTE_COLUMN = "user_detail_favorite_quote";

    /**
     * Runs a single CREATE TABLE without IF NOT EXISTS, so calling it when user_detail already
     * exists makes execSQL throw an SQLException. The column list is built from the constants
     * above. Apart from the key, every column is TEXT and may be NULL. The embedded newlines are
     * only whitespace in the SQL.
     */
    public static void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + NAME + " (" +
            USER_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
            FACEBOOK_COLUMN + " TEXT,\n" +
            TWITTER_COLUMN + " TEXT,\n" +
            LINKED_IN_COLUMN + " TEXT,\n" +
            INSTAGRAM_COLUMN + " TEXT,\n" +
            FACEBOOK_I_D_COLUMN + " TEXT,\n" +
            TWITTER_I_D_COLUMN + " TEXT,\n" +
            LINKED_IN_I_D_COLUMN + " TEXT,\n" +
            INSTAGRAM_I_D_COLUMN + " TEXT,\n" +
            OFFICE_ADDRESS_COLUMN + " TEXT,\n" +
            SNAPCHAT_COLUMN + " TEXT,\n" +
            MOTTO_COLUMN + " TEXT,\n" +
            FAVORITE_MOVIE_COLUMN + " TEXT,\n" +
            FAVORITE_SONG_COLUMN + " TEXT,\n" +
            FAVORITE_QUOTE_COLUMN + " TEXT" +
            ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }

}
