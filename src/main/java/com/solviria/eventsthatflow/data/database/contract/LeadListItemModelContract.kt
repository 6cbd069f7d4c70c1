/*
 * Defines the lead_list_item_model table, which stores each lead as one flat row. Request holds
 * the table name and CREATE statement, and Column holds every column name. A group of
 * user_details_ columns stores a second set of person fields in the same row, covering ids, names,
 * email, company and a key-customer flag. Rows are keyed by id together with lead type.
 */
package com.solviria.eventsthatflow.data.database.contract

/**
 * Request and Column are objects inside an interface, so their constants are reached as
 * LeadListItemModelContract.Request.CREATE_TABLE or LeadListItemModelContract.Column.ID.
 */
interface LeadListItemModelContract {

    object Request {
        const val TABLE_NAME = "lead_list_item_model"

        /**
         * A new column needs a constant in Column and an entry here placed before the PRIMARY KEY
         * clause, because SQLite requires table constraints after all column definitions. The
         * statement has no IF NOT EXISTS, so running it on a database that already has the table
         * fails.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ID} INTEGER, " +
            "${Column.LEAD_MASTER_ID} INTEGER, " +
            "${Column.EXPERERIENT_BUSINESS_LEAD_ID} INTEGER, " +
            "${Column.LEAD_ID} TEXT, " +
            "${Column.CREATE_DATE} INTEGER, " +
            "${Column.FIRST_NAME} TEXT, " +
            "${Column.LAST_NAME} TEXT, " +
            "${Column.DEGREE} TEXT, " +
            "${Column.EMAIL} TEXT, " +
            "${Column.PHONE} TEXT, " +
            "${Column.FAX} TEXT, " +
            "${Column.COMPANY} TEXT, " +
            "${Column.BUSINESS_NAME} TEXT, " +
            "${Column.TITLE} TEXT, " +
            "${Column.ADDRESS1} TEXT, " +
            "${Column.ADDRESS2} TEXT, " +
            "${Column.CITY} TEXT, " +
            "${Column.STATE} TEXT, " +
            "${Column.ZIP} TEXT, " +
            "${Column.CAPTURED_BY} TEXT, " +
            "${Column.USER_ID} INTEGER, " +
            "${Column.USER_DETAILS_USER_ID} INTEGER, " +
            "${Column.USER_DETAILS_COMPANY_CUSTOMER_ID} INTEGER, " +
            "${Column.USER_DETAILS_SEMINAR_ID} INTEGER, " +
            "${Column.USER_DETAILS_FIRST_NAME} TEXT, " +
            "${Column.USER_DETAILS_LAST_NAME} TEXT, " +
            "${Column.USER_DETAILS_EMAIL} TEXT, " +
            "${Column.USER_DETAILS_ICON_PATH} TEXT, " +
            "${Column.USER_DETAILS_POSITION} TEXT, " +
            "${Column.USER_DETAILS_FULL_NAME} TEXT, " +
            "${Column.USER_DETAILS_COMPANY} TEXT, " +
            "${Column.USER_DETAILS_KEY_CUSTOMER} INTEGER, " +
            "${Column.PREFERED_NAME} TEXT, " +
            "${Column.ICLOUD} TEXT, " +
            "${Column.HOME_PAGE} TEXT, " +
            "${Column.DATE_OF_HIRE} TEXT, " +
            "${Column.BIRTHDAY} TEXT, " +
            "${Column.ASSISTANT} TEXT, " +
            "${Column.MANAGER} TEXT, " +
            "${Column.TEAM_MEMBER} TEXT, " +
            "${Column.CAPTURE_DATE} TEXT, " +
            "${Column.CONNECT_KEY} TEXT, " +
            "${Column.IS_KEY_CUSTOMER} INTEGER, " +
            "${Column.IS_TARGET} INTEGER, " +
            "${Column.LEAD_TYPE} INTEGER, " +
            "${Column.COMPANY_CUSTOMER_ID} INTEGER, " +
            "${Column.NEW_LEAD} INTEGER, " +
            "PRIMARY KEY(${Column.ID}, ${Column.LEAD_TYPE})" +
            ")"


    }

    object Column {
        /**
         * Because the key spans two columns, this id does not alias the rowid the way a lone
         * INTEGER PRIMARY KEY would.
         */
        const val ID = "lead_list_item_model_id"
        const val LEAD_MASTER_ID = "lead_list_item_model_lead_master_id"
        /**
         * The constant's name and its string value are spelled differently. The column is created
         * under the value, so code must go through the constant.
         */
        const val EXPERERIENT_BUSINESS_LEAD_ID =
            "lead_list_item_model_experient_business_lead_id"
        const val LEAD_ID = "lead_list_item_model_lead_id"
        /**
         * CREATE_DATE is INTEGER while CAPTURE_DATE, DATE_OF_HIRE and BIRTHDAY are TEXT. Integers
         * sort numerically, but the text dates sort by their characters.
         */
        const val CREATE_DATE = "lead_list_item_model_create_date"
        const val FIRST_NAME = "lead_list_item_model_first_name"
        const val LAST_NAME = "lead_list_item_model_last_name"
        const val DEGREE = "lead_list_item_model_degree"
        const val EMAIL = "lead_list_item_model_email"
        const val PHONE = "lead_list_item_model_phone"
        const val FAX = "lead_list_item_model_fax"
        const val COMPANY = "lead_list_item_model_company"
        const val BUSINESS_NAME = "lead_list_item_model_business_name"
        const val TITLE = "lead_list_item_model_title"
        const val ADDRESS1 = "lead_list_item_model_address_1"
        const val ADDRESS2 = "lead_list_item_model_address_2"
        const val CITY = "lead_list_item_model_city"
        const val STATE = "lead_list_item_model_state"
        const val ZIP = "lead_list_item_model_zip"
        const val CAPTURED_BY = "lead_list_item_model_captured_by"
        /**
         * USER_ID belongs to the lead row itself and is separate from USER_DETAILS_USER_ID in the
         * user_details_ group. Neither column is part of the key.
         */
        const val USER_ID = "lead_list_item_model_user_id"
        const val USER_DETAILS_USER_ID = "lead_list_item_model_user_details_user_id"
        const val USER_DETAILS_COMPANY_CUSTOMER_ID =
            "lead_list_item_model_user_details_company_customer_id"
        const val USER_DETAILS_SEMINAR_ID = "lead_list_item_model_user_details_seminar_id"
        const val USER_DETAILS_FIRST_NAME = "lead_list_item_model_user_details_first_name"
        const val USER_DETAILS_LAST_NAME = "lead_list_item_model_user_details_last_name"
        const val USER_DETAILS_EMAIL = "lead_list_item_model_user_details_email"
        const val USER_DETAILS_ICON_PATH = "lead_list_item_model_user_details_icon_path"
        const val USER_DETAILS_POSITION = "lead_list_item_model_user_details_position"
        const val USER_DETAILS_FULL_NAME = "lead_list_item_model_user_details_full_name"
        const val USER_DETAILS_COMPANY = "lead_list_item_model_user_details_company"
        const val USER_DETAILS_KEY_CUSTOMER = "lead_list_item_model_user_details_key_customer"
        const val PREFERED_NAME = "lead_list_item_model_prefered_name"
        const val ICLOUD = "lead_list_item_model_icloud"
        const val HOME_PAGE = "lead_list_item_model_home_page"
        const val DATE_OF_HIRE = "lead_list_item_model_date_of_hire"
        const val BIRTHDAY = "lead_list_item_model_birthday"
        const val ASSISTANT = "lead_list_item_model_assistant"
        const val MANAGER = "lead_list_item_model_manager"
        const val TEAM_MEMBER = "lead_list_item_model_team_member"
        const val CAPTURE_DATE = "lead_list_item_model_capture_date"
        const val CONNECT_KEY = "lead_list_item_model_connect_key"
        /**
         * IS_KEY_CUSTOMER and IS_TARGET, like the user_details_ key-customer column, are INTEGER
         * because SQLite has no boolean type.
         */
        const val IS_KEY_CUSTOMER = "lead_list_item_model_is_key_customer"
        const val IS_TARGET = "lead_list_item_model_is_target"
        /**
         * Forms the primary key together with ID. A lead with id 42 can be stored once with lead
         * type 1 and once with type 2, but a second insert of 42 with type 1 breaks the key.
         * Neither column is NOT NULL, and SQLite accepts NULL in such a key, so rows with a null
         * id are never treated as duplicates.
         */
        const val LEAD_TYPE = "lead_list_item_model_lead_type"
        const val COMPANY_CUSTOMER_ID = "lead_list_item_model_company_customer_id"
        const val NEW_LEAD = "lead_list_item_model_new_lead"
    }
}
