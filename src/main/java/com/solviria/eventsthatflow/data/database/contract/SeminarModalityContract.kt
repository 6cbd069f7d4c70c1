/*
 * Supplies the name, the column names and the create statement of the seminar_modalities table,
 * whose rows are keyed by an integer ID. The constants live in companion objects of nested
 * interfaces, so callers read them as SeminarModalityContract.Column.ID or
 * SeminarModalityContract.Request.CREATE_TABLE.
 */
package com.solviria.eventsthatflow.data.database.contract

interface SeminarModalityContract {
    interface Request {
        companion object {
            const val TABLE_NAME = "seminar_modalities"
            /**
             * This statement uses Column constants that are declared further down. They are
             * compile-time constants, so their order in the file does not matter.
             */
            const val CREATE_TABLE: String =
                "CREATE TABLE $TABLE_NAME (" +
                        "${Column.ID} INTEGER PRIMARY KEY," +
                        "${Column.ORDINAL} INTEGER, " +
                        "${Column.MODALITY_ENTITY_ID} INTEGER, " +
                        "${Column.NAME} TEXT, " +
                        "${Column.SHORT_INFO_ID} INTEGER, " +
                        "${Column.PIN} TEXT, " +
                        "${Column.RELEASE_DATE} INTEGER, " +
                        "${Column.QR_CODE} TEXT, " +
                        "${Column.IS_MATERIAL_DOWNLOADED} INTEGER" +
                        ")"
        }
    }

    interface Column {
        companion object {
            const val ID = "seminar_modality_id"
            const val ORDINAL = "seminar_modality_ordinal"
            const val MODALITY_ENTITY_ID = "seminar_modality_modality_entity_id"
            const val NAME = "seminar_modality_name"
            const val SHORT_INFO_ID = "seminar_modality_short_info_id"
            const val PIN = "seminar_modality_pin"
            const val RELEASE_DATE = "seminar_modality_release_date"
            const val QR_CODE = "seminar_modality_qr_code"
            /**
             * SQLite has no boolean type, so this column, declared INTEGER, holds any true or
             * false value as a number.
             */
            const val IS_MATERIAL_DOWNLOADED = "seminar_modality_is_material_downloaded"
        }
    }
}
