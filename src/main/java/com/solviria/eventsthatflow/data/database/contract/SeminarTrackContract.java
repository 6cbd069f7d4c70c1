/*
 * Holds the SQLite seminar_tracks table of track id, name and colour, and the column names its
 * CREATE TABLE statement uses.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface SeminarTrackContract
{
    /**
     * ID has no PRIMARY KEY or UNIQUE constraint, so inserting the same track id twice yields two
     * rows.
     */
    interface Request
    {
        // Table name
        String TABLE_NAME = "seminar_tracks";

        // Create Table command
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
                + " ("
                + SeminarTrackContract.Column.ID + " INTEGER, "
                + SeminarTrackContract.Column.NAME + " TEXT, "
                + SeminarTrackContract.Column.COLOR + " INTEGER"
                + ")";
    }

    interface Column
    {
        String ID = "seminar_track_seminar_track_id";
        String NAME = "seminar_track_name";
        String COLOR = "seminar_track_color";
    }
}
