/*
 * Holds the table and column names for the draft-to-creator-team link table, and creates that
 * table with a composite primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("PMD")
public final class RoomReservationDraftCreatorTeamsEntityTable {
    public static final String NAME = "room_reservation_draft_creator_teams";

    public static final String ROOM_RESERVATION_DRAFT_I_D_COLUMN = "room_reservation_draft_id";

    public static final String CREATOR_TEAM_ITEM_VALUE_COLUMN = "creator_team_item_value";

    private RoomReservationDraftCreatorTeamsEntityTable() {
        // No instances
    }

    public static void createTable(SQLiteDatabase db) {
        String query;

        // The SQL spells the names out instead of using the constants above, so renaming a
        // constant means editing this text too.
        query = "CREATE TABLE room_reservation_draft_creator_teams (room_reservation_draft_id INTEGER,";
        query += "\ncreator_team_item_value INTEGER,";
        // The composite key lets one draft link to many teams while rejecting a repeated pair of
        // draft and team.
        query += "\nPRIMARY KEY(room_reservation_draft_id, creator_team_item_value));";

        db.execSQL(query);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
