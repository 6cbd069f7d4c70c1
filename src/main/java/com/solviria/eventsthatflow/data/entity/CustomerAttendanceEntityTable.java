/*
 * Holds the schema of the customer_attendance table: its name, its 22 column names and the SQL
 * that creates it. The CustomerAttendanceEntity resolvers build their queries and read cursors
 * through these constants. The names here, the CREATE TABLE statement and the resolvers agree only
 * as long as all of them use the same constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CustomerAttendanceEntityTable {
    public static final String NAME = "customer_attendance";

    /**
     * Every column name starts with the table name; for example, FIRST_NAME_COLUMN resolves to
     * customer_attendance_first_name and cannot clash with a same-named column of another table in
     * a join.
     */
    public static final String COMPANY_CUSTOMER_I_D_COLUMN = NAME + "_company_customer_id";
    /**
     * Resolves to customer_attendance_user_Id; SQLite compares column names without regard to
     * case, so queries that spell it in another case still find it.
     */
    public static final String USER_ID_COLUMN = NAME + "_user_Id";
    public static final String PREFIX_COLUMN = NAME + "_prefix";
    public static final String FIRST_NAME_COLUMN = NAME + "_first_name";
    public static final String LAST_NAME_COLUMN = NAME + "_last_name";
    public static final String FULL_NAME_COLUMN = NAME + "_full_name";
    public static final String TITLE_COLUMN = NAME + "_title";
    public static final String AFFILIATION_COLUMN = NAME + "_affiliation";
    public static final String DEPARTMENT_COLUMN = NAME + "_department";
    public static final String ICON_PATH_COLUMN = NAME + "_icon_path";
    public static final String EMAIL_COLUMN = NAME + "_email";
    public static final String AFFILIATION_ADDRESS_1_COLUMN = NAME + "_affiliation_address_1";
    public static final String AFFILIATION_ADDRESS_2_COLUMN = NAME + "_affiliation_address_2";
    public static final String COUNTRY_COLUMN = NAME + "_country";
    public static final String CITY_COLUMN = NAME + "_city";
    public static final String STATE_COLUMN = NAME + "_state";
    public static final String ZIP_COLUMN = NAME + "_zip";
    public static final String PHONE_COLUMN = NAME + "_phone";
    public static final String BIOGRAPHY_COLUMN = NAME + "_biography";
    public static final String LAST_MODIFIED_DATE_TIME_COLUMN = NAME + "_last_modified_date_time";
    public static final String LAST_ENGAGED_DATE_UTC_COLUMN = NAME + "_last_engaged_date_utc";
    public static final String ATTENDANCE_STATUS_COLUMN = NAME + "_attendance_status";

    /**
     * The private constructor keeps the class from being instantiated; it carries only static
     * members.
     */
    private CustomerAttendanceEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // Declares user id as INTEGER PRIMARY KEY, making it SQLite's rowid alias. Every other
        // column is nullable with no default, and the company customer id is a plain INTEGER.
        String sql = "CREATE TABLE " + NAME + " (" +
                COMPANY_CUSTOMER_I_D_COLUMN + " INTEGER,\n" +
                USER_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                PREFIX_COLUMN + " TEXT,\n" +
                FIRST_NAME_COLUMN + " TEXT,\n" +
                LAST_NAME_COLUMN + " TEXT,\n" +
                FULL_NAME_COLUMN + " TEXT,\n" +
                TITLE_COLUMN + " TEXT,\n" +
                AFFILIATION_COLUMN + " TEXT,\n" +
                DEPARTMENT_COLUMN + " TEXT,\n" +
                ICON_PATH_COLUMN + " TEXT,\n" +
                EMAIL_COLUMN + " TEXT,\n" +
                AFFILIATION_ADDRESS_1_COLUMN + " TEXT,\n" +
                AFFILIATION_ADDRESS_2_COLUMN + " TEXT,\n" +
                COUNTRY_COLUMN + " TEXT,\n" +
                CITY_COLUMN + " TEXT,\n" +
                STATE_COLUMN + " TEXT,\n" +
                ZIP_COLUMN + " TEXT,\n" +
                PHONE_COLUMN + " TEXT,\n" +
                BIOGRAPHY_COLUMN + " TEXT,\n" +
                LAST_MODIFIED_DATE_TIME_COLUMN + " TEXT,\n" +
                LAST_ENGAGED_DATE_UTC_COLUMN + " TEXT,\n" +
                ATTENDANCE_STATUS_COLUMN + " TEXT" +
                ");";
        // The statement has no IF NOT EXISTS, so running it when the table already exists raises
        // an SQLException; it must run only when the table is absent.
        db.execSQL(sql);
    }

    /**
     * Makes no change for any oldVersion, so an existing table keeps the schema it was created
     * with even after the columns above are edited.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
