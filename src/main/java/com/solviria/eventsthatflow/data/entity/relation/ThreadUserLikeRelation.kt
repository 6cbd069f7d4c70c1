/*
 * Holds a join table where each row says that one user likes one thread. The user id and thread id
 * together form the primary key, so a like is stored at most once. Rows are built with create and
 * saved through putResolver. The resolver looks up the pair and updates the matching row, or
 * inserts it when no such row exists.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

/**
 * Table that describes thread -> user like relation
 *
 * Each record also can be described like "user x likes thread y"
 */
object ThreadUserLikeRelation {
    object Request {
        const val TABLE_NAME = "thread_to_user_like"
        /**
         * The DDL is built from the Column constants. Renaming a column there changes the created
         * table and the resolver's queries together.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.USER_ID}  INTEGER," +
                "${Column.THREAD_ID}  INTEGER," +
                "PRIMARY KEY(" +
                Column.USER_ID + ", " +
                Column.THREAD_ID + "))"
    }

    object Column {
        const val USER_ID = "thread_to_user_like_user_id"
        const val THREAD_ID = "thread_to_user_like_thread_id"
    }

    /**
     * For example, create(3, 12) records that user 3 likes thread 12. Putting the same pair again
     * updates that row and adds no new one.
     */
    fun create(userId: Long, threadId: Long): ContentValues =
            ContentValues(2).apply {
                put(Column.USER_ID, userId)
                put(Column.THREAD_ID, threadId)
            }

    val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
        /** {@inheritDoc} */
        override fun mapToUpdateQuery(values: ContentValues) = UpdateQuery.builder()
                .table(Request.TABLE_NAME)
                .where("${Column.USER_ID} = ? AND ${Column.THREAD_ID} = ?")
                .whereArgs(*arrayOf(values.getAsLong(Column.USER_ID), values.getAsLong(Column.THREAD_ID)))
                .build()

        /** {@inheritDoc} */
        override fun mapToInsertQuery(`object`: ContentValues) = InsertQuery.builder()
                .table(Request.TABLE_NAME)
                .build()

        /** {@inheritDoc} */
        override fun mapToContentValues(values: ContentValues): ContentValues = values
    }
}
