/*
 * Defines the ars_models table: one text-keyed row per entry holding ids, dates and a name, with
 * column names that have no table prefix.
 */
package com.solviria.eventsthatflow.data.database.contract

object ArsModelEntityContract {

    const val TABLE_NAME = "ars_models"

    /**
     * CREATE_TABLE uses Column, which is declared below it; Kotlin allows this for constants. The
     * id is TEXT PRIMARY KEY, so unlike INTEGER PRIMARY KEY it is not the rowid and keys compare
     * as strings, with "10" sorting before "9".
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME(" +
            "${Column.ID} TEXT PRIMARY KEY, " +
            "${Column.BY_QUESTION} INTEGER, " +
            "${Column.CLOSED_DATE} INTEGER, " +
            "${Column.CURRENT_QUESTION_ID} INTEGER, " +
            "${Column.EVENT_ID} INTEGER, " +
            "${Column.LAST_SENT_DATE} INTEGER, " +
            "${Column.NAME} TEXT, " +
            "${Column.OPENED_DATE} INTEGER, " +
            "${Column.QUESTION_SET_ID} INTEGER, " +
            "${Column.SEMINAR_ARS_INSTANCE_ID} INTEGER, " +
            "${Column.SEMINAR_ID} INTEGER)"

    object Column {
        const val ID = "id"
        const val BY_QUESTION = "by_question"
        const val CLOSED_DATE = "closed_date"
        const val CURRENT_QUESTION_ID = "current_question_id"
        const val EVENT_ID = "event_id"
        const val LAST_SENT_DATE = "last_sent_date"
        const val NAME = "name"
        const val OPENED_DATE = "opened_date"
        const val QUESTION_SET_ID = "question_set_id"
        const val SEMINAR_ARS_INSTANCE_ID = "seminar_ars_instance_id"
        const val SEMINAR_ID = "seminar_id"
    }
}
