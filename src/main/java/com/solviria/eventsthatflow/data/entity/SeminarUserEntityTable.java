/*
 * Holds the seminar_user table name, its thirty column names and the SQL that creates the table.
 * The put, get and delete resolvers all refer to these constants, so a column renamed here changes
 * every read and write at once. createTable declares each column's SQLite type and a composite
 * primary key over user id and email. updateTable is the hook for schema upgrades and makes no
 * changes for any old version.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
* The Meta information about SeminarUserEntity Table in Database.
*/
@SuppressWarnings("WeakerAccess")
public final class SeminarUserEntityTable {

    public static final String NAME = "seminar_user";

    /**
     * Each column name carries the seminar_user_ prefix, which keeps names distinct when this
     * table is joined with others and the get resolver looks columns up by name.
     */
    public static final String USER_ID_COLUMN = "seminar_user_id";

    public static final String FIRST_NAME_COLUMN = "seminar_user_first_name";

    public static final String LAST_NAME_COLUMN = "seminar_user_last_name";

    /**
     * Together with USER_ID_COLUMN this forms the composite primary key, and both columns appear
     * in the update and delete where clauses.
     */
    public static final String EMAIL_COLUMN = "seminar_user_email";

    public static final String ICON_COLUMN = "seminar_user_icon_path";

    public static final String POSITION_COLUMN = "seminar_user_position";

    public static final String FULL_NAME_COLUMN = "seminar_user_full_name";

    public static final String M_LOGIN_COLUMN = "seminar_user_login";

    public static final String M_CREATED_DATE_COLUMN = "seminar_user_created_date";

    public static final String M_LAST_MODIFIED_BY_DATE_TIME_COLUMN = "seminar_user_last_modified_by_date_time";

    public static final String M_BIOGRAPHY_COLUMN = "seminar_user_biography";

    public static final String COMPANY_COLUMN = "seminar_user_company";

    public static final String M_LOCATION_COLUMN = "seminar_user_location";

    public static final String M_DEGREE_COLUMN = "seminar_user_degree";

    public static final String M_TITLE_COLUMN = "seminar_user_title";

    public static final String M_TERRITORY_COLUMN = "seminar_user_territory";

    public static final String M_REGION_COLUMN = "seminar_user_region";

    public static final String M_CITY_COLUMN = "seminar_user_city";

    public static final String M_STATE_NAME_COLUMN = "seminar_user_state_name";

    public static final String M_PHONE_COLUMN = "seminar_user_phone";

    public static final String M_TEAM_COLUMN = "seminar_user_team";

    public static final String M_DIVISION_COLUMN = "seminar_user_division";

    public static final String M_PERSONAL_STATEMENT_COLUMN = "seminar_user_personal_statement";

    /**
     * Declared INTEGER and read with getInt, unlike the other non-id attributes, which are all
     * TEXT.
     */
    public static final String CONNECTED_STATE_WITH_CURRENT_USER_COLUMN = "seminar_user_connected_state_with_current_user";

    public static final String SEMINAR_ID_COLUMN = "seminar_user_seminar_id";

    public static final String ASSISTANT_NAME_COLUMN = "seminar_user_assistant_name";

    public static final String ASSISTANT_EMAIL_COLUMN = "seminar_user_assistant_email";

    public static final String ASSISTANT_PHONE_COLUMN = "seminar_user_assistant_phone";

    public static final String MANAGER_ID_COLUMN = "seminar_user_manager_id";

    /**
     * Stored as a single TEXT value, and the schema imposes no format on it.
     */
    public static final String METADATA_DICTIONARY_ITEM_IDS_COLUMN = "seminar_user_metadata_dictionary_item_ids";

    /**
     * The private constructor blocks instances, so the class is used only through its static
     * members.
     */
    private SeminarUserEntityTable() {
    }

    /**
    * Generates CREATE TABLE query for SeminarUserEntity
    * @param database database
    */
    public static void createTable(SQLiteDatabase database) {
        // Without IF NOT EXISTS, execSQL throws if seminar_user already exists, so this must run
        // only on a database that lacks the table. The key is PRIMARY KEY(user id, email) rather
        // than INTEGER PRIMARY KEY, so the table keeps a separate hidden rowid. Two rows may share
        // a user id as long as their emails differ.
        database.execSQL("CREATE TABLE " + NAME + " (" + USER_ID_COLUMN + " INTEGER" + ",\n" + FIRST_NAME_COLUMN + " TEXT" + ",\n" + LAST_NAME_COLUMN + " TEXT" + ",\n" + EMAIL_COLUMN + " TEXT" + ",\n" + ICON_COLUMN + " TEXT" + ",\n" + POSITION_COLUMN + " TEXT" + ",\n" + FULL_NAME_COLUMN + " TEXT" + ",\n" + M_LOGIN_COLUMN + " TEXT" + ",\n" + M_CREATED_DATE_COLUMN + " TEXT" + ",\n" + M_LAST_MODIFIED_BY_DATE_TIME_COLUMN + " TEXT" + ",\n" + M_BIOGRAPHY_COLUMN + " TEXT" + ",\n" + COMPANY_COLUMN + " TEXT" + ",\n" + M_LOCATION_COLUMN + " TEXT" + ",\n" + M_DEGREE_COLUMN + " TEXT" + ",\n" + M_TITLE_COLUMN + " TEXT" + ",\n" + M_TERRITORY_COLUMN + " TEXT" + ",\n" + M_REGION_COLUMN + " TEXT" + ",\n" + M_CITY_COLUMN + " TEXT" + ",\n" + M_STATE_NAME_COLUMN + " TEXT" + ",\n" + M_PHONE_COLUMN + " TEXT" + ",\n" + M_TEAM_COLUMN + " TEXT" + ",\n" + M_DIVISION_COLUMN + " TEXT" + ",\n" + M_PERSONAL_STATEMENT_COLUMN + " TEXT" + ",\n" + CONNECTED_STATE_WITH_CURRENT_USER_COLUMN + " INTEGER" + ",\n" + SEMINAR_ID_COLUMN + " INTEGER" + ",\n" + ASSISTANT_NAME_COLUMN + " TEXT" + ",\n" + ASSISTANT_EMAIL_COLUMN + " TEXT" + ",\n" + ASSISTANT_PHONE_COLUMN + " TEXT" + ",\n" + MANAGER_ID_COLUMN + " INTEGER" + ",\n" + METADATA_DICTIONARY_ITEM_IDS_COLUMN + " TEXT" + ",\nPRIMARY KEY(" + USER_ID_COLUMN + ", " + EMAIL_COLUMN + "));");
    }

    /**
    * Updates SeminarUserEntity table to newer version
    * @param database database
    * @param oldVersion old version
    */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {
        // Every oldVersion falls into the empty default branch, so upgrading from any version
        // leaves the table and its rows as they were.
        switch (oldVersion){
            default:
                // Do nothing
        }
    }
}
