/*
 * Defines a key-value text table grouped per feed thread.
 */
package com.solviria.eventsthatflow.data.database.contract

object FeedTextDataContract {
    const val TABLE_NAME = "feed_text_data"
    /**
     * The composite primary key allows one value per thread, key and feed kind. For example,
     * thread 7 can hold key title twice, once with is_company_feed 0 and once with 1.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
        "${Column.FEED_THREAD_ID} INTEGER, " +
        "${Column.KEY} TEXT, " +
        "${Column.VALUE} TEXT, " +
        "${Column.IS_COMPANY_FEED} INTEGER, " +
        "PRIMARY KEY(${Column.FEED_THREAD_ID}, ${Column.KEY}, ${Column.IS_COMPANY_FEED})" +
        ")"

    object Column {
        const val FEED_THREAD_ID = "feed_thread_id"
        const val KEY = "key"
        const val VALUE = "value"
        const val IS_COMPANY_FEED = "is_company_feed"
    }
}
