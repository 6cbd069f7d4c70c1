/*
 * Defines a join table pairing event ids with facilitator ids, builds its rows as ContentValues
 * and supplies a StorIO put resolver that writes them. A caller builds a row with create and hands
 * it to a put operation configured with getPutResolver. The resolver writes the ContentValues
 * unchanged, so the keys set in create must be the Column names. The composite primary key admits
 * each event and facilitator pair once, while one event may have many facilitators and one
 * facilitator many events.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Provides high order stuff to work with {@link Event} to {@link Facilitator} relationship
 */

public class EventFacilitatorRelation {
    public interface Request {
        String TABLE_NAME = "event_facilitator_relations";

        /**
         * Yields "CREATE TABLE event_facilitator_relations (event_facilitator_relation_event_id
         * INTEGER, event_facilitator_relation_facilitator_id INTEGER, PRIMARY KEY(...))".
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                    Column.EVENT_ID + " INTEGER, " +
                    Column.FACILITATOR_ID + " INTEGER, " +
                "PRIMARY KEY(" + Column.EVENT_ID + ", " + Column.FACILITATOR_ID + ")" +
                ")";
    }

    public interface Column {
        String EVENT_ID = "event_facilitator_relation_event_id";
        String FACILITATOR_ID = "event_facilitator_relation_facilitator_id";
    }

    /**
     * Capacity 2 matches the two columns the row holds.
     */
    public static ContentValues create(long eventId, long facilitatorId) {
        ContentValues values = new ContentValues(2);
        values.put(Column.EVENT_ID, eventId);
        values.put(Column.FACILITATOR_ID, facilitatorId);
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

            // DefaultPutResolver first queries with this where clause; if a row for the pair
            // exists it updates it, otherwise it runs the insert query, so putting the same pair
            // twice does not break the primary key.
            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.EVENT_ID + " = ? AND " + Column.FACILITATOR_ID + " = ?")
                        .whereArgs(
                                object.getAsLong(Column.EVENT_ID),
                                object.getAsLong(Column.FACILITATOR_ID))
                        .build();
            }

            // The row already uses the table's column names, so it is written as is.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
