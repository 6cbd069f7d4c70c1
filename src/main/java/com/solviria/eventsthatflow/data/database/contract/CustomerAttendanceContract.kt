/*
 * Defines the customer_attendance table, with the names in Column and the CREATE TABLE statement
 * in Request. Both are reached through companion objects, so callers write
 * CustomerAttendanceContract.Column.EMAIL and similar. The table keeps one row per user id, which
 * is the primary key, while the company customer id is an ordinary column. The contact, address,
 * biography and date fields are all stored as TEXT.
 */
package com.solviria.eventsthatflow.data.database.contract

interface CustomerAttendanceContract {

    interface Request {
        companion object {
            const val TABLE_NAME = "customer_attendance"
            const val CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                    Column.COMPANY_CUSTOMER_ID + " INTEGER, " +
                    Column.USER_ID + " INTEGER PRIMARY KEY, " +
                    Column.PREFIX + " TEXT, " +
                    Column.FIRST_NAME + " TEXT, " +
                    Column.LAST_NAME + " TEXT, " +
                    Column.FULL_NAME + " TEXT, " +
                    Column.TITLE + " TEXT, " +
                    Column.AFFILIATION + " TEXT, " +
                    Column.DEPARTMENT + " TEXT, " +
                    Column.ICON_PATH + " TEXT, " +
                    Column.EMAIL + " TEXT, " +
                    Column.AFFILIATION_ADDRESS_1 + " TEXT, " +
                    Column.AFFILIATION_ADDRESS_2 + " TEXT, " +
                    Column.COUNTRY + " TEXT, " +
                    Column.CITY + " TEXT, " +
                    Column.STATE + " TEXT, " +
                    Column.ZIP + " TEXT, " +
                    Column.PHONE + " TEXT, " +
                    Column.BIOGRAPHY + " TEXT, " +
                    Column.LAST_MODIFIED_DATE_TIME + " TEXT, " +
                    Column.LAST_ENGAGED_DATE_UTC + " TEXT, " +
                    Column.ATTENDANCE_STATUS + " TEXT" +
                    ")"
        }
    }

    interface Column {
        companion object {
            const val COMPANY_CUSTOMER_ID = "customer_attendance_company_customer_id"
            /**
             * Use this constant rather than retyping the name, since its casing differs from the
             * other column names.
             */
            const val USER_ID = "customer_attendance_user_Id"
            const val PREFIX = "customer_attendance_prefix"
            const val FIRST_NAME = "customer_attendance_first_name"
            const val LAST_NAME = "customer_attendance_last_name"
            const val FULL_NAME = "customer_attendance_full_name"
            const val TITLE = "customer_attendance_title"
            const val AFFILIATION = "customer_attendance_affiliation"
            const val DEPARTMENT = "customer_attendance_department"
            const val ICON_PATH = "customer_attendance_icon_path"
            const val EMAIL = "customer_attendance_email"
            const val AFFILIATION_ADDRESS_1 = "customer_attendance_affiliation_address_1"
            const val AFFILIATION_ADDRESS_2 = "customer_attendance_affiliation_address_2"
            const val COUNTRY = "customer_attendance_country"
            const val CITY = "customer_attendance_city"
            const val STATE = "customer_attendance_state"
            const val ZIP = "customer_attendance_zip"
            const val PHONE = "customer_attendance_phone"
            const val BIOGRAPHY = "customer_attendance_biography"
            const val LAST_MODIFIED_DATE_TIME = "customer_attendance_last_modified_date_time"
            const val LAST_ENGAGED_DATE_UTC = "customer_attendance_last_engaged_date_utc"
            const val ATTENDANCE_STATUS = "customer_attendance_attendance_status"
        }
    }

}
