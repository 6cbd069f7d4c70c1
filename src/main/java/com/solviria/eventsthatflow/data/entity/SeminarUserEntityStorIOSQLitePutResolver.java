/*
 * Describes how StorIO writes a SeminarUserEntity into the seminar_user table. The update query
 * pins a row by user id and email, and DefaultPutResolver first looks that row up. When a match
 * exists the row is updated; otherwise the insert query adds a new one. Both paths take their
 * column values from the same ContentValues built by mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarUserEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarUserEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarUserEntity object) {
        return InsertQuery.builder()
            .table(SeminarUserEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarUserEntity object) {
        return UpdateQuery.builder()
            .table(SeminarUserEntityTable.NAME)
        
            .where(SeminarUserEntityTable.USER_ID_COLUMN + " = ? AND " + SeminarUserEntityTable.EMAIL_COLUMN + " = ?")
            .whereArgs(object.getUserId(), object.getEmail())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarUserEntity object) {
        // Capacity 30 matches the thirty put calls below, one per table column, so the map needs
        // no resizing.
        ContentValues contentValues = new ContentValues(30);

        // Keys come from the SeminarUserEntityTable constants that the get resolver also reads, so
        // a renamed column stays consistent on both sides.
        contentValues.put(SeminarUserEntityTable.USER_ID_COLUMN, object.getUserId());
        contentValues.put(SeminarUserEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(SeminarUserEntityTable.LAST_NAME_COLUMN, object.getLastName());
        // The email written here comes from the same getter the update where clause binds, so the
        // key columns written and matched come from one source.
        contentValues.put(SeminarUserEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(SeminarUserEntityTable.ICON_COLUMN, object.getIcon());
        contentValues.put(SeminarUserEntityTable.POSITION_COLUMN, object.getPosition());
        contentValues.put(SeminarUserEntityTable.FULL_NAME_COLUMN, object.getFullName());
        contentValues.put(SeminarUserEntityTable.M_LOGIN_COLUMN, object.getMLogin());
        contentValues.put(SeminarUserEntityTable.M_CREATED_DATE_COLUMN, object.getMCreatedDate());
        contentValues.put(SeminarUserEntityTable.M_LAST_MODIFIED_BY_DATE_TIME_COLUMN, object.getMLastModifiedByDateTime());
        contentValues.put(SeminarUserEntityTable.M_BIOGRAPHY_COLUMN, object.getMBiography());
        contentValues.put(SeminarUserEntityTable.COMPANY_COLUMN, object.getCompany());
        contentValues.put(SeminarUserEntityTable.M_LOCATION_COLUMN, object.getMLocation());
        contentValues.put(SeminarUserEntityTable.M_DEGREE_COLUMN, object.getMDegree());
        contentValues.put(SeminarUserEntityTable.M_TITLE_COLUMN, object.getMTitle());
        contentValues.put(SeminarUserEntityTable.M_TERRITORY_COLUMN, object.getMTerritory());
        contentValues.put(SeminarUserEntityTable.M_REGION_COLUMN, object.getMRegion());
        contentValues.put(SeminarUserEntityTable.M_CITY_COLUMN, object.getMCity());
        contentValues.put(SeminarUserEntityTable.M_STATE_NAME_COLUMN, object.getMStateName());
        contentValues.put(SeminarUserEntityTable.M_PHONE_COLUMN, object.getMPhone());
        contentValues.put(SeminarUserEntityTable.M_TEAM_COLUMN, object.getMTeam());
        contentValues.put(SeminarUserEntityTable.M_DIVISION_COLUMN, object.getMDivision());
        contentValues.put(SeminarUserEntityTable.M_PERSONAL_STATEMENT_COLUMN, object.getMPersonalStatement());
        // Integer and Long getters go to the typed ContentValues overloads, and a null value is
        // stored as SQL NULL.
        contentValues.put(SeminarUserEntityTable.CONNECTED_STATE_WITH_CURRENT_USER_COLUMN, object.getConnectedStateWithCurrentUser());
        contentValues.put(SeminarUserEntityTable.SEMINAR_ID_COLUMN, object.getSeminarId());
        contentValues.put(SeminarUserEntityTable.ASSISTANT_NAME_COLUMN, object.getAssistantName());
        contentValues.put(SeminarUserEntityTable.ASSISTANT_EMAIL_COLUMN, object.getAssistantEmail());
        contentValues.put(SeminarUserEntityTable.ASSISTANT_PHONE_COLUMN, object.getAssistantPhone());
        contentValues.put(SeminarUserEntityTable.MANAGER_ID_COLUMN, object.getManagerId());
        contentValues.put(SeminarUserEntityTable.METADATA_DICTIONARY_ITEM_IDS_COLUMN, object.getMetadataDictionaryItemIds());
        return contentValues;
    }
}
