/*
 * Writes a ScheduleUserEntity into schedule_user. DefaultPutResolver looks for a row matching the
 * update query's where clause and updates it if one exists; otherwise it inserts the content
 * values. The row is identified by the pair of user id and event id, so putting the same user for
 * two events gives two rows.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ScheduleUserEntityStorIOSQLitePutResolver extends DefaultPutResolver<ScheduleUserEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ScheduleUserEntity object) {
        return InsertQuery.builder()
            .table(ScheduleUserEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(ScheduleUserEntity object) {
        // The whereArgs follow the placeholder order, user id then event id; swapping them would
        // match a different pair of ids.
        return UpdateQuery.builder()
            .table(ScheduleUserEntityTable.NAME)
            .where(
                ScheduleUserEntityTable.USER_ID_COLUMN + " = ? AND " +
                ScheduleUserEntityTable.EVENT_ID_COLUMN + " = ?"
            )
            .whereArgs(
                object.getUserId(),
                object.getEventId()
            )
            .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(ScheduleUserEntity object) {
        // The capacity of 9 matches the nine columns put below; it only sizes the map.
        final ContentValues contentValues = new ContentValues(9);

        contentValues.put(ScheduleUserEntityTable.USER_ID_COLUMN, object.getUserId());
        contentValues.put(ScheduleUserEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(ScheduleUserEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(ScheduleUserEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(ScheduleUserEntityTable.ICON_COLUMN, object.getIcon());
        contentValues.put(ScheduleUserEntityTable.POSITION_COLUMN, object.getPosition());
        contentValues.put(ScheduleUserEntityTable.COMPANY_COLUMN, object.getCompany());
        contentValues.put(ScheduleUserEntityTable.FULL_NAME_COLUMN, object.getFullName());
        // Both parts of the key are written, so an inserted row can be found again by the update
        // and delete where clauses.
        contentValues.put(ScheduleUserEntityTable.EVENT_ID_COLUMN, object.getEventId());

        return contentValues;
    }
}
