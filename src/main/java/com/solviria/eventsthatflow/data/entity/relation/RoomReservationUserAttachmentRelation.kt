/*
 * Describes the table linking users to room reservation attachments and writes its rows through
 * StorIO. create puts the user and attachment ids under the two Column names, which CREATE_TABLE
 * and the resolver also use. A row built here therefore matches the where clause the resolver uses
 * to find an existing pair before inserting.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object RoomReservationUserAttachmentRelation {

  object Request {
    const val TABLE_NAME = "room_reservation_user_attachment_relations"
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
        "${Column.USER_ID}  INTEGER," +
        "${Column.ATTACHMENT_ID}  INTEGER," +
        "PRIMARY KEY(${Column.USER_ID}, ${Column.ATTACHMENT_ID})" +
      ")"
  }

  object Column {
    const val USER_ID =
      "room_reservation_user_attachment_relation_user_id"
    const val ATTACHMENT_ID =
      "room_reservation_user_attachment_relation_attachment_id"
  }

  fun create(
    userId: Long,
    attachmentId: Long
  ): ContentValues =
    ContentValues(2).apply {
      put(Column.USER_ID , userId)
      put(Column.ATTACHMENT_ID, attachmentId)
    }

  val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
      // Matches on both key columns. getAsLong reads each value back as a Long, giving null if the
      // key is missing.
      override fun mapToUpdateQuery(values: ContentValues): UpdateQuery = UpdateQuery.builder()
        .table(
          Request.TABLE_NAME
        )
        .where(
          "${Column.USER_ID} = ? AND ${Column.ATTACHMENT_ID} = ?"
        )
        .whereArgs(
          values.getAsLong(Column.USER_ID),
          values.getAsLong(Column.ATTACHMENT_ID)
        )
        .build()

      // Only the table is set here; the inserted columns come from mapToContentValues.
      override fun mapToInsertQuery(values: ContentValues): InsertQuery = InsertQuery.builder()
        .table(
          Request.TABLE_NAME
        )
        .build()

      override fun mapToContentValues(item: ContentValues): ContentValues {
        return item
      }
    }
}
