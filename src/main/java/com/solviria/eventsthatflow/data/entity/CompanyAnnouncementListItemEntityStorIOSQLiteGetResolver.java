/*
 * Builds a CompanyAnnouncementListItemEntity from the current cursor row of
 * company_announcement_list_items. Four numeric columns (id, display order, start date, content
 * link id) are checked with isNull so that NULL stays null. The six text columns come from
 * getString. The eleven values then go to the constructor in the table's column order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanyAnnouncementListItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyAnnouncementListItemEntity> {

    @NonNull
    @Override
    public CompanyAnnouncementListItemEntity mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        Long mappedCompanyAnnouncementID = !cursor.isNull(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.COMPANY_ANNOUNCEMENT_I_D_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.COMPANY_ANNOUNCEMENT_I_D_COLUMN)) : null;

        String mappedName = cursor.getString(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.NAME_COLUMN));
        String mappedDescription = cursor.getString(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.DESCRIPTION_COLUMN));
        String mappedType = cursor.getString(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.TYPE_COLUMN));

        // Display order is an Integer, so an announcement with no stored order keeps null rather
        // than a number.
        Integer mappedDisplayOrder = !cursor.isNull(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.DISPLAY_ORDER_COLUMN)) ?
                cursor.getInt(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.DISPLAY_ORDER_COLUMN)) : null;

        String mappedDeepLink = cursor.getString(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.DEEP_LINK_COLUMN));
        String mappedData = cursor.getString(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.DATA_COLUMN));
        String mappedImagePath = cursor.getString(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.IMAGE_PATH_COLUMN));
        String mappedOverlayColor = cursor.getString(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.OVERLAY_COLOR_COLUMN));

        // The start date is read as a long from an INTEGER column; no time unit or zone conversion
        // is applied here.
        Long mappedStartDateUTC = !cursor.isNull(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.START_DATE_U_T_C_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.START_DATE_U_T_C_COLUMN)) : null;

        // The content link id is optional in the same way as the start date.
        Long mappedContentLinkId = !cursor.isNull(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.CONTENT_LINK_ID_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(CompanyAnnouncementListItemEntityTable.CONTENT_LINK_ID_COLUMN)) : null;

        // Positional: display order is fifth and start date tenth. The two Long values at the end
        // would compile in either order, so keep this list aligned with the constructor.
        return new CompanyAnnouncementListItemEntity(
                mappedCompanyAnnouncementID,
                mappedName,
                mappedDescription,
                mappedType,
                mappedDisplayOrder,
                mappedDeepLink,
                mappedData,
                mappedImagePath,
                mappedOverlayColor,
                mappedStartDateUTC,
                mappedContentLinkId
        );
    }
}
