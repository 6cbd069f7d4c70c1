/*
 * Turns a ScoreboardInfoEntity into the row data and queries StorIO needs to put it into the
 * scoreboard_info table. The insert query only names the table. The update query picks the row
 * whose id column equals the entity's id. The content values carry all eleven columns, so an
 * update rewrites the whole row.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ScoreboardInfoEntityStorIOSQLitePutResolver extends DefaultPutResolver<ScoreboardInfoEntity> {

    /**
     * Only the table is named here; the column values come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(ScoreboardInfoEntity object) {
        return InsertQuery.builder()
                .table(ScoreboardInfoEntityTable.NAME)
                .build();
    }

    /**
     * Matches at most one row, since the id column is the table's INTEGER PRIMARY KEY.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ScoreboardInfoEntity object) {
        return UpdateQuery.builder()
                .table(ScoreboardInfoEntityTable.NAME)
                .where(ScoreboardInfoEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ScoreboardInfoEntity object) {
        // Capacity 11 equals the number of puts below, so adding a column means adding a put here
        // and a column in ScoreboardInfoEntityTable.createTable.
        ContentValues contentValues = new ContentValues(11);

        contentValues.put(ScoreboardInfoEntityTable.ID_COLUMN, object.getId());
        contentValues.put(ScoreboardInfoEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(ScoreboardInfoEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(ScoreboardInfoEntityTable.INFO_COLUMN, object.getInfo());
        contentValues.put(ScoreboardInfoEntityTable.DISPLAY_ORDER_COLUMN, object.getDisplayOrder());
        contentValues.put(ScoreboardInfoEntityTable.IMAGE_URL_COLUMN, object.getImageUrl());
        contentValues.put(ScoreboardInfoEntityTable.SCOREBOARD_TYPE_COLUMN, object.getScoreboardType());
        contentValues.put(ScoreboardInfoEntityTable.CALL_TO_ACTIONNAME_COLUMN, object.get_callToAction_name());
        contentValues.put(ScoreboardInfoEntityTable.CALL_TO_ACTIONURL_COLUMN, object.get_callToAction_url());
        contentValues.put(ScoreboardInfoEntityTable.CALL_TO_ACTIONSTART_DATE_TIME_U_T_C_COLUMN, object.get_callToAction_startDateTimeUTC());
        contentValues.put(ScoreboardInfoEntityTable.CALL_TO_ACTIONEND_DATE_TIME_U_T_C_COLUMN, object.get_callToAction_endDateTimeUTC());

        return contentValues;
    }
}
