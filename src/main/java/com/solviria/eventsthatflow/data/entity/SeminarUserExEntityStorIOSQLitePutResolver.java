/*
 * Converts a SeminarUserExEntity into what StorIO's default put needs for the seminar_user_ex
 * table: an insert target, an update matched on the row key, and the column values. The library
 * uses the update query's where clause to choose between updating a matching row and inserting a
 * new one. The same ContentValues feed either path. The key columns here must stay in step with
 * the composite primary key in SeminarUserExEntityTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarUserExEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarUserExEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarUserExEntity object) {
        // Only the table is named here. The columns and values for an insert come from
        // mapToContentValues, so an inserted row gets all thirty columns.
        return InsertQuery.builder()
                .table(SeminarUserExEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarUserExEntity object) {
        // The match uses both user id and email because together they form the table's primary
        // key. If either value changes on the entity, no existing row matches. A put then inserts
        // a second row instead of changing the old one.
        return UpdateQuery.builder()
                .table(SeminarUserExEntityTable.NAME)
                .where(SeminarUserExEntityTable.USER_ID_COLUMN + " = ? AND " + SeminarUserExEntityTable.EMAIL_COLUMN + " = ?")
                .whereArgs(object.getUserId(), object.getEmail())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarUserExEntity object) {
        // The initial capacity of 30 equals the number of puts below. It only sizes the map, so
        // adding a column still works, but the number should be raised to match.
        ContentValues contentValues = new ContentValues(30);

        // The key columns are written too. An update therefore rewrites user id and email with the
        // same values the where clause matched on.
        contentValues.put(SeminarUserExEntityTable.USER_ID_COLUMN, object.getUserId());
        contentValues.put(SeminarUserExEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(SeminarUserExEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(SeminarUserExEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(SeminarUserExEntityTable.ICON_COLUMN, object.getIcon());
        contentValues.put(SeminarUserExEntityTable.POSITION_COLUMN, object.getPosition());
        contentValues.put(SeminarUserExEntityTable.FULL_NAME_COLUMN, object.getFullName());
        contentValues.put(SeminarUserExEntityTable.M_LOGIN_COLUMN, object.getMLogin());
        contentValues.put(SeminarUserExEntityTable.M_CREATED_DATE_COLUMN, object.getMCreatedDate());
        contentValues.put(SeminarUserExEntityTable.M_LAST_MODIFIED_BY_DATE_TIME_COLUMN, object.getMLastModifiedByDateTime());
        contentValues.put(SeminarUserExEntityTable.M_BIOGRAPHY_COLUMN, object.getMBiography());
        contentValues.put(SeminarUserExEntityTable.COMPANY_COLUMN, object.getCompany());
        contentValues.put(SeminarUserExEntityTable.M_LOCATION_COLUMN, object.getMLocation());
        contentValues.put(SeminarUserExEntityTable.M_DEGREE_COLUMN, object.getMDegree());
        contentValues.put(SeminarUserExEntityTable.M_TITLE_COLUMN, object.getMTitle());
        contentValues.put(SeminarUserExEntityTable.M_TERRITORY_COLUMN, object.getMTerritory());
        contentValues.put(SeminarUserExEntityTable.M_REGION_COLUMN, object.getMRegion());
        contentValues.put(SeminarUserExEntityTable.M_CITY_COLUMN, object.getMCity());
        contentValues.put(SeminarUserExEntityTable.M_STATE_NAME_COLUMN, object.getMStateName());
        contentValues.put(SeminarUserExEntityTable.M_PHONE_COLUMN, object.getMPhone());
        contentValues.put(SeminarUserExEntityTable.M_TEAM_COLUMN, object.getMTeam());
        contentValues.put(SeminarUserExEntityTable.M_DIVISION_COLUMN, object.getMDivision());
        contentValues.put(SeminarUserExEntityTable.M_PERSONAL_STATEMENT_COLUMN, object.getMPersonalStatement());
        // This value goes into an INTEGER column, as do the seminar id and manager id further
        // down. All other columns are TEXT.
        contentValues.put(SeminarUserExEntityTable.CONNECTED_STATE_WITH_CURRENT_USER_COLUMN, object.getConnectedStateWithCurrentUser());
        contentValues.put(SeminarUserExEntityTable.SEMINAR_ID_COLUMN, object.getSeminarId());
        contentValues.put(SeminarUserExEntityTable.ASSISTANT_NAME_COLUMN, object.getAssistantName());
        contentValues.put(SeminarUserExEntityTable.ASSISTANT_EMAIL_COLUMN, object.getAssistantEmail());
        contentValues.put(SeminarUserExEntityTable.ASSISTANT_PHONE_COLUMN, object.getAssistantPhone());
        contentValues.put(SeminarUserExEntityTable.MANAGER_ID_COLUMN, object.getManagerId());
        // The metadata dictionary item ids are stored as a single TEXT value in one column.
        contentValues.put(SeminarUserExEntityTable.METADATA_DICTIONARY_ITEM_IDS_COLUMN, object.getMetadataDictionaryItemIds());

        return contentValues;
    }
}
