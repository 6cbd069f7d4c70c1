/*
 * Maps one row of the feed_item_thread_attachments SQLite table to a data class. StorIO's
 * annotation processor reads these annotations and generates the code that reads and writes the
 * rows.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * threadAttachmentID is the key column, so StorIO matches updates and deletes on it. Every column
 * is nullable, so a row with missing values still maps.
 */
@StorIOSQLiteType(table = "feed_item_thread_attachments")
data class ThreadAttachmentModelEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(
                key = true,
                name = "feed_item_thread_attachment_thread_attachment_id"
        )
        var threadAttachmentID: Long?,

        @StorIOSQLiteColumn(
                name = "feed_item_thread_attachment_feed_item_entity_id"
        )
        var feedItemEntityID: Long?,

        @StorIOSQLiteColumn(
                name = "feed_item_thread_attachment_attachment_url"
        )
        var attachmentUrl: String?,

        @StorIOSQLiteColumn(
                name = "feed_item_thread_attachment_name"
        )
        var name: String?,

        @StorIOSQLiteColumn(
                name = "feed_item_thread_attachment_meta_info"
        )
        var metaInfo: String?
)
