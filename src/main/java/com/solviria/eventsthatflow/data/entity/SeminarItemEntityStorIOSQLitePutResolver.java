/*
 * Gives StorIO's put operation the target table, the row match for updates and the column values
 * of a SeminarItemEntity. DefaultPutResolver runs the update query's where clause to look for an
 * existing row, then updates that row or inserts a new one, so the seminar id serves as the
 * identity of a saved seminar. mapToContentValues writes every column the get resolver reads,
 * which keeps saving and loading symmetric.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

@SuppressWarnings("NullableProblems")
public class SeminarItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarItemEntity> {

    /**
     * Insert needs only the table name, because the column values come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(SeminarItemEntity object) {
        return InsertQuery.builder()
                .table(SeminarItemEntityTable.NAME)
                .build();
    }

    /**
     * Matches on the seminar id column, which createTable declares as the primary key, so at most
     * one row can match.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(SeminarItemEntity object) {
        return UpdateQuery.builder()
                .table(SeminarItemEntityTable.NAME)
                .where(SeminarItemEntityTable.SEMINAR_ID_COLUMN + " = ?")
                .whereArgs(object.getSeminarId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarItemEntity object) {
        // The initial capacity of 31 equals the number of puts below. Adding a column without
        // raising it still works because ContentValues grows as needed.
        ContentValues contentValues = new ContentValues(31);

        contentValues.put(SeminarItemEntityTable.SEMINAR_VERSION_ID_COLUMN, object.getSeminarVersionId());

        // The id is written as a value, so an insert stores the entity's own id. If it is null,
        // SQLite assigns a rowid to the INTEGER PRIMARY KEY column.
        contentValues.put(SeminarItemEntityTable.SEMINAR_ID_COLUMN, object.getSeminarId());

        // Boolean values are bound as 1 or 0, which the get resolver turns back into true or
        // false. A null Boolean is stored as NULL and reads back as null.
        contentValues.put(SeminarItemEntityTable.PRIMARY_COLUMN, object.getPrimary());

        contentValues.put(SeminarItemEntityTable.NAME_COLUMN, object.getName());

        contentValues.put(SeminarItemEntityTable.SEMINAR_COUNTRY_COLUMN, object.getSeminarCountry());

        contentValues.put(SeminarItemEntityTable.SEMINAR_CITY_COLUMN, object.getSeminarCity());

        contentValues.put(SeminarItemEntityTable.SEMINAR_STATE_COLUMN, object.getSeminarState());

        contentValues.put(SeminarItemEntityTable.SEMINAR_ZIP_COLUMN, object.getSeminarZip());

        contentValues.put(SeminarItemEntityTable.DESCRIPTION_COLUMN, object.getDescription());

        contentValues.put(SeminarItemEntityTable.DESCRIPTION_H_T_M_L_COLUMN, object.getDescriptionHTML());

        contentValues.put(SeminarItemEntityTable.START_DATE_TIME_COLUMN, object.getStartDateTime());

        contentValues.put(SeminarItemEntityTable.END_DATE_TIME_COLUMN, object.getEndDateTime());

        contentValues.put(SeminarItemEntityTable.START_DATE_TIME_U_T_C_COLUMN, object.getStartDateTimeUTC());

        contentValues.put(SeminarItemEntityTable.END_DATE_TIME_U_T_C_COLUMN, object.getEndDateTimeUTC());

        contentValues.put(SeminarItemEntityTable.SEMINAR_DATE_STRING_COLUMN, object.getSeminarDateString());

        contentValues.put(SeminarItemEntityTable.INTRO_VIDEO_PATH_COLUMN, object.getIntroVideoPath());

        contentValues.put(SeminarItemEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());

        contentValues.put(SeminarItemEntityTable.IPAD_BACKGROUND_IMAGE_PATH_COLUMN, object.getIpadBackgroundImagePath());

        contentValues.put(SeminarItemEntityTable.TOP_RIGHT_IMAGE_PATH_COLUMN, object.getTopRightImagePath());

        contentValues.put(SeminarItemEntityTable.DETAILS_SMALL_IMAGE_PATH_COLUMN, object.getDetailsSmallImagePath());

        contentValues.put(SeminarItemEntityTable.IMAGE_IN_LIST_PATH_COLUMN, object.getImageInListPath());

        contentValues.put(SeminarItemEntityTable.GLOBAL_COLUMN, object.getGlobal());

        contentValues.put(SeminarItemEntityTable.SITE_BACKGROUND_IMAGE_PATH_COLUMN, object.getSiteBackgroundImagePath());

        contentValues.put(SeminarItemEntityTable.SITE_IMAGE_IN_LIST_PATH_COLUMN, object.getSiteImageInListPath());

        contentValues.put(SeminarItemEntityTable.MULTI_LANGUAGE_COLUMN, object.getMultiLanguage());

        contentValues.put(SeminarItemEntityTable.ATTENDEES_COUNT_COLUMN, object.getAttendeesCount());

        contentValues.put(SeminarItemEntityTable.SEMINAR_STATUS_COLUMN, object.getSeminarStatus());

        contentValues.put(SeminarItemEntityTable.TIME_ZONE_ID_COLUMN, object.getTimeZoneId());

        contentValues.put(SeminarItemEntityTable.TIME_ZONE_ABBR_COLUMN, object.getTimeZoneAbbr());

        contentValues.put(SeminarItemEntityTable.TIME_ZONE_OFFSET_MINUTES_COLUMN, object.getTimeZoneOffsetMinutes());

        contentValues.put(SeminarItemEntityTable.COMPANY_NAME_COLUMN, object.getCompanyName());

        return contentValues;
    }
}
