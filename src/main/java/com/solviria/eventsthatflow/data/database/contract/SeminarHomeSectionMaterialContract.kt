/*
 * Describes a table that holds one progress value for each pair of event short-info ID and seminar
 * modality ID, together with the SQL that creates it.
 */
package com.solviria.eventsthatflow.data.database.contract

object SeminarHomeSectionMaterialContract {
    object Column {
        const val EVENT_SHORT_INFO_ID = "seminar_home_section_material_item_event_short_info_id"
        const val SEMINAR_MODALITY_ID = "seminar_home_section_material_item_seminar_modality_id"
        /**
         * Progress is stored as REAL, so fractional values keep their fraction.
         */
        const val SEMINAR_MODALITY_PROGRESS =
            "seminar_home_section_material_item_seminar_modality_progress"
    }

    object Request {
        const val TABLE_NAME = "seminar_home_section_material_items"
        /**
         * The composite primary key allows one row per pair. A second plain insert of the same
         * pair fails unless it uses a conflict strategy such as replace.
         */
        const val CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME (" +
                    "${Column.EVENT_SHORT_INFO_ID}  INTEGER," +
                    "${Column.SEMINAR_MODALITY_ID}  INTEGER," +
                    "${Column.SEMINAR_MODALITY_PROGRESS}  REAL," +
                    "PRIMARY KEY(" +
                    "${Column.EVENT_SHORT_INFO_ID}, " +
                    "${Column.SEMINAR_MODALITY_ID}" +
                    ")" +
                    ")"
    }
}
