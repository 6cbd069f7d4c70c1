/*
 * Names the user_team_relation table and its three columns, and creates the table. Each row links
 * one user id to one team id under its own integer key.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarUserTeamRelationEntityTable {

    private SeminarUserTeamRelationEntityTable() {
    }

    public static final String NAME = "user_team_relation";

    public static final String ID_COLUMN = "seminar_user_team_relation_id";

    public static final String USER_ID_COLUMN = "seminar_user_team_relation_user_id";

    public static final String TEAM_ID_COLUMN = "seminar_user_team_relation_team_id";

    public static void createTable(final SQLiteDatabase db) {
        // Only the id is a key. The user and team columns carry no uniqueness or foreign-key
        // constraint, so the same user and team pair can be stored in several rows.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                USER_ID_COLUMN + " INTEGER,\n" +
                TEAM_ID_COLUMN + " INTEGER);");
    }

    public static void updateTable(final SQLiteDatabase db, final int versionCode) {

    }
}
