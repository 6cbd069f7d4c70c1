/*
 * Turns a LeadListItemModelEntity into the queries and values StorIO needs to store it in
 * lead_list_item_model. The base DefaultPutResolver uses the update query's where clause to decide
 * whether the row already exists. It then runs either that update or the bare insert, and fills
 * both from mapToContentValues. Rows are identified by the pair of id and lead type, the same key
 * the table and the delete resolver use.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class LeadListItemModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<LeadListItemModelEntity> {

    /**
     * Names only the table, because the column values come from mapToContentValues, so an insert
     * writes all 47 columns including both key columns.
     */
    @Override
    public InsertQuery mapToInsertQuery(LeadListItemModelEntity object) {
        return InsertQuery.builder()
                .table(LeadListItemModelEntityTable.NAME)
                .build();
    }

    /**
     * Matches on id and lead type together, so putting an entity whose pair already exists
     * overwrites that row, while the same id with another lead type is stored as a separate row.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(LeadListItemModelEntity object) {
        return UpdateQuery.builder()
                .table(LeadListItemModelEntityTable.NAME)
                .where(LeadListItemModelEntityTable.ID_COLUMN + " = ? AND " + LeadListItemModelEntityTable.LEAD_TYPE_COLUMN + " = ?")
                .whereArgs(object.getId(), object.getLeadType())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(LeadListItemModelEntity object) {
        // The capacity of 47 equals the number of put calls below and is only a sizing hint, since
        // ContentValues grows past it when needed.
        ContentValues contentValues = new ContentValues(47);

        // Each getter's value is passed as it is, so a null field writes SQL NULL, and the get
        // resolver turns those NULLs back into null fields.
        contentValues.put(LeadListItemModelEntityTable.LEAD_MASTER_I_D_COLUMN, object.getLeadMasterID());
        // The key columns are also written on update, with the same values the where clause
        // matched, so a put never changes a row's key.
        contentValues.put(LeadListItemModelEntityTable.ID_COLUMN, object.getId());
        contentValues.put(LeadListItemModelEntityTable.EXPERIENT_BUSINESS_LEAD_I_D_COLUMN, object.getExperientBusinessLeadID());
        contentValues.put(LeadListItemModelEntityTable.LEAD_I_D_COLUMN, object.getLeadID());
        // The created date goes into an INTEGER column, whereas the captured date further down
        // goes into a TEXT column.
        contentValues.put(LeadListItemModelEntityTable.CREATED_DATE_COLUMN, object.getCreatedDate());
        contentValues.put(LeadListItemModelEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(LeadListItemModelEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(LeadListItemModelEntityTable.DEGREE_COLUMN, object.getDegree());
        contentValues.put(LeadListItemModelEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(LeadListItemModelEntityTable.PHONE_COLUMN, object.getPhone());
        contentValues.put(LeadListItemModelEntityTable.FAX_COLUMN, object.getFax());
        contentValues.put(LeadListItemModelEntityTable.COMPANY_COLUMN, object.getCompany());
        contentValues.put(LeadListItemModelEntityTable.BUSINESS_NAME_COLUMN, object.getBusinessName());
        contentValues.put(LeadListItemModelEntityTable.TITLE_COLUMN, object.getTitle());
        contentValues.put(LeadListItemModelEntityTable.ADDRESS_1_COLUMN, object.getAddress1());
        contentValues.put(LeadListItemModelEntityTable.ADDRESS_2_COLUMN, object.getAddress2());
        contentValues.put(LeadListItemModelEntityTable.CITY_COLUMN, object.getCity());
        contentValues.put(LeadListItemModelEntityTable.STATE_COLUMN, object.getState());
        contentValues.put(LeadListItemModelEntityTable.ZIP_COLUMN, object.getZip());
        contentValues.put(LeadListItemModelEntityTable.CAPTURED_BY_COLUMN, object.getCapturedBy());
        contentValues.put(LeadListItemModelEntityTable.USER_I_D_COLUMN, object.getUserID());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_USER_I_D_COLUMN, object.get_userDetailsUserID());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_COMPANY_CUSTOMER_I_D_COLUMN, object.get_userDetailsCompanyCustomerID());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_SEMINAR_I_D_COLUMN, object.get_userDetailsSeminarID());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_FIRST_NAME_COLUMN, object.get_userDetailsFirstName());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_LAST_NAME_COLUMN, object.get_userDetailsLastName());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_EMAIL_COLUMN, object.get_userDetailsEmail());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_ICON_PATH_COLUMN, object.get_userDetailsIconPath());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_POSITION_COLUMN, object.get_userDetailsPosition());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_FULL_NAME_COLUMN, object.get_userDetailsFullName());
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_COMPANY_COLUMN, object.get_userDetailsCompany());
        // Flag values go into INTEGER columns, and the get resolver reads them back as true only
        // when the stored number is 1.
        contentValues.put(LeadListItemModelEntityTable.USER_DETAILS_KEY_CUSTOMER_COLUMN, object.get_userDetailsKeyCustomer());
        contentValues.put(LeadListItemModelEntityTable.PREFERED_NAME_COLUMN, object.getPreferedName());
        contentValues.put(LeadListItemModelEntityTable.I_CLOUD_COLUMN, object.getICloud());
        contentValues.put(LeadListItemModelEntityTable.HOME_PAGE_COLUMN, object.getHomePage());
        contentValues.put(LeadListItemModelEntityTable.DATE_OF_HIRE_COLUMN, object.getDateOfHire());
        contentValues.put(LeadListItemModelEntityTable.BIRTHDAY_COLUMN, object.getBirthday());
        contentValues.put(LeadListItemModelEntityTable.ASSISTANT_COLUMN, object.getAssistant());
        contentValues.put(LeadListItemModelEntityTable.MANAGER_COLUMN, object.getManager());
        contentValues.put(LeadListItemModelEntityTable.TEAM_MEMBER_COLUMN, object.getTeamMember());
        contentValues.put(LeadListItemModelEntityTable.CAPTURED_DATE_COLUMN, object.getCapturedDate());
        contentValues.put(LeadListItemModelEntityTable.CONNECT_KEY_COLUMN, object.getConnectKey());
        contentValues.put(LeadListItemModelEntityTable.IS_KEY_CUSTOMER_COLUMN, object.isKeyCustomer());
        contentValues.put(LeadListItemModelEntityTable.IS_TARGET_COLUMN, object.isTarget());
        // The lead type is a stored column and also half of the key that the update and delete
        // where clauses match on.
        contentValues.put(LeadListItemModelEntityTable.LEAD_TYPE_COLUMN, object.getLeadType());
        contentValues.put(LeadListItemModelEntityTable.COMPANY_CUSTOMER_ID_COLUMN, object.getCompanyCustomerId());
        // A column that the get resolver reads but this method leaves out would be NULL after an
        // insert and unchanged after an update.
        contentValues.put(LeadListItemModelEntityTable.NEW_LEAD_COLUMN, object.getNewLead());

        return contentValues;
    }
}
