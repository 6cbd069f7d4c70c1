/*
 * Caches link previews in a table keyed by URL.
 */
package com.solviria.eventsthatflow.data.database.contract

internal object LinkPreviewContract {

    const val TABLE_NAME = "link_preview"

    /**
     * The URL text is the primary key, so lookups must match it exactly. The same address with and
     * without a trailing slash gives two separate rows.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.URL} TEXT PRIMARY KEY, " +
            "${Column.TITLE} TEXT, " +
            "${Column.DESCRIPTION} TEXT, " +
            "${Column.IMAGE} TEXT, " +
            "${Column.HOST} TEXT)"

    object Column {
        const val URL = "link_preview_url"
        const val TITLE = "link_preview_title"
        const val DESCRIPTION = "link_preview_description"
        const val IMAGE = "link_preview_image"
        const val HOST = "link_preview_host"
    }

}
