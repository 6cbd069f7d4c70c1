/*
 * Defines the seminar modalities table: its name, the column name strings shared with the get, put
 * and delete resolvers, and the CREATE TABLE statement.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarModalityEntityTable {

    private SeminarModalityEntityTable() {
    }

    public static final String NAME = "seminar_modalities";

    /**
     * The INTEGER PRIMARY KEY column. Both the delete query and the update query select rows by
     * it.
     */
    public static final String ID_COLUMN = "seminar_modality_id";

    public static final String ORDINAL_COLUMN = "seminar_modality_ordinal";

    public static final String MODALITY_ENTITY_ID_COLUMN = "seminar_modality_modality_entity_id";

    public static final String NAME_COLUMN = "seminar_modality_name";

    public static final String PIN_COLUMN = "seminar_modality_pin";

    public static final String QR_CODE_COLUMN = "seminar_modality_qr_code";

    public static final String SHORT_INFO_ID_COLUMN = "seminar_modality_short_info_id";

    public static final String RELEASE_DATE_U_T_C_COLUMN = "seminar_modality_release_date";

    public static final String IS_MATERIAL_DOWNLOADED_COLUMN = "seminar_modality_is_material_downloaded";

    /**
     * Runs a bare CREATE TABLE, so it throws if the table already exists. The types mirror the
     * resolvers: INTEGER for ids, ordinal, short info id, release date and the download flag, and
     * TEXT for name, pin and QR code.
     */
    public static void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + SeminarModalityEntityTable.NAME + " ("
                        + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                        + ORDINAL_COLUMN + " INTEGER,\n"
                        + MODALITY_ENTITY_ID_COLUMN + " INTEGER,\n"
                        + NAME_COLUMN + " TEXT,\n"
                        + PIN_COLUMN + " TEXT,\n"
                        + QR_CODE_COLUMN + " TEXT,\n"
                        + SHORT_INFO_ID_COLUMN + " INTEGER,\n"
                        + RELEASE_DATE_U_T_C_COLUMN + " INTEGER,\n"
                        + IS_MATERIAL_DOWNLOADED_COLUMN + " INTEGER"
                        + ");");
    }

    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
