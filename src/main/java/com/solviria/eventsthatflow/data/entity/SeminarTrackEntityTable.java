/*
 * Holds the seminar_tracks table and column names and creates the table. The track resolvers use
 * these same names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarTrackEntityTable {
    private SeminarTrackEntityTable() {
    }

    public static final String NAME = "seminar_tracks";

    public static final String ID_COLUMN = "seminar_track_seminar_track_id";

    public static final String NAME_COLUMN = "seminar_track_name";

    public static final String COLOR_COLUMN = "seminar_track_color";

    public static void createTable(SQLiteDatabase db) {
        // Each column except the last ends in a comma. The result is CREATE TABLE seminar_tracks
        // (seminar_track_seminar_track_id INTEGER PRIMARY KEY, seminar_track_name TEXT,
        // seminar_track_color TEXT); which fails if the table already exists.
        String sqlCmd = "";
        // 1 Id
        sqlCmd += ID_COLUMN + " INTEGER PRIMARY KEY,\n";

        // 2 Name
        sqlCmd += NAME_COLUMN + " TEXT,\n";

        // 3 Color
        sqlCmd += COLOR_COLUMN + " TEXT";

        db.execSQL("CREATE TABLE " + NAME + " (" + sqlCmd + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
