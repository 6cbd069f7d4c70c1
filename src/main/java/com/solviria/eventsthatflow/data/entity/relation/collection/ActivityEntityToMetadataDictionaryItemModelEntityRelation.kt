/*
 * Stores links from activities to metadata as rows of two ids. create() fills a two-entry
 * ContentValues and putResolver hands it to StorIO unchanged; CREATE_TABLE must run before any put
 * so that the table exists.
 */
package com.solviria.eventsthatflow.data.entity.relation.collection

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object ActivityEntityToMetadataDictionaryItemModelEntityRelation {
  val TABLE_NAME = "activity_to_metadata_dictionary_item_relation"
  /**
   * Produces "CREATE TABLE activity_to_metadata_dictionary_item_relation (activity_id INTEGER,
   * metadata_id INTEGER, PRIMARY KEY(activity_id, metadata_id))"; the composite key forbids a
   * second row with the same pair.
   */
  val CREATE_TABLE =
      ("CREATE TABLE " + ActivityEntityToMetadataDictionaryItemModelEntityRelation.TABLE_NAME + " ("
          + ActivityEntityToMetadataDictionaryItemModelEntityRelation.Column.ACTIVITY_ID + " INTEGER, "
          + ActivityEntityToMetadataDictionaryItemModelEntityRelation.Column.METADATA_ID
          + " INTEGER, PRIMARY KEY(" + ActivityEntityToMetadataDictionaryItemModelEntityRelation.Column.ACTIVITY_ID + ", " + ActivityEntityToMetadataDictionaryItemModelEntityRelation.Column.METADATA_ID
          + "))")
  val putResolver: PutResolver<ContentValues> = object :
      DefaultPutResolver<ContentValues>() {
    protected override fun mapToInsertQuery(contentValues: ContentValues): InsertQuery {
      return InsertQuery.builder()
          .table(ActivityEntityToMetadataDictionaryItemModelEntityRelation.TABLE_NAME)
          .build()
    }

    // Matching on both key columns keeps a put of an existing pair from touching other rows;
    // getAsLong reads the ids back from the keys set by create().
    protected override fun mapToUpdateQuery(contentValues: ContentValues): UpdateQuery {
      return UpdateQuery.builder()
          .table(ActivityEntityToMetadataDictionaryItemModelEntityRelation.TABLE_NAME)
          .where(Column.ACTIVITY_ID + " = ? AND " + Column.METADATA_ID + " = ?")
          .whereArgs(
              contentValues.getAsLong(Column.ACTIVITY_ID),
              contentValues.getAsLong(Column.METADATA_ID))
          .build()
    }

    protected override fun mapToContentValues(contentValues: ContentValues): ContentValues {
      return contentValues
    }
  }

  /**
   * Initial capacity 2 matches the two columns, and the values map straight to the row because
   * mapToContentValues returns them as they are.
   */
  fun create(activityId: Long, metadataId: Long): ContentValues {
    val values = ContentValues(2)
    values.put(Column.ACTIVITY_ID, activityId)
    values.put(Column.METADATA_ID, metadataId)
    return values
  }

  object Column {
    const val ACTIVITY_ID = "activity_id"

    const val METADATA_ID = "metadata_id"
  }
}
