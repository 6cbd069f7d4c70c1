/*
 * Holds the SQLite table for short modality records: its name, its CREATE TABLE statement and the
 * four column names that statement is built from.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface ModalityShortInfoContract {
    /**
     * The id is INTEGER PRIMARY KEY, so a plain insert of a second row with the same id fails on
     * the key constraint. TYPE_ICON is stored as an integer, while OPEN_MODALITY is text.
     */
    interface Request
    {
        // Table name
        String TABLE_NAME =  "modality_short_info";

        // Create Table command
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
                + " ("
                + ModalityShortInfoContract.Column.ID + " INTEGER PRIMARY KEY,"
                + ModalityShortInfoContract.Column.NAME + " TEXT, "
                + ModalityShortInfoContract.Column.OPEN_MODALITY + " TEXT, "
                + ModalityShortInfoContract.Column.TYPE_ICON + " INTEGER"
                + ")";
    }

    interface Column
    {
        String ID = "modality_short_info_id";
        String NAME = "modality_short_info_name";
        String OPEN_MODALITY = "modality_short_info_open_modality";
        String TYPE_ICON = "modality_short_info_type_icon";
    }
}
