/*
 * Defines the table of attachments for feed item threads. Request holds the table name and CREATE
 * statement, and Column holds the column names.
 */
package com.solviria.eventsthatflow.data.database.contract

internal object FeedItemThreadAttachmentContract {

    object Request {

        const val TABLE_NAME = "feed_item_thread_attachments"

        /**
         * The feed item id column has no FOREIGN KEY clause, so SQLite does not tie an attachment
         * to any feed item row. Matching the two is left to queries.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME " +
            "(${Column.THREAD_ATTACHMENT_ID} INTEGER PRIMARY KEY, " +
            "${Column.FEED_ITEM_ENTITY_ID} INTEGER, " +
            "${Column.ATTACHMENT_URL} TEXT, " +
            "${Column.NAME} TEXT, " +
            "${Column.META_INFO} TEXT)"

    }

    object Column {
        const val THREAD_ATTACHMENT_ID = "feed_item_thread_attachment_thread_attachment_id"
        const val FEED_ITEM_ENTITY_ID = "feed_item_thread_attachment_feed_item_entity_id"
        const val ATTACHMENT_URL = "feed_item_thread_attachment_attachment_url"
        const val NAME = "feed_item_thread_attachment_name"
        const val META_INFO = "feed_item_thread_attachment_meta_info"
    }
}
