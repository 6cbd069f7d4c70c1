/*
 * Holds the table name, its two column names and the SQL that creates the table linking company
 * groups to sponsors, one row per pair.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompanyGroupSponsorRelationEntityTable {

    public static final String NAME = "company_group_sponsor_relation";

    public static final String GROUP_ID_COLUMN = "company_group_sponsor_relation_group_id";
    public static final String SPONSOR_ID_COLUMN = "company_group_sponsor_relation_sponsor_id";

    private CompanyGroupSponsorRelationEntityTable() {
    }

    public static void createTable(final SQLiteDatabase db) {
        // The composite primary key makes each group and sponsor pair unique, which the put
        // resolver's two-column WHERE depends on.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                GROUP_ID_COLUMN + " INTEGER,\n" +
                SPONSOR_ID_COLUMN + " INTEGER,\n" +
                "PRIMARY KEY(" + GROUP_ID_COLUMN + ", " + SPONSOR_ID_COLUMN + ")" +
                ");"
        );
    }

    public static void updateTable(final SQLiteDatabase db, final int oldVersion) {

    }

}
