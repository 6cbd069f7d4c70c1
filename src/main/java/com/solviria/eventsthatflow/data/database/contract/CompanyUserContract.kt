/*
 * Defines the SQLite schema for the company_user table: Column holds the column-name strings and
 * Request builds the CREATE TABLE statement from them, so the two must change together. The
 * statement declares sixteen columns plus a composite primary key over user id and email. Because
 * of that key, the same user id may appear in several rows as long as the email differs.
 */
package com.solviria.eventsthatflow.data.database.contract

interface CompanyUserContract {
    interface Request {
        companion object {
            const val TABLE_NAME = "company_user"
            /**
             * This is a plain val rather than const, so the string is built when the companion
             * object is initialized instead of being inlined at each use. Every column fragment
             * ends in a comma because the PRIMARY KEY clause always follows the last column.
             */
            val CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+" ("+
                    Column.DISTRICT_ID + " INTEGER," +
                    Column.REGION_ID + " INTEGER," +
                    Column.TERRITORY_ID + " INTEGER," +
                    Column.BRAND_ID + " INTEGER," +
                    Column.DIVISION_ID + " INTEGER," +
                    Column.JOB_ID + " INTEGER," +
                    Column.DEPARTMENT_ID + " INTEGER," +
                    Column.COUNTRY + " TEXT," +
                    Column.USER_ID + " INTEGER," +
                    Column.FIRST_NAME + " TEXT," +
                    Column.LAST_NAME + " TEXT," +
                    Column.EMAIL + " TEXT," +
                    Column.ICON_PATH + " TEXT," +
                    Column.POSITION + " TEXT," +
                    Column.COMPANY + " TEXT," +
                    Column.FULL_NAME + " TEXT," +
            "PRIMARY KEY("+Column.USER_ID+", "+Column.EMAIL+")" +
                    ")"
        }
    }
    interface Column {
        companion object {
            const val DISTRICT_ID = "district_id"
            const val REGION_ID = "region_id"
            const val TERRITORY_ID = "territory_id"
            const val BRAND_ID = "brand_id"
            const val DIVISION_ID = "division_id"
            const val JOB_ID = "job_id"
            const val DEPARTMENT_ID = "department_id"
            const val COUNTRY = "country"
            const val USER_ID = "user_id"
            const val FIRST_NAME = "first_name"
            const val LAST_NAME = "last_name"
            const val EMAIL = "email"
            const val ICON_PATH = "icon_path"
            const val POSITION = "position"
            const val COMPANY = "company"
            const val FULL_NAME = "full_name"
        }
    }
}
