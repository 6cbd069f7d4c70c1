/*
 * Defines the users table name and its eight column names, and creates the table. The UserEntity
 * resolvers build their queries and content values from these constants, so renaming a column here
 * changes both the schema and the mapping code.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("WeakerAccess")
public final class UserEntityTable {

    private UserEntityTable() {
    }

    public static final String NAME = "users";

    /**
     * The only INTEGER column. As INTEGER PRIMARY KEY it aliases the SQLite rowid, and the update
     * and delete queries match on it.
     */
    public static final String USER_ID_COLUMN = "user_userId";

    public static final String FIRST_NAME_COLUMN = "user_first_name";

    public static final String LAST_NAME_COLUMN = "user_last_name";

    public static final String EMAIL_COLUMN = "user_email";

    public static final String ICON_PATH_COLUMN = "user_icon_path";

    public static final String POSITION_COLUMN = "user_position";

    public static final String COMPANY_COLUMN = "user_company";

    public static final String FULL_NAME_COLUMN = "user_full_name";

    /**
     * Creates the table once, without IF NOT EXISTS, so a second call fails. Every column except
     * the key is nullable TEXT.
     */
    public static void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + NAME + " (" +
            USER_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
            FIRST_NAME_COLUMN + " TEXT,\n" +
            LAST_NAME_COLUMN + " TEXT,\n" +
            EMAIL_COLUMN + " TEXT,\n" +
            ICON_PATH_COLUMN + " TEXT,\n" +
            POSITION_COLUMN + " TEXT,\n" +
            COMPANY_COLUMN + " TEXT,\n" +
            FULL_NAME_COLUMN + " TEXT" +
            ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }

}
