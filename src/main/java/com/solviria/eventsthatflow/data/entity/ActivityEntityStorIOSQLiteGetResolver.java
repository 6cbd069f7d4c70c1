/*
 * Rebuilds an ActivityEntity from the current row of a StorIO query cursor, reading each column
 * through the ActivityEntityTable constants. Text columns are read directly with getString.
 * Numeric and flag columns are first checked with isNull, so that SQL NULL becomes a Java null
 * rather than a default number. The values are then handed positionally to the ActivityEntity
 * constructor, mirroring what the put resolver writes.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * StorIoGetResolver for {@link ActivityEntity}
 */
public class ActivityEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ActivityEntity> {


    /**
     * StorIO calls this with the cursor positioned on one row. The projection must include every
     * column named below, since getColumnIndex returns -1 for a column that is absent.
     */
    @Override
    public ActivityEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        final Long activityID;
        // The isNull check is needed because getLong cannot return null; without it, a NULL id
        // would be read as a number such as 0 instead of null.
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.ACTIVITY_I_D_COLUMN))) {
            activityID = cursor.getLong(cursor.getColumnIndex(ActivityEntityTable.ACTIVITY_I_D_COLUMN));
        } else {
            activityID = null;
        }
        // getString needs no null check, because a SQLite cursor returns null itself for a NULL
        // column.
        final String title = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.TITLE_COLUMN));
        final Boolean isComingSoon;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.IS_COMING_SOON_COLUMN))) {
            // Flags are stored as integers and only 1 reads as true: 1 gives true, while 0 or any
            // other value, such as 2, gives false.
            isComingSoon = cursor.getInt(cursor.getColumnIndex(ActivityEntityTable.IS_COMING_SOON_COLUMN)) == 1;
        } else {
            isComingSoon = null;
        }
        final String description = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.DESCRIPTION_COLUMN));
        final String descriptionHtml = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.DESCRIPTION_H_T_M_L_COLUMN));
        final String activityTitleId = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.ACTIVITY_TITLE_I_D_COLUMN));
        final Long estimatedTime;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.ESTIMATED_TIME_COLUMN))) {
            estimatedTime = cursor.getLong(cursor.getColumnIndex(ActivityEntityTable.ESTIMATED_TIME_COLUMN));
        } else {
            estimatedTime = null;
        }
        final String iconPath = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.ICON_PATH_COLUMN));
        final String iconTabletPath = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.ICON_TABLET_PATH_COLUMN));
        final Double progress;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.PROGRESS_COLUMN))) {
            progress = cursor.getDouble(cursor.getColumnIndex(ActivityEntityTable.PROGRESS_COLUMN));
        } else {
            progress = null;
        }
        final String activityDate = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.ACTIVITY_DATE_COLUMN));
        final String level = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.LEVEL_COLUMN));
        final String presenter = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.PRESENTER_COLUMN));
        final String presenterFacility = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.PRESENTER_FACILITY_COLUMN));
        final Long rating;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.RATING_COLUMN))) {
            rating = cursor.getLong(cursor.getColumnIndex(ActivityEntityTable.RATING_COLUMN));
        } else {
            rating = null;
        }
        final String activityType = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.ACTIVITY_TYPE_COLUMN));
        final String formatDurationText = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.FORMAT_DURATION_TEXT_COLUMN));
        final Float awardsCredits;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.AWARDS_CREDITS_COLUMN))) {
            // The stored REAL is narrowed to float here, so any precision beyond a float is lost
            // on the way back.
            awardsCredits = cursor.getFloat(cursor.getColumnIndex(ActivityEntityTable.AWARDS_CREDITS_COLUMN));
        } else {
            awardsCredits = null;
        }
        final String publicDownloadUrl = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.PUBLIC_DOWNLOAD_URL_COLUMN));
        final Boolean ableToShare;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.ABLE_TO_SHARE_COLUMN))) {
            ableToShare = cursor.getInt(cursor.getColumnIndex(ActivityEntityTable.ABLE_TO_SHARE_COLUMN)) == 1;
        } else {
            ableToShare = null;
        }
        final Boolean enableCertifyCompletion;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.ENABLE_CERTIFY_COMPLETION_COLUMN))) {
            enableCertifyCompletion = cursor.getInt(cursor.getColumnIndex(ActivityEntityTable.ENABLE_CERTIFY_COMPLETION_COLUMN)) == 1;
        } else {
            enableCertifyCompletion = null;
        }
        final Long contentLinkId;
        if (!cursor.isNull(cursor.getColumnIndex(ActivityEntityTable.CONTENT_LINK_ID_COLUMN))) {
            contentLinkId = cursor.getLong(cursor.getColumnIndex(ActivityEntityTable.CONTENT_LINK_ID_COLUMN));
        } else {
            contentLinkId = null;
        }
        final String lastModifiedByDateTime = cursor.getString(cursor.getColumnIndex(ActivityEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN));

        // Arguments are positional, and many neighbouring ones share a type such as String, so
        // swapping two would still compile. The order must therefore match the ActivityEntity
        // constructor's parameter order exactly.
        return new ActivityEntity(
                activityID,
                title,
                isComingSoon,
                description,
                descriptionHtml,
                activityTitleId,
                estimatedTime,
                iconPath,
                iconTabletPath,
                progress,
                activityDate,
                level,
                presenter,
                presenterFacility,
                rating,
                activityType,
                formatDurationText,
                awardsCredits,
                publicDownloadUrl,
                ableToShare,
                enableCertifyCompletion,
                contentLinkId,
                lastModifiedByDateTime
        );
    }
}
