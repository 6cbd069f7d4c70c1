/*
 * Describes the table linking company sponsors to users and stores rows in it through StorIO. The
 * table name and schema sit directly on the object, with the column names in Column. create and
 * the resolver both use those two column names, and the resolver finds an existing row by the
 * sponsor and user pair.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object CompanySponsorToUserRelation {

  const val TABLE_NAME = "company_sponsor_to_user_relation"

  object Column {
    const val COMPANY_SPONSOR_ID = "company_sponsor_id"
    const val USER_ID = "user_id"
  }

  /**
   * The composite primary key allows one row per sponsor and user pair.
   */
  const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
      "${Column.COMPANY_SPONSOR_ID} INTEGER, " +
      "${Column.USER_ID} INTEGER, " +
      "PRIMARY KEY(${Column.COMPANY_SPONSOR_ID}, ${Column.USER_ID})" +
      ")"

  fun create(
      companySponsorID: Long,
      userID: Long
  ): ContentValues {
    return ContentValues(2).apply {
      put(Column.COMPANY_SPONSOR_ID, companySponsorID)
      put(Column.USER_ID, userID)
    }
  }

  /**
   * Built once when the object is initialised and shared by every caller.
   */
  val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {

      override fun mapToUpdateQuery(values: ContentValues): UpdateQuery = UpdateQuery.builder()
          .table(
              TABLE_NAME
          )
          .where("${Column.COMPANY_SPONSOR_ID} = ? AND ${Column.USER_ID} = ?")
          .whereArgs(
              values.getAsLong(
                  Column.COMPANY_SPONSOR_ID
              ), values.getAsLong(Column.USER_ID)
          )
          .build()

      override fun mapToInsertQuery(values: ContentValues): InsertQuery = InsertQuery.builder()
          .table(
              TABLE_NAME
          )
          .build()

      // Stores the given ContentValues unchanged.
      override fun mapToContentValues(item: ContentValues): ContentValues = item
    }
}
