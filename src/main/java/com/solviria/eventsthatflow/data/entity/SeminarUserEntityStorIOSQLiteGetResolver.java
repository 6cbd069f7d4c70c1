/*
 * Maps one cursor row of the seminar_user table to a SeminarUserEntity. Each of the thirty columns
 * is located by name through SeminarUserEntityTable constants, so the cursor may list columns in
 * any order but must contain all of them. The integer-typed columns (user id, connected state,
 * seminar id, manager id) go through an isNull check so that SQL NULL stays a Java null, while
 * text columns are read directly. The collected values are then handed to the entity's
 * thirty-argument constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarUserEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarUserEntity> {

    @Override
    public SeminarUserEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // getLong would return 0 for a NULL cell, so without the isNull check an absent user id
        // would look like a real id 0. The column lookup by name is repeated for both calls.
        Long userId;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarUserEntityTable.USER_ID_COLUMN))) {
            userId = cursor.getLong(cursor.getColumnIndex(SeminarUserEntityTable.USER_ID_COLUMN));
        } else {
            userId = null;
        }
        // Text columns need no null check: getString returns null for a NULL cell, so an empty
        // field stays null rather than becoming an empty string.
        String firstName;
        firstName = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.FIRST_NAME_COLUMN));
        String lastName;
        lastName = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.LAST_NAME_COLUMN));
        String email;
        // Email is half of the composite key, and the delete and update queries match on this
        // value together with the user id.
        email = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.EMAIL_COLUMN));
        String icon;
        icon = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.ICON_COLUMN));
        String position;
        position = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.POSITION_COLUMN));
        String fullName;
        fullName = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.FULL_NAME_COLUMN));
        String mLogin;
        mLogin = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_LOGIN_COLUMN));
        String mCreatedDate;
        mCreatedDate = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_CREATED_DATE_COLUMN));
        String mLastModifiedByDateTime;
        mLastModifiedByDateTime = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_LAST_MODIFIED_BY_DATE_TIME_COLUMN));
        String mBiography;
        mBiography = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_BIOGRAPHY_COLUMN));
        String company;
        company = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.COMPANY_COLUMN));
        String mLocation;
        mLocation = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_LOCATION_COLUMN));
        String mDegree;
        mDegree = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_DEGREE_COLUMN));
        String mTitle;
        mTitle = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_TITLE_COLUMN));
        String mTerritory;
        mTerritory = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_TERRITORY_COLUMN));
        String mRegion;
        mRegion = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_REGION_COLUMN));
        String mCity;
        mCity = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_CITY_COLUMN));
        String mStateName;
        mStateName = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_STATE_NAME_COLUMN));
        String mPhone;
        mPhone = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_PHONE_COLUMN));
        String mTeam;
        mTeam = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_TEAM_COLUMN));
        String mDivision;
        mDivision = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_DIVISION_COLUMN));
        String mPersonalStatement;
        mPersonalStatement = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.M_PERSONAL_STATEMENT_COLUMN));
        // Read with getInt to match the Integer field; as with the id columns, NULL maps to null
        // rather than 0.
        Integer connectedStateWithCurrentUser;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarUserEntityTable.CONNECTED_STATE_WITH_CURRENT_USER_COLUMN))) {
            connectedStateWithCurrentUser = cursor.getInt(cursor.getColumnIndex(SeminarUserEntityTable.CONNECTED_STATE_WITH_CURRENT_USER_COLUMN));
        } else {
            connectedStateWithCurrentUser = null;
        }
        // Same null-preserving read as the user id, applied to the seminar id column.
        Long seminarId;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarUserEntityTable.SEMINAR_ID_COLUMN))) {
            seminarId = cursor.getLong(cursor.getColumnIndex(SeminarUserEntityTable.SEMINAR_ID_COLUMN));
        } else {
            seminarId = null;
        }
        String assistantName;
        assistantName = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.ASSISTANT_NAME_COLUMN));
        String assistantEmail;
        assistantEmail = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.ASSISTANT_EMAIL_COLUMN));
        String assistantPhone;
        assistantPhone = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.ASSISTANT_PHONE_COLUMN));
        // Manager id follows the same rule, so a row with no manager id yields null, not 0.
        Long managerId;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarUserEntityTable.MANAGER_ID_COLUMN))) {
            managerId = cursor.getLong(cursor.getColumnIndex(SeminarUserEntityTable.MANAGER_ID_COLUMN));
        } else {
            managerId = null;
        }
        // Returned as the raw stored text, without any parsing.
        String metadataDictionaryItemIds;
        metadataDictionaryItemIds = cursor.getString(cursor.getColumnIndex(SeminarUserEntityTable.METADATA_DICTIONARY_ITEM_IDS_COLUMN));

        // Arguments are positional and 26 of the 30 are Strings, so two swapped text values would
        // still compile yet land in the wrong fields. Keep this order identical to the
        // constructor's parameters.
        return new SeminarUserEntity(userId, firstName, lastName, email, icon, position, fullName, mLogin, mCreatedDate, mLastModifiedByDateTime, mBiography, company, mLocation, mDegree, mTitle, mTerritory, mRegion, mCity, mStateName, mPhone, mTeam, mDivision, mPersonalStatement, connectedStateWithCurrentUser, seminarId, assistantName, assistantEmail, assistantPhone, managerId, metadataDictionaryItemIds);
    }
}
