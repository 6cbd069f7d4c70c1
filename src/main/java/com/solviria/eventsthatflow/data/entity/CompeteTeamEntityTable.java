/*
 * Defines the compete_team table name, its column names and the SQL that creates it, all shared by
 * the compete-team put, get and delete resolvers.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CompeteTeamEntityTable {

    private CompeteTeamEntityTable() {
        // No instances
    }

    public static final String NAME = "compete_team";

    public static final String SEMINAR_I_D_COLUMN = "compete_team_seminar_id";

    public static final String TEAM_I_D_COLUMN = "compete_team_id";

    public static final String TEAM_NAME_COLUMN = "compete_team_name";

    public static final String MOTTO_COLUMN = "compete_team_motto";

    public static final String TEAM_ORDINAL_COLUMN = "compete_team_ordinal";

    public static final String RESPONSIBLE_USER_I_D_COLUMN = "compete_team_responsible_user_id";

    public static final String COMPETE_ICON_COLUMN = "compete_team_compete_icon";

    public static void createTable(SQLiteDatabase db) {
        // Team id is the INTEGER PRIMARY KEY, an alias of SQLite's rowid, so ids are unique and a
        // NULL id on insert gets the next row id. Seminar id is a plain column, so many teams can
        // share one seminar. The statement fails if the table already exists.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + SEMINAR_I_D_COLUMN + " INTEGER,\n"
                + TEAM_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                + TEAM_NAME_COLUMN + " TEXT,\n"
                + MOTTO_COLUMN + " TEXT,\n"
                + TEAM_ORDINAL_COLUMN + " INTEGER,\n"
                + RESPONSIBLE_USER_I_D_COLUMN + " INTEGER,\n"
                + COMPETE_ICON_COLUMN + " TEXT"
                + ");"
        );
    }

    /**
     * Makes no change for any oldVersion, so the table keeps the shape that createTable gave it.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
