/*
 * Reads the current cursor row of the facilitators table into a FacilitatorEntity, looking each
 * column up by name and passing seventeen values to the constructor in order. Text columns are
 * read as strings and the id as a primitive long. The featured flag is read as a nullable Boolean,
 * so an unset flag stays distinct from false.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

@SuppressWarnings("unused")
public class FacilitatorEntityStorIOSQLiteGetResolver extends DefaultGetResolver<FacilitatorEntity> {

    @Override
    public FacilitatorEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // No NULL check is needed because facilitator_id is the INTEGER PRIMARY KEY, which SQLite
        // never stores as NULL.
        final long id = cursor.getLong(cursor.getColumnIndex(FacilitatorEntityTable.ID_COLUMN));
        final String firstName = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.FIRST_NAME_COLUMN));
        final String lastName = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.LAST_NAME_COLUMN));
        final String title = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.TITLE_COLUMN));
        final String city = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.CITY_COLUMN));
        final String countryName = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.COUNTRY_NAME_COLUMN));
        final String stateName = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.STATE_NAME_COLUMN));
        final String degree = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.DEGREE_COLUMN));
        final String credentials = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.CREDENTIALS_COLUMN));
        final String background = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.BACKGROUND_COLUMN));
        final String biography = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.BIOGRAPHY_COLUMN));
        final String fullName = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.FULL_NAME_COLUMN));
        final String iconPath = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.ICON_PATH_COLUMN));
        final String company = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.COMPANY_COLUMN));
        final String position = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.POSITION_COLUMN));
        final Boolean isFeatured;
        if (!cursor.isNull(cursor.getColumnIndex(FacilitatorEntityTable.IS_FEATURED_COLUMN))) {
            // Only a stored 1 maps to true; 0 or any other number, such as 2, gives false, and a
            // NULL column gives null. A Boolean true put through ContentValues is stored as 1, so
            // it reads back as true.
            isFeatured = cursor.getInt(
                    cursor.getColumnIndex(FacilitatorEntityTable.IS_FEATURED_COLUMN)) == 1;
        } else {
            isFeatured = null;
        }
        final String email = cursor.getString(cursor.getColumnIndex(FacilitatorEntityTable.EMAIL_COLUMN));
        return new FacilitatorEntity(
                id,
                firstName,
                lastName,
                title,
                city,
                countryName,
                stateName,
                degree,
                credentials,
                background,
                biography,
                fullName,
                iconPath,
                company,
                position,
                isFeatured,
                email
        );
    }
}
