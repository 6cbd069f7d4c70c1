/*
 * Sets out the SQLite table of user-to-user connections: an auto-incremented row id and the two
 * user-id columns.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface SeminarUserConnectionContract {
    /**
     * The UNIQUE pair with ON CONFLICT REPLACE turns a repeat insert of the same (user, connected
     * user) into a delete of the old row plus a new row with a fresh AUTOINCREMENT id. The pairs
     * (1, 2) and (2, 1) are distinct, so both can exist.
     */
    interface Request
    {
        // Table name
        String TABLE_NAME = "seminar_user_connection";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+
                        "," +
                        Column.USER_ID + " INTEGER"+
                        ", " +
                        Column.CONNECTED_USER_ID + " INTEGER"+
                        ", UNIQUE (" + Column.USER_ID + "," + Column.CONNECTED_USER_ID + ") ON CONFLICT REPLACE"+
                        ")";
    }

    interface Column
    {
        String ID = "seminar_user_connection_id";
        String USER_ID = "seminar_user_connection_user_id";
        String CONNECTED_USER_ID = "seminar_user_connection_connected_user_id";
    }
}
