/*
 * Turns one row of the sponsor table into a CompanySponsorExtendedEntity. StorIO calls
 * mapFromCursor once per row with the cursor already positioned, so the method only reads columns
 * and never moves the cursor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanySponsorExtendedEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanySponsorExtendedEntity> {

    @Override
    public CompanySponsorExtendedEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Numeric columns are checked with isNull first, so a SQL NULL reaches the entity as a
        // null Long and not as a number. Each column index is looked up by name on every read, so
        // the column order of the table does not matter here.
        Long sponsorID = cursor.isNull(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.SPONSOR_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.SPONSOR_I_D_COLUMN));
        Long seminarVersionID = cursor.isNull(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.SEMINAR_VERSION_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.SEMINAR_VERSION_I_D_COLUMN));
        // Text columns are read with getString directly, without the isNull guard used for the
        // numeric ones.
        String name = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.NAME_COLUMN));
        String description = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.DESCRIPTION_COLUMN));
        String imageUrl = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.IMAGE_URL_COLUMN));
        String url = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.URL_COLUMN));
        // The ordinal uses the same null-guarded pattern, but reads an Integer through getInt to
        // match the INTEGER ordinal column.
        Integer ordinal = cursor.isNull(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.ORDINAL_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.ORDINAL_COLUMN));
        String motto = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.MOTTO_COLUMN));
        String twitter = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.TWITTER_COLUMN));
        String instagram = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.INSTAGRAM_COLUMN));
        String facebook = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.FACEBOOK_COLUMN));
        String linkedIn = cursor.getString(cursor.getColumnIndex(CompanySponsorExtendedEntityTable.LINKED_IN_COLUMN));

        // The constructor takes its arguments by position, and many of them are Strings. Swapping
        // two of them would still compile but would put data in the wrong fields, so this order
        // must follow the constructor's parameters.
        return new CompanySponsorExtendedEntity(sponsorID, seminarVersionID, name, description, imageUrl, url, ordinal,
                motto, twitter, instagram, facebook, linkedIn);
    }
}
