/*
 * Gives the SEMINAR_ARS table name, its column names and the statement that creates it. Every
 * column name starts with the table name, so a join with other tables cannot clash on column
 * names.
 */
package com.solviria.eventsthatflow.data.database.contract

object SeminarARSInstanceContract {
    const val TABLE_NAME = "SEMINAR_ARS"

    object Column {
        const val SEMINAR_ARS_INSTANCE_ID = "${TABLE_NAME}_ID"
        const val NAME = "${TABLE_NAME}_NAME"
        const val EVENT_ID = "${TABLE_NAME}_EVENT_ID"
        const val QUESTION_SET_ID = "${TABLE_NAME}_QUESTION_SET_ID"
        /**
         * OPENED_DATE, LAST_SENT_DATE and CLOSED_DATE are declared INTEGER, so SQLite stores
         * numeric date values as integers rather than as text.
         */
        const val OPENED_DATE = "${TABLE_NAME}_OPENED_DATE"
        const val LAST_SENT_DATE = "${TABLE_NAME}_LAST_SENT_DATE"
        const val SEMINAR_ID = "${TABLE_NAME}_SEMINAR_ID"
        const val CLOSED_DATE = "${TABLE_NAME}_CLOSED_DATE"
        const val BY_QUESTION = "${TABLE_NAME}_BY_QUESTION"
    }

    /**
     * CREATE_TABLE sits directly on the object, not in a nested Request object as in several of
     * the other contracts.
     */
    const val CREATE_TABLE =
        "CREATE TABLE $TABLE_NAME (${Column.SEMINAR_ARS_INSTANCE_ID} INTEGER PRIMARY KEY, " +
                "${Column.NAME} TEXT, " +
                "${Column.EVENT_ID} INTEGER, " +
                "${Column.QUESTION_SET_ID} INTEGER, " +
                "${Column.OPENED_DATE} INTEGER, " +
                "${Column.LAST_SENT_DATE} INTEGER, " +
                "${Column.SEMINAR_ID} INTEGER, " +
                "${Column.CLOSED_DATE} INTEGER, " +
                "${Column.BY_QUESTION} INTEGER" +
                ")"
}
