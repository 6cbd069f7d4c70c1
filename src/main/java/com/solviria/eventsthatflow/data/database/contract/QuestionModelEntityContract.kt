/*
 * Declares the table of question models, keyed by the pair of id and ars id, so the same id may
 * appear once under each ARS_ID; the column names carry no table prefix.
 */
package com.solviria.eventsthatflow.data.database.contract

object QuestionModelEntityContract {
    const val TABLE_NAME = "ars_question_models"
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME(${Column.ID} TEXT, ${Column.ARS_ID} TEXT, ${Column.LOCK_RESPONSES} INTEGER, ${Column.QUESTION_ID} INTEGER, PRIMARY KEY(${Column.ID}, ${Column.ARS_ID}))"

    object Column {
        const val ID = "id"
        const val ARS_ID = "ars_id"
        const val LOCK_RESPONSES = "lock_responses"
        const val QUESTION_ID = "question_id"
    }
}
