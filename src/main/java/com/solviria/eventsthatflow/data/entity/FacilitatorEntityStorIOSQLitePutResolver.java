/*
 * Converts a FacilitatorEntity into the queries and column values that StorIO's put uses for the
 * facilitators table. The update query picks out the row with the same facilitator_id. The insert
 * query names only the table. mapToContentValues fills all seventeen columns, so whichever
 * statement runs writes the full record.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

@SuppressWarnings("unused")
public class FacilitatorEntityStorIOSQLitePutResolver extends DefaultPutResolver<FacilitatorEntity> {

    @Override
    public InsertQuery mapToInsertQuery(FacilitatorEntity object) {
        return InsertQuery.builder()
                .table(FacilitatorEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(FacilitatorEntity object) {
        // Matching on the primary key keeps one row per facilitator id; putting the same
        // facilitator twice updates the row rather than duplicating it.
        return UpdateQuery.builder()
                .table(FacilitatorEntityTable.NAME)
                .where(FacilitatorEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(FacilitatorEntity object) {
        // The capacity of 17 equals the puts below and the columns created in
        // FacilitatorEntityTable; a new field needs all three changed together.
        ContentValues args = new ContentValues(17);
        args.put(FacilitatorEntityTable.ID_COLUMN, object.getId());
        args.put(FacilitatorEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        args.put(FacilitatorEntityTable.LAST_NAME_COLUMN, object.getLastName());
        args.put(FacilitatorEntityTable.TITLE_COLUMN, object.getTitle());
        args.put(FacilitatorEntityTable.CITY_COLUMN, object.getCity());
        args.put(FacilitatorEntityTable.COUNTRY_NAME_COLUMN, object.getCountryName());
        args.put(FacilitatorEntityTable.STATE_NAME_COLUMN, object.getStateName());
        args.put(FacilitatorEntityTable.DEGREE_COLUMN, object.getDegree());
        args.put(FacilitatorEntityTable.CREDENTIALS_COLUMN, object.getCredentials());
        args.put(FacilitatorEntityTable.BACKGROUND_COLUMN, object.getBackground());
        args.put(FacilitatorEntityTable.BIOGRAPHY_COLUMN, object.getBiography());
        args.put(FacilitatorEntityTable.FULL_NAME_COLUMN, object.getFullName());
        args.put(FacilitatorEntityTable.ICON_PATH_COLUMN, object.getIconPath());
        args.put(FacilitatorEntityTable.COMPANY_COLUMN, object.getCompany());
        args.put(FacilitatorEntityTable.POSITION_COLUMN, object.getPosition());
        // The featured flag goes into an INTEGER column, and the get resolver reads it back as
        // true only when the stored value is 1.
        args.put(FacilitatorEntityTable.IS_FEATURED_COLUMN, object.isFeatured());
        args.put(FacilitatorEntityTable.EMAIL_COLUMN, object.getEmail());
        return args;
    }
}
