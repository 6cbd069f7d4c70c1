/*
 * Provides the SQLite table of seminar records. It covers identity and version, location,
 * descriptions, start and end times in both text and UTC integer form, media paths, flags,
 * attendee count, status, time zone and company name. Request concatenates the Column constants
 * into a CREATE TABLE statement keyed on SEMINAR_ID. Because queries and the statement draw on the
 * same constants, a column name can be changed in one place. A table that already exists keeps its
 * old names until it is recreated or altered.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface SeminarItemContract {
    /**
     * SEMINAR_ID, not SEMINAR_VERSION_ID, is the INTEGER PRIMARY KEY, so the table can hold only
     * one row per seminar. Storing a new version of the same seminar means updating or replacing
     * that row rather than adding another. Columns are joined with "," and no space, which SQL
     * accepts.
     */
    interface Request {
        // Table name
        String TABLE_NAME = "seminar_items_table";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.SEMINAR_VERSION_ID + " INTEGER" +
                        "," +
                        Column.SEMINAR_ID + " INTEGER PRIMARY KEY" +
                        "," +
                        Column.IS_PRIMARY + " INTEGER" +
                        "," +
                        Column.NAME + " TEXT" +
                        "," +
                        Column.SEMINAR_COUNTRY + " TEXT" +
                        "," +
                        Column.SEMINAR_CITY + " TEXT" +
                        "," +
                        Column.SEMINAR_STATE + " TEXT" +
                        "," +
                        Column.SEMINAR_ZIP + " TEXT" +
                        "," +
                        Column.DESCRIPTION + " TEXT" +
                        "," +
                        Column.DESCRIPTION_HTML + " TEXT" +
                        "," +
                        Column.START_DATE_TIME + " TEXT" +
                        "," +
                        Column.END_DATE_TIME + " TEXT" +
                        "," +
                        Column.START_DATE_TIME_UTC + " INTEGER" +
                        "," +
                        Column.END_DATE_TIME_UTC + " INTEGER" +
                        "," +
                        Column.SEMINAR_DATE_STRING + " TEXT" +
                        "," +
                        Column.INTRO_VIDEO_PATH + " TEXT" +
                        "," +
                        Column.IMAGE_PATH + " TEXT" +
                        "," +
                        Column.IPAD_BACKGROUND_IMAGE_PATH + " TEXT" +
                        "," +
                        Column.TOP_RIGHT_IMAGE_PATH + " TEXT" +
                        "," +
                        Column.DETAILS_SMALL_IMAGE_PATH + " TEXT" +
                        "," +
                        Column.IMAGE_IN_LIST_PATH + " TEXT" +
                        "," +
                        Column.IS_GLOBAL + " INTEGER" +
                        "," +
                        Column.SITE_BACKGROUND_IMAGE_PATH + " TEXT" +
                        "," +
                        Column.SITE_IMAGE_IN_LIST_PATH + " TEXT" +
                        "," +
                        Column.IS_MULTILANGUAGE + " INTEGER" +
                        "," +
                        Column.ATENDEES_COUNT + " INTEGER" +
                        "," +
                        Column.SEMINAR_STATUS + " TEXT" +
                        "," +
                        Column.TIME_ZONE_ID + " TEXT" +
                        "," +
                        Column.TIME_ZONE_ABBR + " TEXT" +
                        "," +
                        Column.TIME_ZONE_OFFSET_MINUTES + " INTEGER" +
                        "," +
                        Column.COMPANY_NAME + " TEXT" +
                        ")";
    }

    /**
     * START_DATE_TIME and END_DATE_TIME are TEXT, while their _UTC counterparts are INTEGER. The
     * integer pair sorts and compares numerically and can hold any value up to SQLite's signed
     * 64-bit range. The text pair sorts by characters, so it orders chronologically only if every
     * value uses the same fixed-width format.
     */
    interface Column {
        String SEMINAR_VERSION_ID = "seminar_item_seminar_version_id";
        String SEMINAR_ID = "seminar_item_seminar_id";
        String IS_PRIMARY = "seminar_item_is_primary";
        String NAME = "seminar_item_name";
        String SEMINAR_COUNTRY = "seminar_item_seminar_country";
        String SEMINAR_CITY = "seminar_item_seminar_city";
        String SEMINAR_STATE = "seminar_item_seminar_state";
        String SEMINAR_ZIP = "seminar_item_seminar_zip";
        String DESCRIPTION = "seminar_item_description";
        String DESCRIPTION_HTML = "seminar_item_description_html";
        String START_DATE_TIME = "seminar_item_start_date_time";
        String END_DATE_TIME = "seminar_item_end_date_time";
        String START_DATE_TIME_UTC = "seminar_item_start_date_time_utc";
        String END_DATE_TIME_UTC = "seminar_item_end_date_time_utc";
        String SEMINAR_DATE_STRING = "seminar_item_seminar_date_string";
        String INTRO_VIDEO_PATH = "seminar_item_intro_video_path";
        String IMAGE_PATH = "seminar_item_image_path";
        String IPAD_BACKGROUND_IMAGE_PATH = "seminar_item_ipad_background_image_path";
        String TOP_RIGHT_IMAGE_PATH = "seminar_item_top_right_image_path";
        String DETAILS_SMALL_IMAGE_PATH = "seminar_item_details_small_image_path";
        String IMAGE_IN_LIST_PATH = "seminar_item_image_in_list_path";
        /**
         * IS_GLOBAL, IS_PRIMARY and IS_MULTILANGUAGE are INTEGER columns because SQLite has no
         * boolean type, so any true/false value must be written as an integer.
         */
        String IS_GLOBAL = "seminar_item_is_global";
        String SITE_BACKGROUND_IMAGE_PATH = "seminar_item_site_background_image_path";
        String SITE_IMAGE_IN_LIST_PATH = "seminar_item_site_image_in_list_path";
        String IS_MULTILANGUAGE = "seminar_item_is_multilanguage";
        String ATENDEES_COUNT = "seminar_item_atendees_count";
        String SEMINAR_STATUS = "seminar_item_seminar_status";
        String TIME_ZONE_ID = "seminar_item_time_zone_id";
        String TIME_ZONE_ABBR = "seminar_item_time_zone_abbr";
        /**
         * The offset is kept as a whole number of minutes next to the zone id and abbreviation. An
         * offset of five and a half hours, for example, is stored as 330 with no fractional part
         * needed.
         */
        String TIME_ZONE_OFFSET_MINUTES = "seminar_item_time_zone_offset_minutes";
        String COMPANY_NAME = "seminar_item_company_name";
    }
}
