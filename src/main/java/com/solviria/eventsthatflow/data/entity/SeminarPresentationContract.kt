/*
 * Holds the table name, column names and creation SQL for seminar_presentations, so the schema and
 * SeminarPresentationEntity's annotations read the same constants.
 */
package com.solviria.eventsthatflow.data.entity

object SeminarPresentationContract {

    const val TABLE_NAME = "seminar_presentations"

    const val COLUMN_ID = "id"
    const val COLUMN_SEMINAR_ID = "seminar_id"
    const val COLUMN_NAME = "name"
    const val COLUMN_EVENT_ID = "event_id"
    const val COLUMN_EVENT_NAME = "event_name"
    const val COLUMN_OPENED_DATE = "opened_date"
    const val COLUMN_CLOSED_DATE = "closed_date"
    const val COLUMN_URL = "url"
    const val COLUMN_ZIP_URL = "zip_url"
    const val COLUMN_SUPPORT_ASK_QUESTION = "support_ask_question"

    /**
     * Without IF NOT EXISTS, running this on an existing table raises an SQLite error. The Boolean
     * column is stored as INTEGER.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME ($COLUMN_ID INTEGER PRIMARY KEY, $COLUMN_SEMINAR_ID INTEGER, $COLUMN_NAME TEXT, $COLUMN_EVENT_ID INTEGER, $COLUMN_EVENT_NAME TEXT, $COLUMN_OPENED_DATE INTEGER, $COLUMN_CLOSED_DATE INTEGER, $COLUMN_URL TEXT, $COLUMN_ZIP_URL TEXT, $COLUMN_SUPPORT_ASK_QUESTION INTEGER)"
}
