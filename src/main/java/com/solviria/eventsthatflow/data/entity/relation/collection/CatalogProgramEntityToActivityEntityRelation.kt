/*
 * Keeps the links between catalog programs and activities in a two-column table. CREATE_TABLE
 * defines it, create() turns a pair of ids into ContentValues, and putResolver writes those values
 * with StorIO, using the update query to find an existing pair.
 */
package com.solviria.eventsthatflow.data.entity.relation.collection

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object CatalogProgramEntityToActivityEntityRelation {
  const val TABLE_NAME = "catalog_program_to_activity"

  /**
   * Can be const because it only joins other constants. The result is "CREATE TABLE
   * catalog_program_to_activity (activity_id INTEGER, catalog_program_id INTEGER, PRIMARY
   * KEY(activity_id, catalog_program_id))", with activity_id first although the table name puts
   * the program first.
   */
  const val CREATE_TABLE = "CREATE TABLE " + CatalogProgramEntityToActivityEntityRelation.TABLE_NAME +
      " (" + CatalogProgramEntityToActivityEntityRelation.Column.ACTIVITY_ID + " INTEGER, " +
      CatalogProgramEntityToActivityEntityRelation.Column.CATALOG_PROGRAM_ID + " INTEGER, PRIMARY KEY(" +
      CatalogProgramEntityToActivityEntityRelation.Column.ACTIVITY_ID + ", " +
      CatalogProgramEntityToActivityEntityRelation.Column.CATALOG_PROGRAM_ID + "))"

  val putResolver: PutResolver<ContentValues> = object :
      DefaultPutResolver<ContentValues>() {
    override fun mapToInsertQuery(contentValues: ContentValues): InsertQuery {
      return InsertQuery.builder().table(CatalogProgramEntityToActivityEntityRelation.TABLE_NAME).build()
    }

    // A pair such as activity 3 and program 7 binds as whereArgs (3, 7) in the order of the
    // placeholders; if no such row is found, the insert query runs instead.
    override fun mapToUpdateQuery(contentValues: ContentValues): UpdateQuery {
      return UpdateQuery.builder()
          .table(CatalogProgramEntityToActivityEntityRelation.TABLE_NAME)
          .where(CatalogProgramEntityToActivityEntityRelation.Column.ACTIVITY_ID + " = ? AND " + CatalogProgramEntityToActivityEntityRelation.Column.CATALOG_PROGRAM_ID + " = ?")
          .whereArgs(contentValues.getAsLong(CatalogProgramEntityToActivityEntityRelation.Column.ACTIVITY_ID), contentValues.getAsLong(CatalogProgramEntityToActivityEntityRelation.Column.CATALOG_PROGRAM_ID))
          .build()
    }

    override fun mapToContentValues(contentValues: ContentValues): ContentValues {
      return contentValues
    }
  }

  fun create(activityId: Long, catalogProgramId: Long): ContentValues {
    val values = ContentValues(2)
    values.put(CatalogProgramEntityToActivityEntityRelation.Column.ACTIVITY_ID, activityId)
    values.put(CatalogProgramEntityToActivityEntityRelation.Column.CATALOG_PROGRAM_ID, catalogProgramId)
    return values
  }

  object Column {
    const val ACTIVITY_ID = "activity_id"

    const val CATALOG_PROGRAM_ID = "catalog_program_id"
  }
}
