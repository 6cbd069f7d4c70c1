/*
 * Holds the table name, the column names for stored seminar items and the SQL that creates the
 * table. Both seminar item resolvers look up columns through these constants, so changing a string
 * here changes the schema and the cursor lookups together. createTable must have run on the
 * database before any get or put touches the table.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarItemEntityTable {

    /**
     * Private so the class is used only through its static members.
     */
    private SeminarItemEntityTable() {
    }

    /**
     * Table name shared by createTable and the resolvers' insert and update queries.
     */
    public static final String NAME = "seminar_items_table";

    public static final String SEMINAR_VERSION_ID_COLUMN = "seminar_item_seminar_version_id";

    /**
     * The only key column. It is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid
     * alias and rejects a second row with the same id. The put resolver also matches updates on
     * it.
     */
    public static final String SEMINAR_ID_COLUMN = "seminar_item_seminar_id";

    /**
     * Flag columns such as this one are INTEGER columns holding 1 or 0, decoded on read with value
     * == 1.
     */
    public static final String PRIMARY_COLUMN = "seminar_item_is_primary";

    public static final String NAME_COLUMN = "seminar_item_name";

    public static final String SEMINAR_COUNTRY_COLUMN = "seminar_item_seminar_country";

    public static final String SEMINAR_CITY_COLUMN = "seminar_item_seminar_city";

    public static final String SEMINAR_STATE_COLUMN = "seminar_item_seminar_state";

    public static final String SEMINAR_ZIP_COLUMN = "seminar_item_seminar_zip";

    public static final String DESCRIPTION_COLUMN = "seminar_item_description";

    public static final String DESCRIPTION_H_T_M_L_COLUMN = "seminar_item_description_html";

    /**
     * Start and end times exist twice, as local and UTC values. Each is stored as INTEGER and
     * passed through unchanged by both resolvers.
     */
    public static final String START_DATE_TIME_COLUMN = "seminar_item_start_date_time";

    public static final String END_DATE_TIME_COLUMN = "seminar_item_end_date_time";

    public static final String START_DATE_TIME_U_T_C_COLUMN = "seminar_item_start_date_time_utc";

    public static final String END_DATE_TIME_U_T_C_COLUMN = "seminar_item_end_date_time_utc";

    public static final String SEMINAR_DATE_STRING_COLUMN = "seminar_item_seminar_date_string";

    public static final String INTRO_VIDEO_PATH_COLUMN = "seminar_item_intro_video_path";

    public static final String IMAGE_PATH_COLUMN = "seminar_item_image_path";

    public static final String IPAD_BACKGROUND_IMAGE_PATH_COLUMN = "seminar_item_ipad_background_image_path";

    public static final String TOP_RIGHT_IMAGE_PATH_COLUMN = "seminar_item_top_right_image_path";

    public static final String DETAILS_SMALL_IMAGE_PATH_COLUMN = "seminar_item_details_small_image_path";

    public static final String IMAGE_IN_LIST_PATH_COLUMN = "seminar_item_image_in_list_path";

    public static final String GLOBAL_COLUMN = "seminar_item_is_global";

    public static final String SITE_BACKGROUND_IMAGE_PATH_COLUMN = "seminar_item_site_background_image_path";

    public static final String SITE_IMAGE_IN_LIST_PATH_COLUMN = "seminar_item_site_image_in_list_path";

    public static final String MULTI_LANGUAGE_COLUMN = "seminar_item_is_multilanguage";

    public static final String ATTENDEES_COUNT_COLUMN = "seminar_item_atendees_count";

    public static final String SEMINAR_STATUS_COLUMN = "seminar_item_seminar_status";

    public static final String TIME_ZONE_ID_COLUMN = "seminar_item_time_zone_id";

    public static final String TIME_ZONE_ABBR_COLUMN = "seminar_item_time_zone_abbr";

    public static final String TIME_ZONE_OFFSET_MINUTES_COLUMN = "seminar_item_time_zone_offset_minutes";

    public static final String COMPANY_NAME_COLUMN = "seminar_item_company_name";

    /**
     * Issues a plain CREATE TABLE with no IF NOT EXISTS, so execSQL throws if the table already
     * exists. It is only for a database that does not yet have this table.
     */
    public static void createTable(SQLiteDatabase database) {
        // Column types follow the Java types the resolvers use: REAL for the float version id;
        // INTEGER for ids, counts, timestamps, the offset and the flags; and TEXT for the strings.
        // Column order here does not matter to the resolvers, which look columns up by name.
        database.execSQL("CREATE TABLE " + SeminarItemEntityTable.NAME + " ("
                        + SEMINAR_VERSION_ID_COLUMN + " REAL,\n"
                        + SEMINAR_ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                        + PRIMARY_COLUMN + " INTEGER,\n"
                        + NAME_COLUMN + " TEXT,\n"
                        + SEMINAR_COUNTRY_COLUMN + " TEXT,\n"
                        + SEMINAR_CITY_COLUMN + " TEXT,\n"
                        + SEMINAR_STATE_COLUMN + " TEXT,\n"
                        + SEMINAR_ZIP_COLUMN + " TEXT,\n"
                        + DESCRIPTION_COLUMN + " TEXT,\n"
                        + DESCRIPTION_H_T_M_L_COLUMN + " TEXT,\n"
                        + START_DATE_TIME_COLUMN + " INTEGER,\n"
                        + END_DATE_TIME_COLUMN + " INTEGER,\n"
                        + START_DATE_TIME_U_T_C_COLUMN + " INTEGER,\n"
                        + END_DATE_TIME_U_T_C_COLUMN + " INTEGER,\n"
                        + SEMINAR_DATE_STRING_COLUMN + " TEXT,\n"
                        + INTRO_VIDEO_PATH_COLUMN + " TEXT,\n"
                        + IMAGE_PATH_COLUMN + " TEXT,\n"
                        + IPAD_BACKGROUND_IMAGE_PATH_COLUMN + " TEXT,\n"
                        + TOP_RIGHT_IMAGE_PATH_COLUMN + " TEXT,\n"
                        + DETAILS_SMALL_IMAGE_PATH_COLUMN + " TEXT,\n"
                        + IMAGE_IN_LIST_PATH_COLUMN + " TEXT,\n"
                        + GLOBAL_COLUMN + " INTEGER,\n"
                        + SITE_BACKGROUND_IMAGE_PATH_COLUMN + " TEXT,\n"
                        + SITE_IMAGE_IN_LIST_PATH_COLUMN + " TEXT,\n"
                        + MULTI_LANGUAGE_COLUMN + " INTEGER,\n"
                        + ATTENDEES_COUNT_COLUMN + " INTEGER,\n"
                        + SEMINAR_STATUS_COLUMN + " TEXT,\n"
                        + TIME_ZONE_ID_COLUMN + " TEXT,\n"
                        + TIME_ZONE_ABBR_COLUMN + " TEXT,\n"
                        + TIME_ZONE_OFFSET_MINUTES_COLUMN + " INTEGER,\n"
                        + COMPANY_NAME_COLUMN + " TEXT"
                        + ");");
    }

    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
