/*
 * Defines base_search, a table of text items stored per user id and source.
 */
package com.solviria.eventsthatflow.data.database.contract

interface BaseSearchContract {
    object Column {
        const val ID = "base_search_id"
        const val USER_ID = "base_search_user_id"
        const val SOURCE = "base_search_source"
        const val ITEM = "base_search_item"
    }

    object Request {
        const val TABLE_NAME = "base_search"
        /**
         * Only the auto-numbered id is unique, so the same user, source and item may be stored any
         * number of times.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ID}  INTEGER  PRIMARY KEY  AUTOINCREMENT" +
                ",${Column.USER_ID}  INTEGER" +
                ",${Column.SOURCE}  TEXT" +
                ",${Column.ITEM}  TEXT" +
                ")"
    }
}
