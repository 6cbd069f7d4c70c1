/*
 * Stores which metadata dictionary entries belong to a room reservation user, one row for each
 * user and entry pair. Rows are made with create and written through putResolver. The resolver
 * searches for a row holding the same two ids, updates it when found and inserts otherwise. The
 * composite primary key keeps every pair unique. Unlike the sibling relations, the table name and
 * DDL sit directly on this object rather than in a Request holder.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object RoomReservationUserMetadataRelation {
    const val TABLE_NAME = "room_reservation_user_metadata_relation"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.USER_ID}  INTEGER," +
            "${Column.METADATA_DICTIONARY_ID}  INTEGER," +
            "PRIMARY KEY(" +
            Column.USER_ID + ", " +
            Column.METADATA_DICTIONARY_ID + "))"

    object Column {
        const val USER_ID = "room_reservation_user_metadata_relation_user_id"
        const val METADATA_DICTIONARY_ID = "room_reservation_user_metadata_relation_metadata"
    }

    fun create(userId: Long, metadataDictionaryId: Long): ContentValues =
            ContentValues(2).apply {
                put(Column.USER_ID, userId)
                put(Column.METADATA_DICTIONARY_ID, metadataDictionaryId)
            }

    /**
     * mapToContentValues passes the row from create through unchanged, so an insert writes exactly
     * the two key columns and nothing else.
     */
    val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
        /** {@inheritDoc} */
        override fun mapToUpdateQuery(values: ContentValues) = UpdateQuery.builder()
                .table(TABLE_NAME)
                .where("${Column.USER_ID} = ? AND ${Column.METADATA_DICTIONARY_ID} = ?")
                .whereArgs(*arrayOf(values.getAsLong(Column.USER_ID), values.getAsLong(Column.METADATA_DICTIONARY_ID)))
                .build()

        /** {@inheritDoc} */
        override fun mapToInsertQuery(`object`: ContentValues) = InsertQuery.builder()
                .table(TABLE_NAME)
                .build()

        /** {@inheritDoc} */
        override fun mapToContentValues(values: ContentValues): ContentValues = values
    }
}
