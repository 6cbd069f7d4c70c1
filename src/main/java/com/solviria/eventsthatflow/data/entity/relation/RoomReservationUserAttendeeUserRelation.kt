/*
 * Defines a SQLite join table that pairs a user id with an attendee user id, plus the StorIO code
 * that writes rows into it. Callers build a row with create and hand it to putResolver. The
 * resolver looks for a stored row with the same two ids. It updates that row in place if one is
 * found and inserts the row otherwise. Because of the composite primary key, each pair appears at
 * most once.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

/**
 * Table that describes room reservation user -> attendee user relation
 *
 * Each record also can be described like "user x has room reservation with attendee y"
 */
object RoomReservationUserAttendeeUserRelation {
    object Request {
        const val TABLE_NAME = "room_reservation_user_attendee_user_relations"
        /**
         * The column names typed into this literal must stay equal to the Column constants,
         * because the primary key clause, create and putResolver all use the constants instead.
         */
        const val CREATE_TABLE = "CREATE TABLE room_reservation_user_attendee_user_relations (" +
                "room_reservation_user_attendee_user_relation_user_id  INTEGER," +
                "room_reservation_user_attendee_user_relation_attendee_user_id  INTEGER," +
                "PRIMARY KEY(" +
                Column.USER_ID + ", " +
                Column.ATTENDEE_USER_ID + "))"
    }

    object Column {
        const val USER_ID = "room_reservation_user_attendee_user_relation_user_id"
        const val ATTENDEE_USER_ID = "room_reservation_user_attendee_user_relation_attendee_user_id"
    }

    /**
     * Builds a two-entry row sized for exactly these columns. For example, create(5, 9) gives user
     * id 5 and attendee user id 9, ready to pass to putResolver.
     */
    fun create(userId: Long, attendeeUserId: Long): ContentValues =
            ContentValues(2).apply {
                put(Column.USER_ID, userId)
                put(Column.ATTENDEE_USER_ID, attendeeUserId)
            }

    val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
        /** {@inheritDoc} */
        override fun mapToUpdateQuery(values: ContentValues) = UpdateQuery.builder()
                .table(Request.TABLE_NAME)
                .where("${Column.USER_ID} = ? AND ${Column.ATTENDEE_USER_ID} = ?")
                .whereArgs(*arrayOf(values.getAsLong(Column.USER_ID), values.getAsLong(Column.ATTENDEE_USER_ID)))
                .build()

        /** {@inheritDoc} */
        override fun mapToInsertQuery(`object`: ContentValues) = InsertQuery.builder()
                .table(Request.TABLE_NAME)
                .build()

        /** {@inheritDoc} */
        override fun mapToContentValues(values: ContentValues): ContentValues = values
    }
}
