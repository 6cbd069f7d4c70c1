/*
 * Defines the catalog_category table: its name, three column names built from it
 * (catalog_category_id, catalog_category_ordinal, catalog_category_name), and the statement that
 * creates it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CatalogCategoryEntityTable {

    private CatalogCategoryEntityTable() {
    }

    public static final String NAME = "catalog_category";
    public static final String CATALOG_CATEGORY_ID_COLUMN = NAME + "_id";
    public static final String ORDINAL_COLUMN = NAME + "_ordinal";
    public static final String NAME_COLUMN = NAME + "_name";

    public static void createTable(SQLiteDatabase sqLiteDatabase) {
         // The id column is INTEGER PRIMARY KEY, so SQLite uses it as the rowid; the statement
         // fails if the table already exists.
         sqLiteDatabase.execSQL("CREATE TABLE " + NAME + " (" +
                 CATALOG_CATEGORY_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                 ORDINAL_COLUMN + " INTEGER,\n" +
                 NAME_COLUMN + " TEXT" +
                 ");");
    }

    public static void updateTable(SQLiteDatabase sqLiteDatabase, int oldVersion) {
    }
}
