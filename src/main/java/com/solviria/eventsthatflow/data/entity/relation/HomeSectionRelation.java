/*
 * Defines a relation table between home section ids and modality ids, plus a read query that joins
 * home sections to their materials and modalities. Rows are built by either create overload and
 * written through the StorIO resolver from getPutResolver, which checks for an existing pair
 * before inserting. RELATION_TABLE reads other tables, not relation_home_section_with_modality, so
 * it works independently of rows put here.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;
import com.solviria.eventsthatflow.data.api.model.HomeSectionApi;
import com.solviria.eventsthatflow.data.api.model.SeminarModalityModelApi;

/**
 * Relation builder between homeSection and seminarModality
 */

public class HomeSectionRelation {
    public interface Request {
        String TABLE_NAME = "relation_home_section_with_modality";

        /**
         * Both ids together form the primary key, so a repeated pair is updated rather than
         * duplicated.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                    Column.SECTION_ID + " INTEGER, " +
                    Column.MODALITY_ID + " INTEGER, " +
                "PRIMARY KEY(" + Column.SECTION_ID + ", " + Column.MODALITY_ID + ")" +
                ")";

        /**
         * Left joins keep every home section even without materials; such sections come back once
         * with null material and modality columns. Rows are sorted by section_ordinal, then
         * material_ordinal, so a section's materials arrive together and in order.
         */
        String RELATION_TABLE =
                "SELECT\n" +
                "  HS.*,\n" +
                "  HM.*,\n" +
                "  MD.*\n" +
                "FROM (home_section AS HS\n" +
                "  LEFT JOIN home_section_material_relations AS RL ON HS.home_section_id = RL.section_id) LEFT JOIN\n" +
                "  (home_materials AS HM LEFT JOIN modalities_table AS MD ON HM.material_modality = MD.modality_id)\n" +
                "    ON RL.material_id = HM.material_id\n" +
                "ORDER BY HS.section_ordinal, HM.material_ordinal";

    }

    public interface Column {
        String SECTION_ID = "relation_home_section_id";
        String MODALITY_ID = "relation_seminar_modality_id";
    }

    /**
     * Takes the section id from the section and stores the modality's getPkMaterialId value as the
     * modality id, then delegates to the long overload.
     */
    public static ContentValues create(HomeSectionApi homeSection, SeminarModalityModelApi modality) {

        return create(
                homeSection.getHomeSectionId(),
                modality.getPkMaterialId());
    }

    public static ContentValues create(
            long sectionId,
            long modalityId
            ) {
        // No capacity is given, so the map starts at its default size; only two values are put.
        ContentValues values = new ContentValues();
        values.put(Column.SECTION_ID, sectionId);
        values.put(Column.MODALITY_ID, modalityId);

        return values;
    }

    public static PutResolver<ContentValues> getPutResolver() {
        return new DefaultPutResolver<ContentValues>() {
            @Override
            protected InsertQuery mapToInsertQuery(ContentValues object) {
                return InsertQuery.builder()
                        .table(Request.TABLE_NAME)
                        .build();
            }

            // DefaultPutResolver queries with this clause first; a match means update, no match
            // means insert.
            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.SECTION_ID + " = ? AND " + Column.MODALITY_ID + " = ?")
                        .whereArgs(
                                object.getAsLong(Column.SECTION_ID),
                                object.getAsLong(Column.MODALITY_ID))
                        .build();
            }

            // The ContentValues already match the table columns, so no conversion happens.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
