/*
 * Gives StorIO's default put what it needs for CompanyAnnouncementListItemEntity. That is an
 * update keyed on the announcement id column, an insert into company_announcement_list_items for
 * when the update changes no row, and the eleven column values both share. The get resolver reads
 * the same columns back, so a value added here needs a matching read there and a column in
 * createTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanyAnnouncementListItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanyAnnouncementListItemEntity> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull CompanyAnnouncementListItemEntity object) {
        return InsertQuery.builder()
                .table(CompanyAnnouncementListItemEntityTable.NAME)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull CompanyAnnouncementListItemEntity object) {
        // Matches at most one row, since the announcement id column is the table's primary key.
        return UpdateQuery.builder()
                .table(CompanyAnnouncementListItemEntityTable.NAME)
                .where(CompanyAnnouncementListItemEntityTable.COMPANY_ANNOUNCEMENT_I_D_COLUMN + " = ?")
                .whereArgs(object.getCompanyAnnouncementID())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull CompanyAnnouncementListItemEntity object) {
        // Eleven entries, one per column. The id is among them, so whenever the id is set, the
        // insert path writes the entity's own id rather than letting SQLite pick one.
        ContentValues contentValues = new ContentValues(11);

        contentValues.put(CompanyAnnouncementListItemEntityTable.COMPANY_ANNOUNCEMENT_I_D_COLUMN, object.getCompanyAnnouncementID());
        contentValues.put(CompanyAnnouncementListItemEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(CompanyAnnouncementListItemEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(CompanyAnnouncementListItemEntityTable.TYPE_COLUMN, object.getType());
        contentValues.put(CompanyAnnouncementListItemEntityTable.DISPLAY_ORDER_COLUMN, object.getDisplayOrder());
        contentValues.put(CompanyAnnouncementListItemEntityTable.DEEP_LINK_COLUMN, object.getDeepLink());
        contentValues.put(CompanyAnnouncementListItemEntityTable.DATA_COLUMN, object.getData());
        contentValues.put(CompanyAnnouncementListItemEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());
        contentValues.put(CompanyAnnouncementListItemEntityTable.OVERLAY_COLOR_COLUMN, object.getOverlayColor());
        contentValues.put(CompanyAnnouncementListItemEntityTable.START_DATE_U_T_C_COLUMN, object.getStartDateUTC());
        contentValues.put(CompanyAnnouncementListItemEntityTable.CONTENT_LINK_ID_COLUMN, object.getContentLinkId());

        return contentValues;
    }
}
