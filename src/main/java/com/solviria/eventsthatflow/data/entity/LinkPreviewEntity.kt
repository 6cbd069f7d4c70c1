/*
 * Stores a link preview per URL in the "link_preview" table through StorIO mappings, so the url
 * key column keeps one row per address.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(
    table = "link_preview"
)
/**
 * StorIO builds instances through this constructor when reading rows, so each parameter needs a
 * matching annotated column.
 */
data class LinkPreviewEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "link_preview_url", key = true)
    var url: String?,

    @StorIOSQLiteColumn(name = "link_preview_title")
    var title: String?,

    @StorIOSQLiteColumn(name = "link_preview_image")
    var image: String?,

    @StorIOSQLiteColumn(name = "link_preview_description")
    var description: String?,

    @StorIOSQLiteColumn(name = "link_preview_host")
    var host: String?
)
