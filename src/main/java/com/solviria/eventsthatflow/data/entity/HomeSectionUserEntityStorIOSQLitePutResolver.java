/*
 * Maps a HomeSectionUserEntity to what StorIO's DefaultPutResolver needs to write it into
 * home_section_users. That is the target table, a where clause on the user id that ties a put to
 * an existing row, and the eight column values used for both update and insert.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class HomeSectionUserEntityStorIOSQLitePutResolver extends DefaultPutResolver<HomeSectionUserEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(HomeSectionUserEntity object) {
        return InsertQuery.builder()
                .table(HomeSectionUserEntityTable.NAME)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(HomeSectionUserEntity object) {
        // A second entity with the same user id targets the same row, so its put overwrites the
        // first.
        return UpdateQuery.builder()
                .table(HomeSectionUserEntityTable.NAME)
                .where(HomeSectionUserEntityTable.USER_ID_COLUMN + " = ?")
                .whereArgs(object.getUserId())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(HomeSectionUserEntity object) {
        // Sized for the eight columns put below.
        ContentValues contentValues = new ContentValues(8);

        // The user id is written as well, so an insert stores the entity's own id in the INTEGER
        // PRIMARY KEY column instead of leaving the choice to SQLite.
        contentValues.put(HomeSectionUserEntityTable.USER_ID_COLUMN, object.getUserId());

        contentValues.put(HomeSectionUserEntityTable.FIRST_NAME_COLUMN, object.getFirstName());

        contentValues.put(HomeSectionUserEntityTable.LAST_NAME_COLUMN, object.getLastName());

        contentValues.put(HomeSectionUserEntityTable.EMAIL_COLUMN, object.getEmail());

        contentValues.put(HomeSectionUserEntityTable.ICON_PATH_COLUMN, object.getIconPath());

        contentValues.put(HomeSectionUserEntityTable.POSITION_COLUMN, object.getPosition());

        contentValues.put(HomeSectionUserEntityTable.COMPANY_COLUMN, object.getCompany());

        contentValues.put(HomeSectionUserEntityTable.FULL_NAME_COLUMN, object.getFullName());

        return contentValues;
    }
}
