package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table name, column names and create statement for home section users.
 */
public final class HomeSectionUserEntityTable {
    /**
     * Name of table
     */
    public static final String NAME = "home_section_users";

    /**
     * userId column
     */
    public static final String USER_ID_COLUMN = "home_section_user_userId";

    /**
     * firstName column
     */
    public static final String FIRST_NAME_COLUMN = "home_section_user_first_name";

    /**
     * lastName column
     */
    public static final String LAST_NAME_COLUMN = "home_section_user_last_name";

    /**
     * email column
     */
    public static final String EMAIL_COLUMN = "home_section_user_email";

    /**
     * iconPath column
     */
    public static final String ICON_PATH_COLUMN = "home_section_user_icon_path";

    /**
     * position column
     */
    public static final String POSITION_COLUMN = "home_section_user_position";

    /**
     * company column
     */
    public static final String COMPANY_COLUMN = "home_section_user_company";

    /**
     * fullName column
     */
    public static final String FULL_NAME_COLUMN = "home_section_user_full_name";

    /**
     * Creates table itself
     *
     * @param db SQLiteDatabase instance
     */
    public static void createTable(SQLiteDatabase db) {
        // The user id is INTEGER PRIMARY KEY, so it is the rowid and unique; all other columns are
        // TEXT.
        db.execSQL(
            "CREATE TABLE " + HomeSectionUserEntityTable.NAME + " (" +
                    HomeSectionUserEntityTable.USER_ID_COLUMN + " INTEGER PRIMARY KEY," +"\n" +
                    HomeSectionUserEntityTable.FIRST_NAME_COLUMN + " TEXT," +"\n" +
                    HomeSectionUserEntityTable.LAST_NAME_COLUMN + " TEXT," +"\n" +
                    HomeSectionUserEntityTable.EMAIL_COLUMN + " TEXT," +"\n" +
                    HomeSectionUserEntityTable.ICON_PATH_COLUMN + " TEXT," +"\n" +
                    HomeSectionUserEntityTable.POSITION_COLUMN + " TEXT," +"\n" +
                    HomeSectionUserEntityTable.COMPANY_COLUMN + " TEXT," +"\n" +
                    HomeSectionUserEntityTable.FULL_NAME_COLUMN + " TEXT" +

            ");"
        );
    }

    /**
     * Migrates the table; no migrations are defined, so this does nothing
     *
     * @param db SQLiteDatabase instance
     * @param oldVersion old version of database
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }

    /**
     * Holds only constants and static helpers, so it is never instantiated.
     */
    private HomeSectionUserEntityTable() { }
}
