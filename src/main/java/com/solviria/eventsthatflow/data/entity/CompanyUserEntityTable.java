/*
 * Holds the company_user table's name and its sixteen column names, which the user put, get and
 * delete resolvers use, and creates the table. Unlike the sponsor and team tables, it has no
 * single-column key. user_id and email together form the primary key, which is why the other user
 * classes match rows on both.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanyUserEntityTable {

    public static final String NAME = "company_user";
    public static final String DISTRICT_I_D_COLUMN = "district_id";
    public static final String REGION_I_D_COLUMN = "region_id";
    public static final String TERRITORY_I_D_COLUMN = "territory_id";
    public static final String BRAND_I_D_COLUMN = "brand_id";
    public static final String DIVISION_I_D_COLUMN = "division_id";
    public static final String JOB_I_D_COLUMN = "job_id";
    public static final String DEPARTMENT_I_D_COLUMN = "department_id";
    public static final String COUNTRY_COLUMN = "country";
    public static final String USER_I_D_COLUMN = "user_id";
    public static final String FIRST_NAME_COLUMN = "first_name";
    public static final String LAST_NAME_COLUMN = "last_name";
    public static final String EMAIL_COLUMN = "email";
    public static final String ICON_PATH_COLUMN = "icon_path";
    public static final String POSITION_COLUMN = "position";
    public static final String COMPANY_COLUMN = "company";
    public static final String FULL_NAME_COLUMN = "full_name";

    /**
     * The private constructor keeps this class of constants and helpers from being instantiated.
     */
    private CompanyUserEntityTable() {
    }

    /**
     * Runs a plain CREATE TABLE without IF NOT EXISTS, so it fails if the table already exists.
     * The trailing PRIMARY KEY(user_id, email) clause makes each pair of non-null values unique.
     * Because user_id is not declared INTEGER PRIMARY KEY on its own, SQLite does not assign it
     * automatically.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" +
                DISTRICT_I_D_COLUMN + " INTEGER," + "\n" +
                REGION_I_D_COLUMN + " INTEGER," + "\n" +
                TERRITORY_I_D_COLUMN + " INTEGER," + "\n" +
                BRAND_I_D_COLUMN + " INTEGER," + "\n" +
                DIVISION_I_D_COLUMN + " INTEGER," + "\n" +
                JOB_I_D_COLUMN + " INTEGER," + "\n" +
                DEPARTMENT_I_D_COLUMN + " INTEGER," + "\n" +
                COUNTRY_COLUMN + " TEXT," + "\n" +
                USER_I_D_COLUMN + " INTEGER," + "\n" +
                FIRST_NAME_COLUMN + " TEXT," + "\n" +
                LAST_NAME_COLUMN + " TEXT," + "\n" +
                EMAIL_COLUMN + " TEXT," + "\n" +
                ICON_PATH_COLUMN + " TEXT," + "\n" +
                POSITION_COLUMN + " TEXT," + "\n" +
                COMPANY_COLUMN + " TEXT," + "\n" +
                FULL_NAME_COLUMN + " TEXT," + "\n" +
                "PRIMARY KEY(" + USER_I_D_COLUMN + ", " + EMAIL_COLUMN + ")" +
                ");");
    }

    public static void updateTable(SQLiteDatabase db, int version) {
    }
}
