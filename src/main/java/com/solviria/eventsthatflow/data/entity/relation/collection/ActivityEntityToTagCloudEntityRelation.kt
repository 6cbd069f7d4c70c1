/*
 * Describes the join table between activities and tag clouds and writes rows to it. Each row holds
 * just the two ids: create() packs them into ContentValues, and putResolver's insert, update and
 * mapping all work from those same two keys.
 */
package com.solviria.eventsthatflow.data.entity.relation.collection

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object ActivityEntityToTagCloudEntityRelation {
  val TABLE_NAME = "activity_to_tag_cloud_relation"
  val CREATE_TABLE =
      ("CREATE TABLE " + ActivityEntityToTagCloudEntityRelation.TABLE_NAME + " ("
          + Column.ACTIVITY_ID + " INTEGER, "
          + Column.TAG_CLOUD_ID + " INTEGER, PRIMARY KEY(" + Column.ACTIVITY_ID + ", "
          + Column.TAG_CLOUD_ID + "))")
  val putResolver: PutResolver<ContentValues> = object :
      DefaultPutResolver<ContentValues>() {
    protected override fun mapToInsertQuery(contentValues: ContentValues): InsertQuery {
      // Only the table is named here; the column values come from mapToContentValues, which
      // returns its input as it is.
      return InsertQuery.builder().table(ActivityEntityToTagCloudEntityRelation.TABLE_NAME).build()
    }

    protected override fun mapToUpdateQuery(contentValues: ContentValues): UpdateQuery {
      // DefaultPutResolver checks this clause for an existing (activity_id, tag_cloud_id) row and
      // updates it; otherwise it runs the insert query.
      return UpdateQuery.builder()
          .table(ActivityEntityToTagCloudEntityRelation.TABLE_NAME)
          .where(Column.ACTIVITY_ID + " = ? AND " + Column.TAG_CLOUD_ID + " = ?")
          .whereArgs(
              contentValues.getAsLong(Column.ACTIVITY_ID),
              contentValues.getAsLong(Column.TAG_CLOUD_ID))
          .build()
    }

    protected override fun mapToContentValues(contentValues: ContentValues): ContentValues {
      return contentValues
    }
  }

  /**
   * The keys must equal the Column constants, since both the table definition and the update
   * clause use those names.
   */
  fun create(activityId: Long, tagCloudId: Long): ContentValues {
    val values = ContentValues(2)
    values.put(Column.ACTIVITY_ID, activityId)
    values.put(Column.TAG_CLOUD_ID, tagCloudId)
    return values
  }

  object Column {
    const val ACTIVITY_ID = "activity_id"

    const val TAG_CLOUD_ID = "tag_cloud_id"
  }
}
