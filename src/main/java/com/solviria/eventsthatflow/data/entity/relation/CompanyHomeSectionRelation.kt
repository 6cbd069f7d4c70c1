/*
 * Describes the table relating company home sections to seminar modalities, builds its rows and
 * writes them through StorIO. It also holds a join query over sections, materials and modalities.
 * Both create overloads lead to one ContentValues builder. The resolver looks for an existing row
 * by the section and modality pair before inserting.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.data.api.model.HomeSectionApi
import com.solviria.eventsthatflow.data.api.model.SeminarModalityModelApi

class CompanyHomeSectionRelation {

  companion object {
    /**
     * Uses the section's homeSectionId and the modality's pkMaterialId as the two key values.
     */
    fun create(section: HomeSectionApi, modality: SeminarModalityModelApi): ContentValues =
        create(section.homeSectionId, modality.pkMaterialId)

    fun create(sectionId: Long, modalityId: Long) : ContentValues {
      return  ContentValues().apply {
        put(Column.SECTION_ID, sectionId)
        put(Column.MODALITY_ID, modalityId)
      }
    }

    val putResolver: PutResolver<ContentValues>
      get() = object : DefaultPutResolver<ContentValues>() {
        override fun mapToInsertQuery(values: ContentValues): InsertQuery = InsertQuery.builder()
            .table(Request.TABLE_NAME)
            .build()

        override fun mapToUpdateQuery(values: ContentValues): UpdateQuery =
            UpdateQuery.builder()
                .table(Request.TABLE_NAME)
                .where("${Column.SECTION_ID} = ? AND ${Column.MODALITY_ID} = ?")
                .whereArgs(values.getAsLong(Column.SECTION_ID), values.getAsLong(Column.MODALITY_ID))
                .build()

        override fun mapToContentValues(value: ContentValues): ContentValues {
          return value
        }

      }


  }

  interface Request {
    companion object {
      val TABLE_NAME = "relation_company_home_section_with_modality"
      val CREATE_TABLE = "CREATE TABLE $TABLE_NAME " +
          "(${Column.SECTION_ID} INTEGER, " +
          "${Column.MODALITY_ID} INTEGER, " +
          "PRIMARY KEY(${Column.SECTION_ID}, ${Column.MODALITY_ID}))"

      /**
       * This query does not read this class's table. It left-joins each company section to its
       * material relations, materials and their modalities, so a section with no materials still
       * appears, with null material columns. Rows are ordered by section ordinal, then by material
       * ordinal.
       */
      val RELATION_TABLE: String =
            """SELECT
  HS.*,
  HM.*,
  MD.*
FROM (company_home_section AS HS
  LEFT JOIN home_section_material_relations AS RL ON HS.company_home_section_id = RL.section_id) LEFT JOIN
  (home_materials AS HM LEFT JOIN modalities_table AS MD ON HM.material_modality = MD.modality_id)
    ON RL.material_id = HM.material_id
ORDER BY HS.company_section_ordinal, HM.material_ordinal"""
    }
  }

  interface Column {
    companion object {
      val SECTION_ID = "relation_company_home_section_id"
      val MODALITY_ID = "relation_seminar_modality_id"
    }
  }

}
