/*
 * Turns a HomeSectionEventShortInfoEntity into the write operations StorIO's DefaultPutResolver
 * runs against home_section_events. The where clause on the event id column in the update query
 * ties a put to an existing row. The content values supply all eight columns, whether the object
 * ends up updated or inserted.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class HomeSectionEventShortInfoEntityStorIOSQLitePutResolver extends DefaultPutResolver<HomeSectionEventShortInfoEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(HomeSectionEventShortInfoEntity object) {
        // The insert query names only the table; the values come from mapToContentValues, so a new
        // column has to be added there, not here.
        return InsertQuery.builder()
            .table(HomeSectionEventShortInfoEntityTable.NAME)
            .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(HomeSectionEventShortInfoEntity object) {
        // Two entities with the same event id address one row, so a put of the second overwrites
        // the first one's values.
        return UpdateQuery.builder()
            .table(HomeSectionEventShortInfoEntityTable.NAME)
            .where(HomeSectionEventShortInfoEntityTable.EVENT_I_D_COLUMN + " = ?")
            .whereArgs(object.getEventID())
            .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(HomeSectionEventShortInfoEntity object) {
        // Capacity 8 matches the eight columns put below.
        ContentValues contentValues = new ContentValues(8);

        contentValues.put(HomeSectionEventShortInfoEntityTable.EVENT_I_D_COLUMN, object.getEventID());

        contentValues.put(HomeSectionEventShortInfoEntityTable.NAME_COLUMN, object.getName());

        contentValues.put(HomeSectionEventShortInfoEntityTable.LOCATION_COLUMN, object.getLocation());

        contentValues.put(HomeSectionEventShortInfoEntityTable.EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN, object.getEventIphoneMediumImageUrl());

        contentValues.put(HomeSectionEventShortInfoEntityTable.EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN, object.getEventIpadDetailImageUrl());

        contentValues.put(HomeSectionEventShortInfoEntityTable.START_DATE_COLUMN, object.getStartDate());

        contentValues.put(HomeSectionEventShortInfoEntityTable.SUB_TITLE_COLUMN, object.getSubTitle());

        contentValues.put(HomeSectionEventShortInfoEntityTable.END_DATE_COLUMN, object.getEndDate());

        return contentValues;
    }
}
