/*
 * Names the skill percent share table and its four columns and creates it; the put, get and delete
 * resolvers all build their SQL from these constants. updateTable takes the old schema version and
 * leaves the table unchanged.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SkillPercentShareEntityTable {

    public static final String NAME = "skill_percent_share";

    public static final String SKILL_ID_COLUMN = "skill_percent_share_skill_id";

    public static final String NAME_COLUMN = "skill_percent_share_name";

    public static final String PERCENT_SHARE_COLUMN = "skill_percent_share_percent_share";

    public static final String IS_BOLD_COLUMN = "skill_percent_share_is_bold";

    private SkillPercentShareEntityTable() {
        // No instance.
    }

    public static void createTable(SQLiteDatabase sqLiteDatabase) {
        // The skill id is an INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and a row
        // inserted with a null id gets one assigned. The bold flag is kept as an INTEGER.
        sqLiteDatabase.execSQL("CREATE TABLE " + NAME + " ("
                + SKILL_ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + PERCENT_SHARE_COLUMN + " REAL,\n"
                + IS_BOLD_COLUMN + " INTEGER"
                + ");");
    }

    public static void updateTable(SQLiteDatabase sqLiteDatabase, int oldVersion) {
    }
}
