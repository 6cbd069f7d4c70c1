/*
 * Builds a HomeSectionEventShortInfoEntity from one home_section_events row, reading eight columns
 * by literal names. The id and both dates go through isNull, so a NULL becomes null, while text
 * columns are read directly.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class HomeSectionEventShortInfoEntityStorIOSQLiteGetResolver extends DefaultGetResolver<HomeSectionEventShortInfoEntity> {

    @Override
    public HomeSectionEventShortInfoEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // getColumnIndex returns -1 for a name the cursor lacks, so the query feeding this
        // resolver must select every column named here, spelled exactly as below.
        final Long eventID = cursor.isNull(cursor.getColumnIndex("home_section_event_event_id"))
                ? null : cursor.getLong(cursor.getColumnIndex("home_section_event_event_id"));

        final String name = cursor.getString(cursor.getColumnIndex("home_section_event_name"));

        final String location = cursor.getString(cursor.getColumnIndex("home_section_event_location"));

        final String iphoneMediumImageUrl = cursor.getString(cursor.getColumnIndex("home_section_event_event_iphone_medium_image_url"));

        final String ipadDetailImageUrl = cursor.getString(cursor.getColumnIndex("home_section_event_event_ipad_detail_image_url"));

        // Start and end dates are checked separately, so an event stored with only a start date
        // gets a null end date.
        final Long startDate = cursor.isNull(cursor.getColumnIndex("home_section_event_start_date"))
                ? null : cursor.getLong(cursor.getColumnIndex("home_section_event_start_date"));

        final String subTitle = cursor.getString(cursor.getColumnIndex("home_section_event_sub_title"));

        final Long endDate = cursor.isNull(cursor.getColumnIndex("home_section_event_end_date"))
                ? null : cursor.getLong(cursor.getColumnIndex("home_section_event_end_date"));

        return new HomeSectionEventShortInfoEntity(eventID, name, location, iphoneMediumImageUrl, ipadDetailImageUrl, startDate, subTitle, endDate);
    }
}
