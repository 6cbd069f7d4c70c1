/*
 * Deletes the company_announcement_list_items row whose
 * company_announcement_list_item_company_announcement_id equals the entity's announcement id. The
 * put resolver's update uses the same key, so both address one row.
 */
package com.solviria.eventsthatflow.data.entity;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyAnnouncementListItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanyAnnouncementListItemEntity> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull CompanyAnnouncementListItemEntity object) {
        return DeleteQuery.builder()
                .table(CompanyAnnouncementListItemEntityTable.NAME)
                .where(CompanyAnnouncementListItemEntityTable.COMPANY_ANNOUNCEMENT_I_D_COLUMN + " = ?")
                .whereArgs(object.getCompanyAnnouncementID())
                .build();
    }
}
