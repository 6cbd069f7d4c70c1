/*
 * Declares the scoreboard_users table name, its two column names and the statement that creates
 * the table.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ScoreboardUsersEntityTable {

    // This class is not instantiable
    private ScoreboardUsersEntityTable() {
    }

    public static final String NAME = "scoreboard_users";
    public static final String ID_COLUMN = "users_scoreboard_id";
    public static final String RESTRICTION_MESSAGE_COLUMN = "users_scoreboard_restriction_message";

    /**
     * The ID column is an INTEGER PRIMARY KEY, so each ID appears once, and an insert with a null
     * ID gets an ID assigned by SQLite.
     */
    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " + NAME + " (" +
                ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                RESTRICTION_MESSAGE_COLUMN + " TEXT" +
                ");";
        db.execSQL(builder);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
