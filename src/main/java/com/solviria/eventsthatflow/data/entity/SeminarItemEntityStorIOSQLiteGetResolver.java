/*
 * Turns one row of the seminar items table into a SeminarItemEntity for StorIO get operations.
 * mapFromCursor finds each column by the names in SeminarItemEntityTable, so the projection's
 * column order does not matter, but every named column must be present. Numeric and boolean
 * columns are checked for SQL NULL first and become null boxed values, while text columns are read
 * directly. The values then go positionally into the entity constructor, mirroring the columns the
 * put resolver writes.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Silences the IDE's nullability warnings on the overridden library methods and does not change
 * runtime behavior.
 */
@SuppressWarnings("NullableProblems")
public class SeminarItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarItemEntity> {

    /**
     * StorIO calls this with the cursor already positioned on a row. It reads only that row and
     * never moves the cursor, so iteration stays with the caller.
     */
    @Override
    public SeminarItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The primitive cursor getters cannot report SQL NULL, so each numeric column is tested
        // with isNull first and left null when empty. Without the check, a missing value would be
        // read as whatever number the getter yields for NULL.
        Float seminarVersionId = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_VERSION_ID_COLUMN))) {
            // getFloat narrows the stored REAL to float precision, so a version id with more
            // significant digits than a float can hold comes back rounded.
            seminarVersionId = cursor.getFloat(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_VERSION_ID_COLUMN));
        }

        Long seminarId = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_ID_COLUMN))) {
            seminarId = cursor.getLong(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_ID_COLUMN));
        }

        Boolean primary = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.PRIMARY_COLUMN))) {
            int value = cursor.getInt(cursor.getColumnIndex(SeminarItemEntityTable.PRIMARY_COLUMN));
            // Booleans are stored as INTEGER, and only the value 1 maps to true. For example, 0, 2
            // or -1 all read as false, while NULL stays null; the same rule applies to global and
            // multiLanguage below.
            primary = value == 1;
        }

        // Text columns skip the isNull check and take whatever getString returns for NULL.
        String name = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.NAME_COLUMN));

        String seminarCountry = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_COUNTRY_COLUMN));

        String seminarCity = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_CITY_COLUMN));

        String seminarState = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_STATE_COLUMN));

        String seminarZip = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_ZIP_COLUMN));

        String description = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.DESCRIPTION_COLUMN));

        String descriptionHTML = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.DESCRIPTION_H_T_M_L_COLUMN));

        // The four timestamp columns are read as longs exactly as stored, and this resolver does
        // no conversion between the local and UTC pairs.
        Long startDateTime = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.START_DATE_TIME_COLUMN))) {
            startDateTime = cursor.getLong(cursor.getColumnIndex(SeminarItemEntityTable.START_DATE_TIME_COLUMN));
        }

        Long endDateTime = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.END_DATE_TIME_COLUMN))) {
            endDateTime = cursor.getLong(cursor.getColumnIndex(SeminarItemEntityTable.END_DATE_TIME_COLUMN));
        }

        Long startDateTimeUTC = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.START_DATE_TIME_U_T_C_COLUMN))) {
            startDateTimeUTC = cursor.getLong(cursor.getColumnIndex(SeminarItemEntityTable.START_DATE_TIME_U_T_C_COLUMN));
        }

        Long endDateTimeUTC = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.END_DATE_TIME_U_T_C_COLUMN))) {
            endDateTimeUTC = cursor.getLong(cursor.getColumnIndex(SeminarItemEntityTable.END_DATE_TIME_U_T_C_COLUMN));
        }

        String seminarDateString = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_DATE_STRING_COLUMN));

        String introVideoPath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.INTRO_VIDEO_PATH_COLUMN));

        String imagePath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.IMAGE_PATH_COLUMN));

        String ipadBackgroundImagePath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.IPAD_BACKGROUND_IMAGE_PATH_COLUMN));

        String topRightImagePath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.TOP_RIGHT_IMAGE_PATH_COLUMN));

        String detailsSmallImagePath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.DETAILS_SMALL_IMAGE_PATH_COLUMN));

        String imageInListPath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.IMAGE_IN_LIST_PATH_COLUMN));

        Boolean global = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.GLOBAL_COLUMN))) {
            int value = cursor.getInt(cursor.getColumnIndex(SeminarItemEntityTable.GLOBAL_COLUMN));
            global = value == 1;
        }

        String siteBackgroundImagePath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SITE_BACKGROUND_IMAGE_PATH_COLUMN));

        String siteImageInListPath = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SITE_IMAGE_IN_LIST_PATH_COLUMN));

        Boolean multiLanguage = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.MULTI_LANGUAGE_COLUMN))) {
            int value = cursor.getInt(cursor.getColumnIndex(SeminarItemEntityTable.MULTI_LANGUAGE_COLUMN));
            multiLanguage = value == 1;
        }

        Integer attendeesCount = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.ATTENDEES_COUNT_COLUMN))) {
            // getInt is used, so the stored count must fit in an int to read back unchanged.
            attendeesCount = cursor.getInt(cursor.getColumnIndex(SeminarItemEntityTable.ATTENDEES_COUNT_COLUMN));
        }

        String seminarStatus = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.SEMINAR_STATUS_COLUMN));

        String timeZoneId = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.TIME_ZONE_ID_COLUMN));

        String timeZoneAbbr = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.TIME_ZONE_ABBR_COLUMN));

        Integer timeZoneOffsetMinutes = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarItemEntityTable.TIME_ZONE_OFFSET_MINUTES_COLUMN))) {
            // The offset is kept separately from the zone id and abbreviation, and nothing here
            // checks that the three agree.
            timeZoneOffsetMinutes = cursor.getInt(cursor.getColumnIndex(SeminarItemEntityTable.TIME_ZONE_OFFSET_MINUTES_COLUMN));
        }

        String companyName = cursor.getString(cursor.getColumnIndex(SeminarItemEntityTable.COMPANY_NAME_COLUMN));

        // Arguments are positional and many neighbors share a type, so a swapped pair of String or
        // Long arguments would still compile. This order must track the SeminarItemEntity
        // constructor parameter by parameter.
        return new SeminarItemEntity(
                seminarVersionId,
                seminarId,
                primary,
                name,
                seminarCountry,
                seminarCity,
                seminarState,
                seminarZip,
                description,
                descriptionHTML,
                startDateTime,
                endDateTime,
                startDateTimeUTC,
                endDateTimeUTC,
                seminarDateString,
                introVideoPath,
                imagePath,
                ipadBackgroundImagePath,
                topRightImagePath,
                detailsSmallImagePath,
                imageInListPath,
                global,
                siteBackgroundImagePath,
                siteImageInListPath,
                multiLanguage,
                attendeesCount,
                seminarStatus,
                timeZoneId,
                timeZoneAbbr,
                timeZoneOffsetMinutes,
                companyName);
    }
}
