/*
 * Defines the company_groups table name, its four column names, and the statements that create and
 * upgrade the table. The group resolvers build their queries from these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanyGroupEntityTable {

    private CompanyGroupEntityTable() { }

    /**
     * Table name within database
     */
    public static final String NAME = "company_groups";

    public static final String SPONSOR_GROUP_ID_COLUMN = "company_group_id";

    public static final String NAME_COLUMN = "company_group_name";

    public static final String DESCRIPTION_COLUMN = "company_group_description";

    /**
     * The stored name is camel-cased, company_group_imageUrl, unlike the other columns.
     */
    public static final String IMAGE_URL_COLUMN = "company_group_imageUrl";

    public static void createTable(SQLiteDatabase db) {
        // Has no IF NOT EXISTS clause, so it must only run on a database that lacks this table.
        db.execSQL("CREATE TABLE " + NAME  + " ("
                + SPONSOR_GROUP_ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + DESCRIPTION_COLUMN + " TEXT,\n"
                + IMAGE_URL_COLUMN + " TEXT);"
        );
    }

    /**
     * Changes nothing for any oldVersion.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion)
    {
    }
}
