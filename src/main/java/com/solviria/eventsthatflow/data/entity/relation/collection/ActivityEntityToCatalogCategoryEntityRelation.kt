/*
 * Maps activities to catalog categories in a join table. CREATE_TABLE defines the table, create()
 * builds a row as ContentValues, and putResolver writes such rows through StorIO. The resolver
 * passes the ContentValues through unchanged, so the keys that create() sets are the column names
 * the queries rely on.
 */
package com.solviria.eventsthatflow.data.entity.relation.collection

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object ActivityEntityToCatalogCategoryEntityRelation {
  val TABLE_NAME = "activity_to_catalog_category_relation"
  /**
   * For example, this builds "CREATE TABLE activity_to_catalog_category_relation (activity_id
   * INTEGER, catalog_category_id INTEGER, PRIMARY KEY(activity_id, catalog_category_id))", so each
   * pair can be stored only once.
   */
  val CREATE_TABLE =
      ("CREATE TABLE " + ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME + " ("
          + Column.ACTIVITY_ID + " INTEGER, "
          + Column.CATALOG_CATEGORY_ID
          + " INTEGER, PRIMARY KEY(" + Column.ACTIVITY_ID + ", " + Column.CATALOG_CATEGORY_ID
          + "))")
  val putResolver: PutResolver<ContentValues> = object :
      DefaultPutResolver<ContentValues>() {
    protected override fun mapToInsertQuery(contentValues: ContentValues): InsertQuery {
      return InsertQuery.builder()
          .table(ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME)
          .build()
    }

    protected override fun mapToUpdateQuery(contentValues: ContentValues): UpdateQuery {
      // DefaultPutResolver uses this where clause to decide whether the pair already exists,
      // updating it if so and inserting otherwise; the arguments are read from the same two keys
      // that create() writes.
      return UpdateQuery.builder()
          .table(ActivityEntityToCatalogCategoryEntityRelation.TABLE_NAME)
          .where(Column.ACTIVITY_ID + " = ? AND " + Column.CATALOG_CATEGORY_ID + " = ?")
          .whereArgs(
              contentValues.getAsLong(Column.ACTIVITY_ID),
              contentValues.getAsLong(Column.CATALOG_CATEGORY_ID))
          .build()
    }

    protected override fun mapToContentValues(contentValues: ContentValues): ContentValues {
      return contentValues
    }
  }

  fun create(activityId: Long, catalogCategoryId: Long): ContentValues {
    val values = ContentValues(2)
    values.put(Column.ACTIVITY_ID, activityId)
    values.put(Column.CATALOG_CATEGORY_ID, catalogCategoryId)
    return values
  }

  object Column {
    const val ACTIVITY_ID = "activity_id"

    const val CATALOG_CATEGORY_ID = "catalog_category_id"
  }
}
