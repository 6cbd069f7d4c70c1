/*
 * Maps an ActivityEntity to the insert query, the update query and the column values that StorIO's
 * DefaultPutResolver uses to store it in the activity table. DefaultPutResolver picks insert or
 * update depending on whether a row matches the update query's where clause. Both paths write the
 * same values from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Resolver for {@link ActivityEntity}
 */
public class ActivityEntityStorIOSQLitePutResolver extends DefaultPutResolver<ActivityEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(ActivityEntity activity) {
        // Names only the table; the inserted columns and values, the activity ID included, come
        // from mapToContentValues.
        return InsertQuery.builder()
                .table(ActivityEntityTable.NAME)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ActivityEntity activity) {
        // Matches the existing row by activity ID, the table's INTEGER PRIMARY KEY, so a put for
        // an ID already stored updates that row instead of adding a duplicate.
        return UpdateQuery.builder()
                .table(ActivityEntityTable.NAME)
                .where(ActivityEntityTable.ACTIVITY_I_D_COLUMN + " = ?")
                .whereArgs(activity.getActivityID())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(ActivityEntity activity) {
        // The initial capacity of 23 equals the number of puts below. Adding a column means adding
        // a put here, a column in ActivityEntityTable.createTable, and a matching read in the get
        // resolver.
        ContentValues contentValues = new ContentValues(23);

        contentValues.put(ActivityEntityTable.ACTIVITY_I_D_COLUMN, activity.getActivityID());
        contentValues.put(ActivityEntityTable.TITLE_COLUMN, activity.getTitle());
        // SQLite binds Booleans as 1 or 0, which the get resolver turns back into true or false by
        // comparing with 1; a null Boolean is stored as NULL.
        contentValues.put(ActivityEntityTable.IS_COMING_SOON_COLUMN, activity.isComingSoon());
        contentValues.put(ActivityEntityTable.DESCRIPTION_COLUMN, activity.getDescription());
        contentValues.put(ActivityEntityTable.DESCRIPTION_H_T_M_L_COLUMN, activity.getDescriptionHTML());
        contentValues.put(ActivityEntityTable.ACTIVITY_TITLE_I_D_COLUMN, activity.getActivityTitleID());
        contentValues.put(ActivityEntityTable.ESTIMATED_TIME_COLUMN, activity.getEstimatedTime());
        contentValues.put(ActivityEntityTable.ICON_PATH_COLUMN, activity.getIconPath());
        contentValues.put(ActivityEntityTable.ICON_TABLET_PATH_COLUMN, activity.getIconTabletPath());
        contentValues.put(ActivityEntityTable.PROGRESS_COLUMN, activity.getProgress());
        contentValues.put(ActivityEntityTable.ACTIVITY_DATE_COLUMN, activity.getActivityDate());
        contentValues.put(ActivityEntityTable.LEVEL_COLUMN, activity.getLevel());
        contentValues.put(ActivityEntityTable.PRESENTER_COLUMN, activity.getPresenter());
        contentValues.put(ActivityEntityTable.PRESENTER_FACILITY_COLUMN, activity.getPresenterFacility());
        contentValues.put(ActivityEntityTable.RATING_COLUMN, activity.getRating());
        contentValues.put(ActivityEntityTable.ACTIVITY_TYPE_COLUMN, activity.getActivityType());
        contentValues.put(ActivityEntityTable.FORMAT_DURATION_TEXT_COLUMN, activity.getFormatDurationText());
        contentValues.put(ActivityEntityTable.AWARDS_CREDITS_COLUMN, activity.getAwardsCredits());
        contentValues.put(ActivityEntityTable.PUBLIC_DOWNLOAD_URL_COLUMN, activity.getPublicDownloadUrl());
        contentValues.put(ActivityEntityTable.ABLE_TO_SHARE_COLUMN, activity.getAbleToShare());
        contentValues.put(ActivityEntityTable.ENABLE_CERTIFY_COMPLETION_COLUMN, activity.getEnableCertifyCompletion());
        contentValues.put(ActivityEntityTable.CONTENT_LINK_ID_COLUMN, activity.getContentLinkId());
        contentValues.put(ActivityEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN, activity.getLastModifiedByDateTime());

        return contentValues;
    }

}
