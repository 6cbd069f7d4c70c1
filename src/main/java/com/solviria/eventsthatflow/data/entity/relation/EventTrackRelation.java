/*
 * Defines a join table between event ids and track ids, with its schema, a row builder and a
 * StorIO put resolver. create fills ContentValues under the Column names, and the resolver writes
 * those values directly into event_track_relations. The update query matches on both ids, so the
 * library updates an existing pair and only inserts a pair that is not yet stored.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Utility class that deals with table that has relations between Event and Track
 */

public class EventTrackRelation {
    public interface Request {
        String TABLE_NAME = "event_track_relations";

        /**
         * The pair of ids is the primary key, so an event can belong to several tracks and a track
         * can hold several events.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                    Column.EVENT_ID + " INTEGER, " +
                    Column.TRACK_ID + " INTEGER, " +
                "PRIMARY KEY(" + Column.EVENT_ID + ", " + Column.TRACK_ID + ")" +
                ")";
    }

    public interface Column {
        String EVENT_ID = "event_track_relation_event_id";
        String TRACK_ID = "event_track_relation_track_id";
    }

    /**
     * Capacity 2 fits exactly the two values put below.
     */
    public static ContentValues create(long eventId, long trackId) {
        ContentValues values = new ContentValues(2);
        values.put(Column.EVENT_ID, eventId);
        values.put(Column.TRACK_ID, trackId);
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

            // DefaultPutResolver uses this clause both to check whether the pair is stored and, if
            // so, to target the update.
            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.EVENT_ID + " = ? AND " + Column.TRACK_ID + " = ?")
                        .whereArgs(
                                object.getAsLong(Column.EVENT_ID),
                                object.getAsLong(Column.TRACK_ID))
                        .build();
            }

            // No mapping is needed because create already keyed the values by column name.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
