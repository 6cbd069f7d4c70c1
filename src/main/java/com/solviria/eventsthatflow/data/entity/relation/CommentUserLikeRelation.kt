/*
 * Describes the table linking users to the comments they like and writes its rows through StorIO.
 * Request holds the schema, Column the column names, create builds one row's ContentValues, and
 * putResolver stores such a row. The resolver uses the user and comment pair, which is the table's
 * composite key, to look for an existing row before inserting.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object CommentUserLikeRelation {

  object Request {
    const val TABLE_NAME = "comment_to_user_like"
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
        "${Column.USER_ID}  INTEGER," +
        "${Column.COMMENT_ID}  INTEGER," +
        "PRIMARY KEY(${Column.USER_ID}, ${Column.COMMENT_ID})" +
        ")"
  }

  object Column {
    /**
     * Names are prefixed with the table name, so USER_ID becomes comment_to_user_like_user_id.
     */
    const val USER_ID = "${Request.TABLE_NAME}_user_id"
    const val COMMENT_ID = "${Request.TABLE_NAME}_comment_id"
  }

  fun create(
    userId: Long,
    commentId: Long
  ): ContentValues {
    return ContentValues(2).apply {
      put(Column.USER_ID, userId)
      put(Column.COMMENT_ID, commentId)
    }
  }

  val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
      override fun mapToUpdateQuery(values: ContentValues): UpdateQuery = UpdateQuery.builder()
        .table(Request.TABLE_NAME)
        .where("${Column.USER_ID} = ? AND ${Column.COMMENT_ID} = ?")
        .whereArgs(
          values.getAsLong(Column.USER_ID),
          values.getAsLong(Column.COMMENT_ID)
        )
        .build()

      // No columns are listed here; the inserted columns come from the ContentValues returned by
      // mapToContentValues.
      override fun mapToInsertQuery(values: ContentValues): InsertQuery = InsertQuery.builder()
        .table(Request.TABLE_NAME)
        .build()

      override fun mapToContentValues(item: ContentValues): ContentValues {
        return item
      }
    }

}
