/*
 * Defines seminar_user_custom_field, a table keyed by an integer id whose json TEXT column stores
 * each entry as one raw string.
 */
package com.solviria.eventsthatflow.data.database.contract

object SeminarUserCustomFieldContract {
    const val TABLE_NAME = "seminar_user_custom_field"

    object Column {
        const val ID = "id"
        const val JSON = "json"
    }

    val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ID} INTEGER  PRIMARY KEY," +
            "${Column.JSON} TEXT" +
            ")"
}
