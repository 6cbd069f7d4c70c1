/*
 * Names the facilitators table and its seventeen columns, each prefixed "facilitator_", and holds
 * the DDL that creates it; the facilitator resolvers build every query and content value from
 * these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("unused")
public final class FacilitatorEntityTable {

    private FacilitatorEntityTable() { }

    public static final String NAME = "facilitators";

    /**
     * The primary key column; the delete and update queries match on it, and the get resolver
     * reads it as a plain long.
     */
    public static final String ID_COLUMN = "facilitator_id";

    public static final String FIRST_NAME_COLUMN = "facilitator_first_name";

    public static final String LAST_NAME_COLUMN = "facilitator_last_name";

    public static final String TITLE_COLUMN = "facilitator_title";

    public static final String CITY_COLUMN = "facilitator_city";

    public static final String COUNTRY_NAME_COLUMN = "facilitator_country_name";

    public static final String STATE_NAME_COLUMN = "facilitator_state_name";

    public static final String DEGREE_COLUMN = "facilitator_degree";

    public static final String CREDENTIALS_COLUMN = "facilitator_credentials";

    public static final String BACKGROUND_COLUMN = "facilitator_background";

    public static final String BIOGRAPHY_COLUMN = "facilitator_biography";

    public static final String FULL_NAME_COLUMN = "facilitator_full_name";

    public static final String ICON_PATH_COLUMN = "facilitator_icon_path";

    public static final String COMPANY_COLUMN = "facilitator_company";

    public static final String POSITION_COLUMN = "facilitator_position";

    /**
     * The only INTEGER column besides the id; it holds the featured flag as 1 or 0 when written
     * from a Boolean.
     */
    public static final String IS_FEATURED_COLUMN = "facilitator_is_featured";

    public static final String EMAIL_COLUMN = "facilitator_email";

    /**
     * A single CREATE TABLE without IF NOT EXISTS, so it fails with an SQLException if
     * facilitators already exists and must run only on a new database. Its columns must match the
     * keys the put resolver writes.
     */
    public static void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + FIRST_NAME_COLUMN + " TEXT,\n"
                + LAST_NAME_COLUMN + " TEXT,\n"
                + TITLE_COLUMN + " TEXT,\n"
                + CITY_COLUMN + " TEXT,\n"
                + COUNTRY_NAME_COLUMN + " TEXT,\n"
                + STATE_NAME_COLUMN + " TEXT,\n"
                + DEGREE_COLUMN + " TEXT,\n"
                + CREDENTIALS_COLUMN + " TEXT,\n"
                + BACKGROUND_COLUMN + " TEXT,\n"
                + BIOGRAPHY_COLUMN + " TEXT,\n"
                + FULL_NAME_COLUMN + " TEXT,\n"
                + ICON_PATH_COLUMN + " TEXT,\n"
                + COMPANY_COLUMN + " TEXT,\n"
                + POSITION_COLUMN + " TEXT,\n"
                + IS_FEATURED_COLUMN + " INTEGER,\n"
                + EMAIL_COLUMN + " TEXT);");
    }

    /**
     * Makes no change for any oldVersion.
     */
    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
