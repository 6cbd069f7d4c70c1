/*
 * Defines a many-to-many table between home section ids and link ids, with a ContentValues row
 * builder and a StorIO put resolver. Rows from create go through getPutResolver, which writes them
 * unchanged, so only the Column keys should be present. Unlike the sibling relations, the ids here
 * are boxed Long values and the update lookup binds the raw stored objects.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Help class for many-to-many relation between {@link HomeSection} and {@link Link}
 */

public class HomeSectionLinkRelation {
    public interface Request {
        String TABLE_NAME = "home_section_link_relations";

        /**
         * Primary key on both columns keeps each section and link pair unique.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                    Column.HOME_SECTION_ID + " INTEGER, " +
                    Column.LINK_ID + " INTEGER, " +
                "PRIMARY KEY(" + Column.HOME_SECTION_ID + ", " + Column.LINK_ID + ")" +
                ")";
    }

    public interface Column {
        String HOME_SECTION_ID = "home_section_link_relation_home_section_id";
        String LINK_ID = "home_section_link_relation_link_id";
    }

    /**
     * Accepts boxed Long ids; ContentValues.put stores a null Long as a null entry, written as SQL
     * NULL.
     */
    public static ContentValues create(Long homeSectionId, Long linkId) {
        ContentValues values = new ContentValues(2);
        values.put(Column.HOME_SECTION_ID, homeSectionId);
        values.put(Column.LINK_ID, linkId);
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

            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                // The where arguments come from object.get, which hands back the stored objects as
                // they are, in the order section id, then link id.
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.HOME_SECTION_ID + " = ? AND " + Column.LINK_ID + " = ?")
                        .whereArgs(
                                object.get(Column.HOME_SECTION_ID),
                                object.get(Column.LINK_ID))
                        .build();
            }

            // Values are passed through as built by create.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
