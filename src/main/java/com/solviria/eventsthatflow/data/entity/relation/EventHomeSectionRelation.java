/*
 * Defines a join table pairing event ids with home section ids and the means to fill it through
 * StorIO. create produces a row keyed by the Column names, and the resolver from getPutResolver
 * writes that row without conversion. Because both ids form the primary key, one pair appears at
 * most once, and a repeated put of the pair updates the existing row instead of inserting a
 * second.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Relation data for {@link Event} and {@link HomeSection}
 */

public class EventHomeSectionRelation {
    public interface Request {
        String TABLE_NAME = "event_home_section_relations";

        /**
         * Both columns form the primary key, so neither id alone has to be unique.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                    Column.EVENT_ID + " INTEGER, " +
                    Column.SECTION_ID + " INTEGER, " +
                "PRIMARY KEY (" + Column.EVENT_ID + ", " + Column.SECTION_ID + ")" +
                ")";
    }

    public interface Column {
        String EVENT_ID = "event_home_section_relation_event_id";
        String SECTION_ID = "event_home_section_relation_section_id";
    }

    /**
     * For example, create(7, 3) yields {event_home_section_relation_event_id=7,
     * event_home_section_relation_section_id=3}.
     */
    public static ContentValues create(long eventId, long sectionId) {
        ContentValues values = new ContentValues(2);
        values.put(Column.EVENT_ID, eventId);
        values.put(Column.SECTION_ID, sectionId);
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

            // Both ids are read back with getAsLong and bound to the two placeholders in order,
            // event id first.
            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.EVENT_ID + " = ? AND " + Column.SECTION_ID + " = ?")
                        .whereArgs(
                                object.getAsLong(Column.EVENT_ID),
                                object.getAsLong(Column.SECTION_ID))
                        .build();
            }

            // Returns the same object, so any key other than the two columns would also reach the
            // insert.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
