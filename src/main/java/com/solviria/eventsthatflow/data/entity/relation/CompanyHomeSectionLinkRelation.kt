/*
 * Describes the table pairing company home sections with links and puts rows into it through
 * StorIO. create fills both key columns. The resolver matches a row on that same pair, so putting
 * a pair that is already stored updates that row instead of adding a second one.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object CompanyHomeSectionLinkRelation {


  interface Request {
    companion object {
      val TABLE_NAME = "company_home_section_link_relations"
      val CREATE_TABLE = "CREATE TABLE $TABLE_NAME " +
        "(${Column.HOME_SECTION_ID} INTEGER, ${Column.LINK_ID} INTEGER, " +
        "PRIMARY KEY(${Column.HOME_SECTION_ID}, ${Column.LINK_ID}))"
    }
  }

  interface Column {
    companion object {
      const val HOME_SECTION_ID =
        "company_home_section_link_relation_home_section_id"
      const val LINK_ID = "company_home_section_link_relation_link_id"

    }
  }

  fun create(
    sectionId: Long,
    linkId: Long
  ): ContentValues =
    ContentValues(2).apply {
      put(Column.HOME_SECTION_ID, sectionId)
      put(Column.LINK_ID, linkId)
    }


  /**
   * Declared with a getter, so each read of putResolver builds a new resolver object.
   */
  val putResolver: PutResolver<ContentValues>
    get() = object : DefaultPutResolver<ContentValues>() {
      override fun mapToInsertQuery(values: ContentValues): InsertQuery = InsertQuery.builder()
        .table(Request.TABLE_NAME)
        .build()

      override fun mapToUpdateQuery(values: ContentValues): UpdateQuery =
        UpdateQuery.builder()
          .table(Request.TABLE_NAME)
          .where(
            "${Column.HOME_SECTION_ID} = ? AND ${Column.LINK_ID} = ?"
          )
          .whereArgs(
            values.get(Column.HOME_SECTION_ID),
            values.get(Column.LINK_ID)
          )
          .build()


      override fun mapToContentValues(item: ContentValues): ContentValues {
        // Returned unchanged, so the ContentValues built by create are the row itself.
        return item
      }


    }


}
