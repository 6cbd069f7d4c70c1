/*
 * Declares the SQLite schema of one user profile table as string constants. Request holds the
 * table name and the CREATE TABLE statement, and Column holds every column name that statement
 * uses. The statement is built entirely from Column constants, so the same constants serve both
 * for creating the table and for reading or writing its columns. Every column name carries the
 * current_user_profile_ prefix, which keeps it distinct from columns of other tables, such as
 * those starting with activity_.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface UserProfileContract {

    /**
     * Both members are compile-time constant strings, so CREATE_TABLE is fixed at compile time and
     * always agrees with the Column values below.
     */
    interface Request {

        /**
         * Refers to TABLE_NAME through the qualified name Request.TABLE_NAME because it is
         * declared further down. A bare simple name would be an illegal forward reference, while
         * the qualified one is inlined as a constant and yields CREATE TABLE user_profile (...).
         * USER_ID is an INTEGER PRIMARY KEY, so SQLite uses it as the row id, and a plain insert
         * of a second row with the same id fails. KEY_CUSTOMER and USER_MANAGER_OF_ANOTHER_USER
         * are the only other INTEGER columns; everything else, dates included, is stored as TEXT.
         */
        String CREATE_TABLE = "CREATE TABLE " + Request.TABLE_NAME + " (" +
                Column.USER_ID + " INTEGER PRIMARY KEY," +
                Column.USER_ROLE + " TEXT, " +
                Column.KEY_CUSTOMER + " INTEGER, " +
                Column.LOGIN + " TEXT, " +
                Column.PREFIX + " TEXT, " +
                Column.FIRST_NAME + " TEXT, " +
                Column.MIDDLE_NAME + " TEXT, " +
                Column.LAST_NAME + " TEXT, " +
                Column.SUFFIX + " TEXT, " +
                Column.PREFERRED_NICKNAME + " TEXT, " +
                Column.GENDER + " TEXT, " +
                Column.BIRTHDAY + " TEXT, " +
                Column.EMAIL + " TEXT, " +
                Column.CREATED_DATE + " TEXT, " +
                Column.LAST_MODIFIED_BY_DATE_TIME + " TEXT, " +
                Column.ICON_PATH + " TEXT, " +
                Column.BIOGRAPHY + " TEXT, " +
                Column.POSITION + " TEXT, " +
                Column.PHONE + " TEXT, " +
                Column.PHONE_EXTENSION + " TEXT, " +
                Column.MOBILE_PHONE + " TEXT, " +
                Column.DIVISION + " TEXT, " +
                Column.BRAND + " TEXT, " +
                Column.DISTRICT + " TEXT, " +
                Column.REGION + " TEXT, " +
                Column.TERRITORY + " TEXT, " +
                Column.DEPARTMENT + " TEXT, " +
                Column.OFFICE + " TEXT, " +
                Column.ZIP_CODE + " TEXT, " +
                Column.COMPANY + " TEXT, " +
                Column.COMPANY_COUNTRY + " TEXT, " +
                Column.ADDRESS + " TEXT, " +
                Column.ADDRESS_2 + " TEXT, " +
                Column.CITY + " TEXT, " +
                Column.STATE + " TEXT, " +
                Column.FOREIGN_ID + " TEXT, " +
                Column.LOCATION_NAME + " TEXT, " +
                Column.COUNTRY_ID + " TEXT, " +
                Column.COUNTRY_NAME + " TEXT, " +
                Column.USER_DIETARY_RESTRICTIONS + " TEXT, " +
                Column.CUSTOM_FIELDS + " TEXT, " +
                Column.YEARS_WITH_COMPANY + " TEXT, " +
                Column.DATE_OF_HIRE + " TEXT, " +
                Column.ASSISTANT + " TEXT, " +
                Column.JOB_ROLE_ID + " TEXT, " +
                Column.JOB_ROLE_NAME + " TEXT, " +
                Column.MANAGER_NAME + " TEXT, " +
                Column.MANAGER_USER_ID + " TEXT, " +
                Column.COMPANY_ISOLATION_TOKEN + " TEXT, " +
                Column.USER_MANAGER_OF_ANOTHER_USER + " INTEGER)";

        /**
         * Changing this value changes the name CREATE_TABLE gives to newly created tables; a table
         * that already exists in a database keeps the name it was created with.
         */
        String TABLE_NAME = "user_profile";
    }

    /**
     * Column names shared by the DDL above and by any code that reads or writes this table.
     * Editing a value renames the column only in newly created tables, so an existing database
     * would have no column under the new name.
     */
    interface Column {
        String USER_ID = "current_user_profile_user_id";
        String USER_ROLE = "current_user_profile_user_role";
        String KEY_CUSTOMER = "current_user_profile_key_customer";
        String LOGIN = "current_user_profile_login";
        String PREFIX = "current_user_profile_prefix";
        String FIRST_NAME = "current_user_profile_first_name";
        String MIDDLE_NAME = "current_user_profile_middle_name";
        String LAST_NAME = "current_user_profile_last_name";
        String SUFFIX = "current_user_profile_suffix";
        String PREFERRED_NICKNAME = "current_user_profile_preferred_nickname";
        String GENDER = "current_user_profile_gender";
        String BIRTHDAY = "current_user_profile_birthday";
        String EMAIL = "current_user_profile_email";
        String CREATED_DATE = "current_user_profile_created_date";
        String LAST_MODIFIED_BY_DATE_TIME = "current_user_profile_last_modified_by_date_time";
        String ICON_PATH = "current_user_profile_icon_path";
        String BIOGRAPHY = "current_user_profile_biography";
        String POSITION = "current_user_profile_position";
        String PHONE = "current_user_profile_phone";
        String PHONE_EXTENSION = "current_user_profile_phone_extension";
        String MOBILE_PHONE = "current_user_profile_mobile_phone";
        String DIVISION = "current_user_profile_division";
        String BRAND = "current_user_profile_brand";
        String DISTRICT = "current_user_profile_district";
        String REGION = "current_user_profile_region";
        String TERRITORY = "current_user_profile_territory";
        String DEPARTMENT = "current_user_profile_department";
        String OFFICE = "current_user_profile_office";
        String ZIP_CODE = "current_user_profile_zip_code";
        String COMPANY = "current_user_profile_company";
        String COMPANY_COUNTRY = "current_user_profile_company_country";
        String ADDRESS = "current_user_profile_address";
        /**
         * The stored name is address2, with no underscore before the 2, unlike the constant's own
         * name.
         */
        String ADDRESS_2 = "current_user_profile_address2";
        String CITY = "current_user_profile_city";
        String STATE = "current_user_profile_state";
        String FOREIGN_ID = "current_user_profile_foreign_id";
        String LOCATION_NAME = "current_user_profile_location_name";
        String COUNTRY_ID = "current_user_profile_country_id";
        String COUNTRY_NAME = "current_user_profile_country_name";
        String USER_DIETARY_RESTRICTIONS = "current_user_profile_user_dietary_restrictions";
        String CUSTOM_FIELDS = "current_user_profile_custom_fields";
        String YEARS_WITH_COMPANY = "current_user_profile_years_with_company";
        String DATE_OF_HIRE = "current_user_profile_date_of_hire";
        String ASSISTANT = "current_user_profile_assistant";
        String JOB_ROLE_ID = "current_user_profile_job_role_id";
        String JOB_ROLE_NAME = "current_user_profile_job_role_name";
        String MANAGER_NAME = "current_user_profile_manager_name";
        String MANAGER_USER_ID = "current_user_profile_manager_user_id";
        String COMPANY_ISOLATION_TOKEN = "current_user_profile_company_isolation_token";
        String USER_MANAGER_OF_ANOTHER_USER = "current_user_profile_user_manager_of_another_user";
    }

}
