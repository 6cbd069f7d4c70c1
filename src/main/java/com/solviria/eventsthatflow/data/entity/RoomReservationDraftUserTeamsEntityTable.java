/*
 * Holds the table and column names for the draft-to-user-team link table, and creates it with a
 * composite primary key of draft id and team value.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("PMD")
public final class RoomReservationDraftUserTeamsEntityTable {
    /**
     * This table name ends in _contract, unlike the creator-team table, and createTable repeats
     * exactly this name.
     */
    public static final String NAME = "room_reservation_draft_user_teams_contract";

    public static final String ROOM_RESERVATION_DRAFT_I_D_COLUMN = "room_reservation_draft_id";

    public static final String USER_TEAM_ITEM_VALUE_COLUMN = "user_team_item_value";

    private RoomReservationDraftUserTeamsEntityTable() {
        // No instances
    }

    public static void createTable(SQLiteDatabase db) {
        String query;

        query = "CREATE TABLE room_reservation_draft_user_teams_contract (room_reservation_draft_id INTEGER,";
        query += "\nuser_team_item_value INTEGER,";
        // The composite key allows many teams per draft but rejects inserting the same draft and
        // team pair twice.
        query += "\nPRIMARY KEY(room_reservation_draft_id, user_team_item_value));";

        db.execSQL(query);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
