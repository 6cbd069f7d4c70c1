/*
 * Names the seminar_home_section_material_items table and its three columns and creates it; the
 * item resolvers build their queries from these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarHomeSectionMaterialItemEntityTable {

    // This class is not instantiable
    private SeminarHomeSectionMaterialItemEntityTable() {
    }

    public static final String NAME = "seminar_home_section_material_items";
    public static final String EVENT_SHORT_INFO_ID_COLUMN = "seminar_home_section_material_item_event_short_info_id";
    public static final String SEMINAR_MODALITY_INFO_ID_COLUMN = "seminar_home_section_material_item_seminar_modality_id";
    public static final String SEMINAR_MODALITY_PROGRESS_COLUMN = "seminar_home_section_material_item_seminar_modality_progress";

    /**
     * The primary key spans all three columns, including the REAL progress, so the same event and
     * modality pair can hold several rows that differ only in progress. Creating the table twice
     * throws because there is no IF NOT EXISTS.
     */
    public static void createTable(SQLiteDatabase db) {
        String builder = "CREATE TABLE " + NAME + " (" +
                EVENT_SHORT_INFO_ID_COLUMN + " INTEGER,\n" +
                SEMINAR_MODALITY_INFO_ID_COLUMN + " INTEGER,\n" +
                SEMINAR_MODALITY_PROGRESS_COLUMN + " REAL,\n" +
                "PRIMARY KEY(" + EVENT_SHORT_INFO_ID_COLUMN + ", " + SEMINAR_MODALITY_INFO_ID_COLUMN + ", " + SEMINAR_MODALITY_PROGRESS_COLUMN + ")" +
                ");";
        db.execSQL(builder);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }

}
