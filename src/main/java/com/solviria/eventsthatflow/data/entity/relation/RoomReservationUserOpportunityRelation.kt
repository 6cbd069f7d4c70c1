/*
 * Keeps a join table that links a room reservation user id to an opportunity id, one row for each
 * pair, with both ids forming the primary key. Rows come from create and go to the database
 * through putResolver. The resolver first checks for a row matching both ids, then updates it or
 * inserts a new one. So repeating a put for the same pair leaves a single row.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

/**
 * Table that describes room reservation user -> opportunity relation
 *
 * Each record also can be described like "user x has room reservation with opportunity y"
 */
object RoomReservationUserOpportunityRelation {
    object Request {
        const val TABLE_NAME = "room_reservation_user_opportunity_relations"
        /**
         * This literal spells the column names out by hand. They must match the Column constants,
         * which the key clause and all queries use.
         */
        const val CREATE_TABLE = "CREATE TABLE room_reservation_user_opportunity_relations (" +
                "room_reservation_user_opportunity_relation_user_id  INTEGER," +
                "room_reservation_user_opportunity_relation_opportunity_id  INTEGER," +
                "PRIMARY KEY(" +
                Column.USER_ID + ", " +
                Column.OPPORTUNITY_ID + "))"
    }

    object Column {
        const val USER_ID = "room_reservation_user_opportunity_relation_user_id"
        const val OPPORTUNITY_ID = "room_reservation_user_opportunity_relation_opportunity_id"
    }

    fun create(userId: Long, opportunityId: Long): ContentValues =
            ContentValues(2).apply {
                put(Column.USER_ID, userId)
                put(Column.OPPORTUNITY_ID, opportunityId)
            }

    /**
     * The update's where clause binds both ids, read back from the row with getAsLong. Putting an
     * already stored pair therefore touches only that one row.
     */
    val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
        /** {@inheritDoc} */
        override fun mapToUpdateQuery(values: ContentValues) = UpdateQuery.builder()
                .table(Request.TABLE_NAME)
                .where("${Column.USER_ID} = ? AND ${Column.OPPORTUNITY_ID} = ?")
                .whereArgs(*arrayOf(values.getAsLong(Column.USER_ID), values.getAsLong(Column.OPPORTUNITY_ID)))
                .build()

        /** {@inheritDoc} */
        override fun mapToInsertQuery(`object`: ContentValues) = InsertQuery.builder()
                .table(Request.TABLE_NAME)
                .build()

        /** {@inheritDoc} */
        override fun mapToContentValues(values: ContentValues): ContentValues = values
    }
}
