/*
 * Defines the seminar_user_ex table name and its thirty column names, which the put resolver and
 * other code use to address columns. It also creates the table with a composite primary key of
 * user id and email. Every column name carries the seminar_user_ex_ prefix. Code that writes raw
 * SQL must use these stored names, not the constant names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarUserExEntityTable {

    /**
     * Only static members are used, so the private constructor keeps the class from being
     * instantiated.
     */
    private SeminarUserExEntityTable() {
    }

    public static final String NAME = "seminar_user_ex";

    /**
     * Stored as INTEGER. This column is the first half of the composite primary key, so it is not
     * a rowid alias.
     */
    public static final String USER_ID_COLUMN = "seminar_user_ex_id";

    public static final String FIRST_NAME_COLUMN = "seminar_user_ex_first_name";

    public static final String LAST_NAME_COLUMN = "seminar_user_ex_last_name";

    /**
     * The second half of the primary key. Two rows may share a user id if their emails differ.
     */
    public static final String EMAIL_COLUMN = "seminar_user_ex_email";

    /**
     * The stored column name ends in icon_path, while the constant is named ICON_COLUMN.
     */
    public static final String ICON_COLUMN = "seminar_user_ex_icon_path";

    public static final String POSITION_COLUMN = "seminar_user_ex_position";

    public static final String FULL_NAME_COLUMN = "seminar_user_ex_full_name";

    public static final String M_LOGIN_COLUMN = "seminar_user_ex_login";

    public static final String M_CREATED_DATE_COLUMN = "seminar_user_ex_created_date";

    public static final String M_LAST_MODIFIED_BY_DATE_TIME_COLUMN = "seminar_user_ex_last_modified_by_date_time";

    public static final String M_BIOGRAPHY_COLUMN = "seminar_user_ex_biography";

    public static final String COMPANY_COLUMN = "seminar_user_ex_company";

    public static final String M_LOCATION_COLUMN = "seminar_user_ex_location";

    public static final String M_DEGREE_COLUMN = "seminar_user_ex_degree";

    public static final String M_TITLE_COLUMN = "seminar_user_ex_title";

    public static final String M_TERRITORY_COLUMN = "seminar_user_ex_territory";

    public static final String M_REGION_COLUMN = "seminar_user_ex_region";

    public static final String M_CITY_COLUMN = "seminar_user_ex_city";

    public static final String M_STATE_NAME_COLUMN = "seminar_user_ex_state_name";

    public static final String M_PHONE_COLUMN = "seminar_user_ex_phone";

    public static final String M_TEAM_COLUMN = "seminar_user_ex_team";

    public static final String M_DIVISION_COLUMN = "seminar_user_ex_division";

    public static final String M_PERSONAL_STATEMENT_COLUMN = "seminar_user_ex_personal_statement";

    /**
     * Declared INTEGER, unlike the descriptive columns around it, which are all TEXT.
     */
    public static final String CONNECTED_STATE_WITH_CURRENT_USER_COLUMN = "seminar_user_ex_connected_state_with_current_user";

    public static final String SEMINAR_ID_COLUMN = "seminar_user_ex_seminar_id";

    public static final String ASSISTANT_NAME_COLUMN = "seminar_user_ex_assistant_name";

    public static final String ASSISTANT_EMAIL_COLUMN = "seminar_user_ex_assistant_email";

    public static final String ASSISTANT_PHONE_COLUMN = "seminar_user_ex_assistant_phone";

    public static final String MANAGER_ID_COLUMN = "seminar_user_ex_manager_id";

    /**
     * A TEXT column, so the item ids are kept as one string value.
     */
    public static final String METADATA_DICTIONARY_ITEM_IDS_COLUMN = "seminar_user_ex_metadata_dictionary_item_ids";

    /**
     * Uses plain CREATE TABLE with no IF NOT EXISTS. Running it on a database that already has the
     * table raises an SQL error, so it belongs only where the schema is first built.
     */
    public static void createTable(final SQLiteDatabase db) {
        // SQLite does not force NOT NULL on the columns of a composite primary key. None of these
        // columns is declared NOT NULL, so rows with a null user id or email are accepted. Because
        // the key spans two columns, SQLite also keeps a separate hidden rowid.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                USER_ID_COLUMN + " INTEGER,\n" +
                FIRST_NAME_COLUMN + " TEXT,\n" +
                LAST_NAME_COLUMN + " TEXT,\n" +
                EMAIL_COLUMN + " TEXT,\n" +
                ICON_COLUMN + " TEXT,\n" +
                POSITION_COLUMN + " TEXT,\n" +
                FULL_NAME_COLUMN + " TEXT,\n" +
                M_LOGIN_COLUMN + " TEXT,\n" +
                M_CREATED_DATE_COLUMN + " TEXT,\n" +
                M_LAST_MODIFIED_BY_DATE_TIME_COLUMN + " TEXT,\n" +
                M_BIOGRAPHY_COLUMN + " TEXT,\n" +
                COMPANY_COLUMN + " TEXT,\n" +
                M_LOCATION_COLUMN + " TEXT,\n" +
                M_DEGREE_COLUMN + " TEXT,\n" +
                M_TITLE_COLUMN + " TEXT,\n" +
                M_TERRITORY_COLUMN + " TEXT,\n" +
                M_REGION_COLUMN + " TEXT,\n" +
                M_CITY_COLUMN + " TEXT,\n" +
                M_STATE_NAME_COLUMN + " TEXT,\n" +
                M_PHONE_COLUMN + " TEXT,\n" +
                M_TEAM_COLUMN + " TEXT,\n" +
                M_DIVISION_COLUMN + " TEXT,\n" +
                M_PERSONAL_STATEMENT_COLUMN + " TEXT,\n" +
                CONNECTED_STATE_WITH_CURRENT_USER_COLUMN + " INTEGER,\n" +
                SEMINAR_ID_COLUMN + " INTEGER,\n" +
                ASSISTANT_NAME_COLUMN + " TEXT,\n" +
                ASSISTANT_EMAIL_COLUMN + " TEXT,\n" +
                ASSISTANT_PHONE_COLUMN + " TEXT,\n" +
                MANAGER_ID_COLUMN + " INTEGER,\n" +
                METADATA_DICTIONARY_ITEM_IDS_COLUMN + " TEXT,\n" +
                "PRIMARY KEY(" + USER_ID_COLUMN + ", " + EMAIL_COLUMN + "));");
    }

    public static void updateTable(final SQLiteDatabase db, final int versionCode) {

    }
}
