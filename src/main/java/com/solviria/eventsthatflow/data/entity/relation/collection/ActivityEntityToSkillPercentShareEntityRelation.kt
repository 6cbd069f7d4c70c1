/*
 * Links activities to skill percent share records in a join table keyed by both ids. create()
 * builds the row, putResolver writes it through StorIO's DefaultPutResolver, and CREATE_TABLE
 * describes the table those writes target.
 */
package com.solviria.eventsthatflow.data.entity.relation.collection

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object ActivityEntityToSkillPercentShareEntityRelation {
  val TABLE_NAME = "activity_to_skill_percent_share_relation"
  /**
   * With the composite primary key, activity 5 may link to skills 1 and 2, but a second (5, 1) row
   * is not allowed.
   */
  val CREATE_TABLE =
      ("CREATE TABLE " + ActivityEntityToSkillPercentShareEntityRelation.TABLE_NAME + " ("
          + Column.ACTIVITY_ID + " INTEGER, "
          + Column.SKILL_ID + " INTEGER, PRIMARY KEY(" + Column.ACTIVITY_ID + ", "
          + Column.SKILL_ID + "))")
  val putResolver: PutResolver<ContentValues> = object :
      DefaultPutResolver<ContentValues>() {
    protected override fun mapToInsertQuery(contentValues: ContentValues): InsertQuery {
      return InsertQuery.builder()
          .table(ActivityEntityToSkillPercentShareEntityRelation.TABLE_NAME)
          .build()
    }

    // The two placeholders are bound in order, activity_id first and then skill_id, so whereArgs
    // must keep that order; the resolver uses this clause to choose between update and insert.
    protected override fun mapToUpdateQuery(contentValues: ContentValues): UpdateQuery {
      return UpdateQuery.builder()
          .table(ActivityEntityToSkillPercentShareEntityRelation.TABLE_NAME)
          .where(Column.ACTIVITY_ID + " = ? AND " + Column.SKILL_ID + " = ?")
          .whereArgs(
              contentValues.getAsLong(Column.ACTIVITY_ID),
              contentValues.getAsLong(Column.SKILL_ID))
          .build()
    }

    protected override fun mapToContentValues(contentValues: ContentValues): ContentValues {
      return contentValues
    }
  }

  fun create(activityId: Long, skillId: Long): ContentValues {
    val values = ContentValues(2)
    values.put(Column.ACTIVITY_ID, activityId)
    values.put(Column.SKILL_ID, skillId)
    return values
  }

  object Column {
    const val ACTIVITY_ID = "activity_id"

    const val SKILL_ID = "skill_id"
  }
}
