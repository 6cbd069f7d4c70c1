/*
 * Maps a CompanySponsorEntity onto the company_sponsors table for StorIO's default put. That put
 * uses the update query's where clause to find an existing row, updates it if found and inserts
 * otherwise. The sponsor ID is both the update key and the table's INTEGER PRIMARY KEY, so a put
 * with a known ID replaces that sponsor's row.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanySponsorEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanySponsorEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanySponsorEntity object) {
        return InsertQuery.builder()
                .table("company_sponsors")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanySponsorEntity object) {
        return UpdateQuery.builder()
                .table("company_sponsors")
                .where("company_sponsor_id = ?")
                .whereArgs(object.getSponsorID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanySponsorEntity object) {
        // The capacity of 12 matches the twelve columns put below and declared in the table, so
        // every put writes all twelve, including the key.
        final ContentValues contentValues = new ContentValues(12);
        // The ID is also written as a value, so an insert stores the sponsor under its own ID.
        contentValues.put("company_sponsor_id", object.getSponsorID());
        contentValues.put("company_sponsor_seminar_version_id", object.getSeminarVersionID());
        contentValues.put("company_sponsor_name", object.getName());
        contentValues.put("company_sponsor_description", object.getDescription());
        contentValues.put("company_sponsor_image_url", object.getImageUrl());
        contentValues.put("company_sponsor_url", object.getUrl());
        contentValues.put("company_sponsor_ordinal", object.getOrdinal());
        contentValues.put("company_sponsor_motto", object.getMotto());
        contentValues.put("company_sponsor_twitter", object.getTwitter());
        contentValues.put("company_sponsor_instagram", object.getInstagram());
        contentValues.put("company_sponsor_facebook", object.getFacebook());
        contentValues.put("company_sponsor_linked_in", object.getLinkedIn());
        return contentValues;
    }
}
