/*
 * Describes the table linking users to teams and writes its rows through StorIO. create yields the
 * user and team values. The resolver updates the row whose user and team both match, and inserts
 * when no row matches.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object CompanyTeamCompanyAttendeeRelation {

  object Request {
    const val TABLE_NAME = "company_team_to_company_attendee"
    /**
     * The key spans both columns, so a user may be in several teams and a team may hold several
     * users, but each pair appears only once.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.USER_ID}  INTEGER," +
        "${Column.TEAM_ID}  INTEGER," +
        "PRIMARY KEY(${Column.USER_ID}, ${Column.TEAM_ID})" +
        ")"
  }

  object Column {
    const val USER_ID = "user_id"
    const val TEAM_ID = "team_id"
  }

  fun create(
    userId: Long,
    teamId: Long
  ): ContentValues {
    return ContentValues(2).apply {
      put(Column.USER_ID, userId)
      put(Column.TEAM_ID, teamId)
    }
  }

  /**
   * A single resolver instance, created with the object.
   */
  val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
      override fun mapToUpdateQuery(values: ContentValues): UpdateQuery = UpdateQuery.builder()
        .table(Request.TABLE_NAME)
        .where("${Column.USER_ID} = ? AND ${Column.TEAM_ID} = ?")
        .whereArgs(
          values.getAsLong(Column.USER_ID),
          values.getAsLong(Column.TEAM_ID)
        )
        .build()

      override fun mapToInsertQuery(values: ContentValues): InsertQuery = InsertQuery.builder()
        .table(Request.TABLE_NAME)
        .build()

      override fun mapToContentValues(item: ContentValues): ContentValues {
        return item
      }
    }

}
