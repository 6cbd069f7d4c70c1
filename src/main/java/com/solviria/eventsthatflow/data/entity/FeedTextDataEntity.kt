/*
 * Maps one key/value text entry of a feed thread to a row of the feed_text_data table.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The key spans thread id, key and company flag, so one thread holds one value per key for each
 * flag value.
 */
@StorIOSQLiteType(table = "feed_text_data")
data class FeedTextDataEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "feed_thread_id", key = true) var feedThreadId: Long,
    @StorIOSQLiteColumn(name = "key", key = true) var key: String,
    @StorIOSQLiteColumn(name = "value") var value: String,
    @StorIOSQLiteColumn(name = "is_company_feed", key = true) var isCompanyFeed: Boolean
)
