/*
 * Defines a table linking user ids to photo ids, whose column names are derived from the table
 * name, together with a row builder and a StorIO put resolver. create fills ContentValues under
 * those derived names, and the resolver writes them unchanged. The primary key over both ids
 * allows many photos per user and many users per photo, each pair once.
 */
package com.solviria.eventsthatflow.data.entity.relation;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Relation of a user to its photos utility class
 */

public class UserPhotoRelation {
    public interface Request {
        String TABLE_NAME = "user_photo_relation";

        /**
         * Column names here resolve from Column, which in turn builds them from TABLE_NAME.
         */
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " " +
                "(" +
                    Column.USER_ID + " INTEGER, " +
                    Column.PHOTO_ID + " INTEGER, " +
                "PRIMARY KEY(" + Column.USER_ID + ", " + Column.PHOTO_ID + ")" +
                ")";
    }

    public interface Column {
        /**
         * Prefixing with the table name gives "user_photo_relation_user_id" and
         * "user_photo_relation_photo_id"; renaming the table therefore renames both columns.
         */
        String USER_ID = Request.TABLE_NAME + "_user_id";
        String PHOTO_ID = Request.TABLE_NAME + "_photo_id";
    }

    /**
     * Capacity 2 covers the user id and the photo id.
     */
    public static ContentValues create(long userId, long photoId) {
        ContentValues values = new ContentValues(2);
        values.put(Column.USER_ID, userId);
        values.put(Column.PHOTO_ID, photoId);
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

            // The lookup matches both ids, so DefaultPutResolver updates a stored pair and inserts
            // only a new one.
            @Override
            protected UpdateQuery mapToUpdateQuery(ContentValues object) {
                return UpdateQuery.builder()
                        .table(Request.TABLE_NAME)
                        .where(Column.USER_ID + " = ? AND " + Column.PHOTO_ID + " = ?")
                        .whereArgs(
                                object.getAsLong(Column.USER_ID),
                                object.getAsLong(Column.PHOTO_ID))
                        .build();
            }

            // The row is written as create built it.
            @Override
            protected ContentValues mapToContentValues(ContentValues object) {
                return object;
            }
        };
    }
}
