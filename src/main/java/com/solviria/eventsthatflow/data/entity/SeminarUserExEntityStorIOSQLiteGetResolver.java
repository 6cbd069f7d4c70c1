/*
 * Reads one row of the seminar_user_ex table into a SeminarUserExEntity. It mirrors the
 * seminar_user get resolver field for field, but names each column with a literal seminar_user_ex_
 * string instead of a table constant, so these strings must match the table's real column names
 * exactly. Integer columns pass an isNull test so that NULL stays null, while text columns are
 * read straight. The thirty values then go, in order, to the entity constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarUserExEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarUserExEntity> {

    @Override
    public SeminarUserExEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long userId;
        // The id column is named seminar_user_ex_id. getColumnIndex returns -1 for a name the
        // cursor lacks, so a misspelled literal does not find its column, and the isNull test
        // avoids getLong's 0 for a NULL cell.
        if (!cursor.isNull(cursor.getColumnIndex("seminar_user_ex_id"))) {
            userId = cursor.getLong(cursor.getColumnIndex("seminar_user_ex_id"));
        } else {
            userId = null;
        }
        String firstName;
        // getString returns null for NULL cells, so the text fields need no isNull guard.
        firstName = cursor.getString(cursor.getColumnIndex("seminar_user_ex_first_name"));
        String lastName;
        lastName = cursor.getString(cursor.getColumnIndex("seminar_user_ex_last_name"));
        String email;
        // The email read here is, together with the id, the key the delete resolver matches on.
        email = cursor.getString(cursor.getColumnIndex("seminar_user_ex_email"));
        String icon;
        // The column literal ends in icon_path while the local is icon; values reach the entity by
        // constructor position, not by name.
        icon = cursor.getString(cursor.getColumnIndex("seminar_user_ex_icon_path"));
        String position;
        position = cursor.getString(cursor.getColumnIndex("seminar_user_ex_position"));
        String fullName;
        fullName = cursor.getString(cursor.getColumnIndex("seminar_user_ex_full_name"));
        String mLogin;
        mLogin = cursor.getString(cursor.getColumnIndex("seminar_user_ex_login"));
        String mCreatedDate;
        mCreatedDate = cursor.getString(cursor.getColumnIndex("seminar_user_ex_created_date"));
        String mLastModifiedByDateTime;
        mLastModifiedByDateTime = cursor.getString(cursor.getColumnIndex("seminar_user_ex_last_modified_by_date_time"));
        String mBiography;
        mBiography = cursor.getString(cursor.getColumnIndex("seminar_user_ex_biography"));
        String company;
        company = cursor.getString(cursor.getColumnIndex("seminar_user_ex_company"));
        String mLocation;
        mLocation = cursor.getString(cursor.getColumnIndex("seminar_user_ex_location"));
        String mDegree;
        mDegree = cursor.getString(cursor.getColumnIndex("seminar_user_ex_degree"));
        String mTitle;
        mTitle = cursor.getString(cursor.getColumnIndex("seminar_user_ex_title"));
        String mTerritory;
        mTerritory = cursor.getString(cursor.getColumnIndex("seminar_user_ex_territory"));
        String mRegion;
        mRegion = cursor.getString(cursor.getColumnIndex("seminar_user_ex_region"));
        String mCity;
        mCity = cursor.getString(cursor.getColumnIndex("seminar_user_ex_city"));
        String mStateName;
        mStateName = cursor.getString(cursor.getColumnIndex("seminar_user_ex_state_name"));
        String mPhone;
        mPhone = cursor.getString(cursor.getColumnIndex("seminar_user_ex_phone"));
        String mTeam;
        mTeam = cursor.getString(cursor.getColumnIndex("seminar_user_ex_team"));
        String mDivision;
        mDivision = cursor.getString(cursor.getColumnIndex("seminar_user_ex_division"));
        String mPersonalStatement;
        mPersonalStatement = cursor.getString(cursor.getColumnIndex("seminar_user_ex_personal_statement"));
        // Connected state is the only Integer-typed field; getInt on NULL would give 0, which the
        // isNull check avoids.
        Integer connectedStateWithCurrentUser;
        if (!cursor.isNull(cursor.getColumnIndex("seminar_user_ex_connected_state_with_current_user"))) {
            connectedStateWithCurrentUser = cursor.getInt(cursor.getColumnIndex("seminar_user_ex_connected_state_with_current_user"));
        } else {
            connectedStateWithCurrentUser = null;
        }
        Long seminarId;
        // Seminar id, and manager id below, use the same nullable Long pattern as the id.
        if (!cursor.isNull(cursor.getColumnIndex("seminar_user_ex_seminar_id"))) {
            seminarId = cursor.getLong(cursor.getColumnIndex("seminar_user_ex_seminar_id"));
        } else {
            seminarId = null;
        }
        String assistantName;
        assistantName = cursor.getString(cursor.getColumnIndex("seminar_user_ex_assistant_name"));
        String assistantEmail;
        assistantEmail = cursor.getString(cursor.getColumnIndex("seminar_user_ex_assistant_email"));
        String assistantPhone;
        assistantPhone = cursor.getString(cursor.getColumnIndex("seminar_user_ex_assistant_phone"));
        Long managerId;
        if (!cursor.isNull(cursor.getColumnIndex("seminar_user_ex_manager_id"))) {
            managerId = cursor.getLong(cursor.getColumnIndex("seminar_user_ex_manager_id"));
        } else {
            managerId = null;
        }
        // Returned as raw text, unparsed.
        String metadataDictionaryItemIds;
        metadataDictionaryItemIds = cursor.getString(cursor.getColumnIndex("seminar_user_ex_metadata_dictionary_item_ids"));

        // Uses the same positional thirty-argument order as the seminar_user resolver. With 26
        // String parameters, a swapped pair compiles but fills the wrong fields.
        return new SeminarUserExEntity(userId, firstName, lastName, email, icon, position, fullName, mLogin, mCreatedDate, mLastModifiedByDateTime, mBiography, company, mLocation, mDegree, mTitle, mTerritory, mRegion, mCity, mStateName, mPhone, mTeam, mDivision, mPersonalStatement, connectedStateWithCurrentUser, seminarId, assistantName, assistantEmail, assistantPhone, managerId, metadataDictionaryItemIds);
    }
}
