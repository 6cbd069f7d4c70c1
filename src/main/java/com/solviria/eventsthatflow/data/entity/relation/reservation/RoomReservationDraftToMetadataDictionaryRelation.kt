/*
 * Keeps one SQLite row per linked pair of room reservation draft id and metadate dictionary id.
 * Request.CREATE_TABLE must run before any put. create builds the row and putResolver writes it
 * through StorIO. DefaultPutResolver first tries the update query and falls back to an insert when
 * no row matched, so a pair already stored is rewritten in place.
 */
package com.solviria.eventsthatflow.data.entity.relation.reservation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object RoomReservationDraftToMetadataDictionaryRelation {
    object Column {
        const val ROOM_RESERVATION_DRAFT_ID = "room_reservation_draft_id"
        const val METADATE_DICTIONARY_ID = "metadate_dictionary_id"
    }

    object Request {
        const val TABLE_NAME = "room_reservation_draft_to_metadata_dictionary_relation"

        const val CREATE_TABLE =
            "CREATE TABLE ${TABLE_NAME} (" +
                "${Column.ROOM_RESERVATION_DRAFT_ID} INTEGER, " +
                "${Column.METADATE_DICTIONARY_ID} INTEGER, " +
                "PRIMARY KEY(${Column.ROOM_RESERVATION_DRAFT_ID}, ${Column.METADATE_DICTIONARY_ID})" +
                ")"
    }

    val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
        override fun mapToInsertQuery(
            values: ContentValues
        ): InsertQuery = InsertQuery.builder().table(Request.TABLE_NAME).build()

        override fun mapToUpdateQuery(
            values: ContentValues
        ): UpdateQuery = UpdateQuery.builder()
            .table(Request.TABLE_NAME)
            .where("${Column.ROOM_RESERVATION_DRAFT_ID} = ? AND ${Column.METADATE_DICTIONARY_ID} = ?")
            .whereArgs(values.getAsLong(Column.ROOM_RESERVATION_DRAFT_ID), values.getAsLong(Column.METADATE_DICTIONARY_ID))
            .build()

        // No mapping takes place, so the values must already carry both columns.
        override fun mapToContentValues(values: ContentValues): ContentValues = values
    }

    fun create(
        roomReservationDraftId: Long,
        metadateDictionaryId: Long
    ): ContentValues = ContentValues(2).also {
        it.put(Column.ROOM_RESERVATION_DRAFT_ID, roomReservationDraftId)
        it.put(Column.METADATE_DICTIONARY_ID, metadateDictionaryId)
    }
}
