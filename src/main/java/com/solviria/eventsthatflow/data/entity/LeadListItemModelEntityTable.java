/*
 * Defines the lead_list_item_model table: a constant naming the table, one constant for each of
 * its 47 columns, and a routine that creates it. The put, get and delete resolvers for
 * LeadListItemModelEntity build their queries and cursor reads from these constants, so the
 * constants and the CREATE TABLE text must name the same columns. Rows are keyed by the pair of id
 * and lead type rather than by id alone.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class LeadListItemModelEntityTable {
    /**
     * Table name used by the put and delete resolvers' queries.
     */
    public static final String NAME = "lead_list_item_model";

    /**
     * Each column name begins with the table name, and in places the stored name differs from the
     * constant's wording, so raw SQL must use the string values rather than names derived from the
     * constants.
     */
    public static final String LEAD_MASTER_I_D_COLUMN = "lead_list_item_model_lead_master_id";

    /**
     * First half of the composite primary key, stored as INTEGER and read back as a Long.
     */
    public static final String ID_COLUMN = "lead_list_item_model_id";

    public static final String EXPERIENT_BUSINESS_LEAD_I_D_COLUMN = "lead_list_item_model_experient_business_lead_id";

    public static final String LEAD_I_D_COLUMN = "lead_list_item_model_lead_id";

    /**
     * The stored name says create_date rather than created_date, and the value is an INTEGER read
     * as a Long.
     */
    public static final String CREATED_DATE_COLUMN = "lead_list_item_model_create_date";

    public static final String FIRST_NAME_COLUMN = "lead_list_item_model_first_name";

    public static final String LAST_NAME_COLUMN = "lead_list_item_model_last_name";

    public static final String DEGREE_COLUMN = "lead_list_item_model_degree";

    public static final String EMAIL_COLUMN = "lead_list_item_model_email";

    public static final String PHONE_COLUMN = "lead_list_item_model_phone";

    public static final String FAX_COLUMN = "lead_list_item_model_fax";

    public static final String COMPANY_COLUMN = "lead_list_item_model_company";

    public static final String BUSINESS_NAME_COLUMN = "lead_list_item_model_business_name";

    public static final String TITLE_COLUMN = "lead_list_item_model_title";

    public static final String ADDRESS_1_COLUMN = "lead_list_item_model_address_1";

    public static final String ADDRESS_2_COLUMN = "lead_list_item_model_address_2";

    public static final String CITY_COLUMN = "lead_list_item_model_city";

    public static final String STATE_COLUMN = "lead_list_item_model_state";

    public static final String ZIP_COLUMN = "lead_list_item_model_zip";

    public static final String CAPTURED_BY_COLUMN = "lead_list_item_model_captured_by";

    public static final String USER_I_D_COLUMN = "lead_list_item_model_user_id";

    /**
     * The user_details columns keep a set of user fields on the same row as the lead, filled from
     * the entity's get_userDetails getters.
     */
    public static final String USER_DETAILS_USER_I_D_COLUMN = "lead_list_item_model_user_details_user_id";

    public static final String USER_DETAILS_COMPANY_CUSTOMER_I_D_COLUMN = "lead_list_item_model_user_details_company_customer_id";

    public static final String USER_DETAILS_SEMINAR_I_D_COLUMN = "lead_list_item_model_user_details_seminar_id";

    public static final String USER_DETAILS_FIRST_NAME_COLUMN = "lead_list_item_model_user_details_first_name";

    public static final String USER_DETAILS_LAST_NAME_COLUMN = "lead_list_item_model_user_details_last_name";

    public static final String USER_DETAILS_EMAIL_COLUMN = "lead_list_item_model_user_details_email";

    public static final String USER_DETAILS_ICON_PATH_COLUMN = "lead_list_item_model_user_details_icon_path";

    public static final String USER_DETAILS_POSITION_COLUMN = "lead_list_item_model_user_details_position";

    public static final String USER_DETAILS_FULL_NAME_COLUMN = "lead_list_item_model_user_details_full_name";

    public static final String USER_DETAILS_COMPANY_COLUMN = "lead_list_item_model_user_details_company";

    /**
     * INTEGER flag column, and the resolvers treat 1 as true, any other number as false and NULL
     * as null.
     */
    public static final String USER_DETAILS_KEY_CUSTOMER_COLUMN = "lead_list_item_model_user_details_key_customer";

    public static final String PREFERED_NAME_COLUMN = "lead_list_item_model_prefered_name";

    public static final String I_CLOUD_COLUMN = "lead_list_item_model_icloud";

    public static final String HOME_PAGE_COLUMN = "lead_list_item_model_home_page";

    /**
     * Date of hire, birthday and captured date are TEXT columns that are read and written as plain
     * strings, with no date parsing.
     */
    public static final String DATE_OF_HIRE_COLUMN = "lead_list_item_model_date_of_hire";

    public static final String BIRTHDAY_COLUMN = "lead_list_item_model_birthday";

    public static final String ASSISTANT_COLUMN = "lead_list_item_model_assistant";

    public static final String MANAGER_COLUMN = "lead_list_item_model_manager";

    public static final String TEAM_MEMBER_COLUMN = "lead_list_item_model_team_member";

    /**
     * The stored name says capture_date, and unlike the created date this column is TEXT.
     */
    public static final String CAPTURED_DATE_COLUMN = "lead_list_item_model_capture_date";

    public static final String CONNECT_KEY_COLUMN = "lead_list_item_model_connect_key";

    public static final String IS_KEY_CUSTOMER_COLUMN = "lead_list_item_model_is_key_customer";

    public static final String IS_TARGET_COLUMN = "lead_list_item_model_is_target";

    /**
     * Second half of the composite primary key, an INTEGER read as an Integer, so one id can
     * appear once for each lead type.
     */
    public static final String LEAD_TYPE_COLUMN = "lead_list_item_model_lead_type";

    public static final String COMPANY_CUSTOMER_ID_COLUMN = "lead_list_item_model_company_customer_id";

    public static final String NEW_LEAD_COLUMN = "lead_list_item_model_new_lead";

    /**
     * The private constructor stops instances, since the class holds only constants and static
     * helpers.
     */
    private LeadListItemModelEntityTable() {
    }

    /**
     * Meant to run once on a database that lacks this table, because CREATE TABLE without IF NOT
     * EXISTS makes a second call throw an SQLException.
     */
    public static void createTable(SQLiteDatabase db) {
        // The column list is written out as literals and must match the constants above. The key
        // columns carry no NOT NULL, and SQLite accepts NULL in such primary key columns, so rows
        // with a null id or lead type do not conflict with each other.
        db.execSQL("CREATE TABLE lead_list_item_model (lead_list_item_model_lead_master_id INTEGER,\n" +
                "lead_list_item_model_id INTEGER,\n" +
                "lead_list_item_model_experient_business_lead_id INTEGER,\n" +
                "lead_list_item_model_lead_id TEXT,\n" +
                "lead_list_item_model_create_date INTEGER,\n" +
                "lead_list_item_model_first_name TEXT,\n" +
                "lead_list_item_model_last_name TEXT,\n" +
                "lead_list_item_model_degree TEXT,\n" +
                "lead_list_item_model_email TEXT,\n" +
                "lead_list_item_model_phone TEXT,\n" +
                "lead_list_item_model_fax TEXT,\n" +
                "lead_list_item_model_company TEXT,\n" +
                "lead_list_item_model_business_name TEXT,\n" +
                "lead_list_item_model_title TEXT,\n" +
                "lead_list_item_model_address_1 TEXT,\n" +
                "lead_list_item_model_address_2 TEXT,\n" +
                "lead_list_item_model_city TEXT,\n" +
                "lead_list_item_model_state TEXT,\n" +
                "lead_list_item_model_zip TEXT,\n" +
                "lead_list_item_model_captured_by TEXT,\n" +
                "lead_list_item_model_user_id INTEGER,\n" +
                "lead_list_item_model_user_details_user_id INTEGER,\n" +
                "lead_list_item_model_user_details_company_customer_id INTEGER,\n" +
                "lead_list_item_model_user_details_seminar_id INTEGER,\n" +
                "lead_list_item_model_user_details_first_name TEXT,\n" +
                "lead_list_item_model_user_details_last_name TEXT,\n" +
                "lead_list_item_model_user_details_email TEXT,\n" +
                "lead_list_item_model_user_details_icon_path TEXT,\n" +
                "lead_list_item_model_user_details_position TEXT,\n" +
                "lead_list_item_model_user_details_full_name TEXT,\n" +
                "lead_list_item_model_user_details_company TEXT,\n" +
                "lead_list_item_model_user_details_key_customer INTEGER,\n" +
                "lead_list_item_model_prefered_name TEXT,\n" +
                "lead_list_item_model_icloud TEXT,\n" +
                "lead_list_item_model_home_page TEXT,\n" +
                "lead_list_item_model_date_of_hire TEXT,\n" +
                "lead_list_item_model_birthday TEXT,\n" +
                "lead_list_item_model_assistant TEXT,\n" +
                "lead_list_item_model_manager TEXT,\n" +
                "lead_list_item_model_team_member TEXT,\n" +
                "lead_list_item_model_capture_date TEXT,\n" +
                "lead_list_item_model_connect_key TEXT,\n" +
                "lead_list_item_model_is_key_customer INTEGER,\n" +
                "lead_list_item_model_is_target INTEGER,\n" +
                "lead_list_item_model_lead_type INTEGER,\n" +
                "lead_list_item_model_company_customer_id INTEGER,\n" +
                "lead_list_item_model_new_lead INTEGER,\n" +
                "PRIMARY KEY(lead_list_item_model_id, lead_list_item_model_lead_type));");
    }

    /**
     * Takes the previous schema version but runs no statements, so an upgrade keeps this table's
     * layout and rows.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
