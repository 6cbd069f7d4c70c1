/*
 * Describes the catalog_program table and creates it. Most column names are the table name plus a
 * suffix; for example, PROGRAM_I_D_COLUMN is catalog_program_program_id. ADDED_BY_USER_I_D_COLUMN,
 * LAST_MODIFIED_BY_DATE_TIME_COLUMN and PROGRAM_SUFFIX_URL_COLUMN are bare names. The resolvers
 * reach columns only through these constants, so changing one changes the column they use.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CatalogProgramEntityTable {

    private CatalogProgramEntityTable() {
    }

    public static final String NAME = "catalog_program";
    public static final String PROGRAM_I_D_COLUMN = NAME + "_program_id";
    public static final String ADDED_BY_USER_I_D_COLUMN = "added_by_user_id";
    public static final String NAME_COLUMN = NAME + "_name";
    public static final String DESCRIPTION_COLUMN = NAME + "_description";
    public static final String CATALOG_IMAGE_PATH_COLUMN = NAME + "_catalog_image_path";
    public static final String CATALOG_IMAGE_TABLET_PATH_COLUMN = NAME + "_catalog_image_tablet_path";
    /**
     * The value is catalog_program_program_catalog_types, not a name that follows the constant's
     * own name.
     */
    public static final String CATALOG_TYPE_COLUMN = NAME + "_program_catalog_types";
    public static final String ITEMS_COUNT_COLUMN = NAME + "_items_count";
    public static final String LAST_MODIFIED_BY_DATE_TIME_COLUMN = "last_modified_by_date_time";
    public static final String PROGRAM_SUFFIX_URL_COLUMN = "program_suffix_url";

    public static void createTable(SQLiteDatabase sqLiteDatabase) {
         // Declares the ten columns in the order the resolvers use, with the program id as INTEGER
         // PRIMARY KEY. Call only while the table is absent, since a CREATE TABLE without IF NOT
         // EXISTS fails otherwise.
         sqLiteDatabase.execSQL("CREATE TABLE " + NAME + " (" +
                 PROGRAM_I_D_COLUMN + " INTEGER PRIMARY KEY,\n" +
                 ADDED_BY_USER_I_D_COLUMN + " INTEGER,\n" +
                 NAME_COLUMN + " TEXT,\n" +
                 DESCRIPTION_COLUMN + " TEXT,\n" +
                 CATALOG_IMAGE_PATH_COLUMN + " TEXT,\n" +
                 CATALOG_IMAGE_TABLET_PATH_COLUMN + " TEXT,\n" +
                 CATALOG_TYPE_COLUMN + " TEXT,\n" +
                 ITEMS_COUNT_COLUMN + " INTEGER,\n" +
                 LAST_MODIFIED_BY_DATE_TIME_COLUMN + " INTEGER,\n" +
                 PROGRAM_SUFFIX_URL_COLUMN + " TEXT" +
                 ");");
    }

    public static void updateTable(SQLiteDatabase sqLiteDatabase, int oldVersion) {
    }
}
