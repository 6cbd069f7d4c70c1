/*
 * Maps a sponsor entity to the queries and column values that StorIO needs for a put.
 * DefaultPutResolver uses the update query's table and where clause to check for an existing row,
 * then either updates that row or inserts a new one. Both paths use the ContentValues built by
 * mapToContentValues, so the sponsor ID written there must agree with the key the update query
 * matches on.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanySponsorExtendedEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanySponsorExtendedEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanySponsorExtendedEntity object) {
        // The insert query names only the table; the columns and values come from
        // mapToContentValues.
        return InsertQuery.builder()
                .table(CompanySponsorExtendedEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanySponsorExtendedEntity object) {
        // Matches on the sponsor ID alone, which is the table's INTEGER PRIMARY KEY, so at most
        // one row is updated.
        return UpdateQuery.builder()
                .table(CompanySponsorExtendedEntityTable.NAME)
                .where(CompanySponsorExtendedEntityTable.SPONSOR_I_D_COLUMN + " = ?")
                .whereArgs(object.getSponsorID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanySponsorExtendedEntity object) {
        // The initial capacity of 12 equals the number of columns put below.
        ContentValues contentValues = new ContentValues(12);

        // The sponsor ID is written as well, so an inserted row keeps the entity's own ID as its
        // primary key. If that ID is null, SQLite assigns a new rowid to the INTEGER PRIMARY KEY
        // column.
        contentValues.put(CompanySponsorExtendedEntityTable.SPONSOR_I_D_COLUMN, object.getSponsorID());
        contentValues.put(CompanySponsorExtendedEntityTable.SEMINAR_VERSION_I_D_COLUMN, object.getSeminarVersionID());
        contentValues.put(CompanySponsorExtendedEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(CompanySponsorExtendedEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(CompanySponsorExtendedEntityTable.IMAGE_URL_COLUMN, object.getImageUrl());
        contentValues.put(CompanySponsorExtendedEntityTable.URL_COLUMN, object.getUrl());
        // A null getter value is stored as SQL NULL, and the get resolver's isNull checks turn it
        // back into null.
        contentValues.put(CompanySponsorExtendedEntityTable.ORDINAL_COLUMN, object.getOrdinal());
        contentValues.put(CompanySponsorExtendedEntityTable.MOTTO_COLUMN, object.getMotto());
        contentValues.put(CompanySponsorExtendedEntityTable.TWITTER_COLUMN, object.getTwitter());
        contentValues.put(CompanySponsorExtendedEntityTable.INSTAGRAM_COLUMN, object.getInstagram());
        contentValues.put(CompanySponsorExtendedEntityTable.FACEBOOK_COLUMN, object.getFacebook());
        contentValues.put(CompanySponsorExtendedEntityTable.LINKED_IN_COLUMN, object.getLinkedIn());

        return contentValues;
    }
}
