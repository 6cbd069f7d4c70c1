/*
 * Schema of the tag_cloud table: an integer key, the tag text and a REAL weight, with the column
 * names in Column.
 */
package com.solviria.eventsthatflow.data.database.contract

object TagCloudContract {
    const val TABLE_NAME = "tag_cloud"

    const val CREATE_TABLE =
        "CREATE TABLE ${TABLE_NAME} (" +
                "${Column.ID} INTEGER PRIMARY KEY, " +
                "${Column.TEXT} TEXT, " +
                "${Column.WEIGHT} REAL)"

    object Column {
        const val ID = "tag_cloud_id"
        const val TEXT = "tag_cloud_text"
        const val WEIGHT = "tag_cloud_weight"
    }
}
