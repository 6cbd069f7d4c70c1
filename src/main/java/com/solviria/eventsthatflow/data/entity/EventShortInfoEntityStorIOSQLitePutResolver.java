/*
 * Maps an EventShortInfoEntity to the insert query, update query and column values that StorIO
 * uses when putting it into events_short_info. The update query finds an existing row by
 * event_short_info_id. Otherwise the insert names the table, and mapToContentValues supplies all
 * eight columns, including the id.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

@SuppressWarnings("unused")
public class EventShortInfoEntityStorIOSQLitePutResolver extends DefaultPutResolver<EventShortInfoEntity> {

    @Override
    public InsertQuery mapToInsertQuery(EventShortInfoEntity object) {
        return InsertQuery.builder()
                .table(EventShortInfoEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(EventShortInfoEntity object) {
        // Filtering on the primary key lets a repeated put of the same id replace that one row
        // instead of failing on the PRIMARY KEY constraint.
        return UpdateQuery.builder()
                .table(EventShortInfoEntityTable.NAME)
                .where(EventShortInfoEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(EventShortInfoEntity object) {
        // A capacity of 8 matches the eight put calls below and the eight columns of the table.
        ContentValues args = new ContentValues(8);
        args.put(EventShortInfoEntityTable.ID_COLUMN, object.getId());
        args.put(EventShortInfoEntityTable.NAME_COLUMN, object.getName());
        args.put(EventShortInfoEntityTable.LOCATION_COLUMN, object.getLocation());
        args.put(EventShortInfoEntityTable.IPHONE_MEDIUM_IMAGE_URL_COLUMN, object.getIphoneMediumImageUrl());
        args.put(EventShortInfoEntityTable.IPAD_DETAIL_IMAGE_URL_COLUMN, object.getIpadDetailImageUrl());
        args.put(EventShortInfoEntityTable.START_DATE_COLUMN, object.getStartDate());
        args.put(EventShortInfoEntityTable.SUB_TITLE_COLUMN, object.getSubTitle());
        args.put(EventShortInfoEntityTable.END_DATE_COLUMN, object.getEndDate());
        return args;
    }
}
