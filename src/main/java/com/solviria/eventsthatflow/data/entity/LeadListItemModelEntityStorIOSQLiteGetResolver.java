/*
 * Turns one row of the lead_list_item_model table into a LeadListItemModelEntity, and StorIO calls
 * mapFromCursor for each row a get query returns. Every column is looked up by name through the
 * table constants and passed by position to the entity constructor, so the argument order here
 * must follow the constructor's parameter order exactly.
 * LeadListItemModelEntityStorIOSQLitePutResolver writes the same columns, and the two must stay in
 * step.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Extends DefaultGetResolver, which runs the query and walks the cursor, so this class defines
 * only how a single row becomes an entity.
 */
public class LeadListItemModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<LeadListItemModelEntity> {

    /**
     * The cursor must come from a query whose projection includes every column named below,
     * because getColumnIndex returns -1 for a name it does not find and the reads use that index
     * as given. Swapping two arguments of the same Java type, such as first and last name, still
     * compiles but swaps their values in every loaded entity.
     */
    @Override
    public LeadListItemModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Three read patterns are used. INTEGER id and date columns are checked with isNull first
        // and give null when empty, because getLong on a NULL value is not guaranteed to return
        // null. TEXT columns go straight to getString, which gives null for NULL. Flag columns map
        // NULL to null, 1 to true and any other integer to false, so a stored 0 or 2 both load as
        // false. Lead type is read with getInt and kept as an Integer. Each nullable column's
        // index is looked up twice, once for the check and once for the read.
        return new LeadListItemModelEntity(
                (!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.LEAD_MASTER_I_D_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.LEAD_MASTER_I_D_COLUMN)) : null, 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.ID_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.ID_COLUMN)) : null, 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.EXPERIENT_BUSINESS_LEAD_I_D_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.EXPERIENT_BUSINESS_LEAD_I_D_COLUMN)) : null, 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.LEAD_I_D_COLUMN)), 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.CREATED_DATE_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.CREATED_DATE_COLUMN)) : null, 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.FIRST_NAME_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.LAST_NAME_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.DEGREE_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.EMAIL_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.PHONE_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.FAX_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.COMPANY_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.BUSINESS_NAME_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.TITLE_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.ADDRESS_1_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.ADDRESS_2_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.CITY_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.STATE_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.ZIP_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.CAPTURED_BY_COLUMN)), 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_I_D_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_I_D_COLUMN)) : null, 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_USER_I_D_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_USER_I_D_COLUMN)) : null, 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_COMPANY_CUSTOMER_I_D_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_COMPANY_CUSTOMER_I_D_COLUMN)) : null, 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_SEMINAR_I_D_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_SEMINAR_I_D_COLUMN)) : null, 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_FIRST_NAME_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_LAST_NAME_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_EMAIL_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_ICON_PATH_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_POSITION_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_FULL_NAME_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_COMPANY_COLUMN)), 
(cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_KEY_CUSTOMER_COLUMN))) ? null : (cursor.getInt(cursor.getColumnIndex(LeadListItemModelEntityTable.USER_DETAILS_KEY_CUSTOMER_COLUMN)) == 1), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.PREFERED_NAME_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.I_CLOUD_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.HOME_PAGE_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.DATE_OF_HIRE_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.BIRTHDAY_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.ASSISTANT_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.MANAGER_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.TEAM_MEMBER_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.CAPTURED_DATE_COLUMN)), 
cursor.getString(cursor.getColumnIndex(LeadListItemModelEntityTable.CONNECT_KEY_COLUMN)), 
(cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.IS_KEY_CUSTOMER_COLUMN))) ? null : (cursor.getInt(cursor.getColumnIndex(LeadListItemModelEntityTable.IS_KEY_CUSTOMER_COLUMN)) == 1), 
(cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.IS_TARGET_COLUMN))) ? null : (cursor.getInt(cursor.getColumnIndex(LeadListItemModelEntityTable.IS_TARGET_COLUMN)) == 1), 
(cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.LEAD_TYPE_COLUMN))) ? null : (cursor.getInt(cursor.getColumnIndex(LeadListItemModelEntityTable.LEAD_TYPE_COLUMN))), 
(!cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.COMPANY_CUSTOMER_ID_COLUMN))) ? cursor.getLong(cursor.getColumnIndex(LeadListItemModelEntityTable.COMPANY_CUSTOMER_ID_COLUMN)) : null, 
(cursor.isNull(cursor.getColumnIndex(LeadListItemModelEntityTable.NEW_LEAD_COLUMN))) ? null : (cursor.getInt(cursor.getColumnIndex(LeadListItemModelEntityTable.NEW_LEAD_COLUMN)) == 1)
        );
    }
}
