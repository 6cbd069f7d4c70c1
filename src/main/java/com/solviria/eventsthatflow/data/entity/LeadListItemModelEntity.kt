package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Row type for the "lead_list_item_model" table (LeadListItemModelEntityTable). The key is the id
 * with the lead type; the _userDetails columns hold the lead's flattened user.
 */
@StorIOSQLiteType(table = "lead_list_item_model")
data class LeadListItemModelEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "lead_list_item_model_lead_master_id") var leadMasterID: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_id", key = true) var id: Long,
    @StorIOSQLiteColumn(name = "lead_list_item_model_experient_business_lead_id") var experientBusinessLeadID: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_lead_id") var leadID: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_create_date") var createdDate: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_first_name") var firstName: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_last_name") var lastName: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_degree") var degree: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_email") var email: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_phone") var phone: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_fax") var fax: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_company") var company: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_business_name") var businessName: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_title") var title: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_address_1") var address1: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_address_2") var address2: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_city") var city: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_state") var state: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_zip") var zip: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_captured_by") var capturedBy: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_id") var userID: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_user_id") var _userDetailsUserID: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_company_customer_id") var _userDetailsCompanyCustomerID: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_seminar_id") var _userDetailsSeminarID: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_first_name") var _userDetailsFirstName: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_last_name") var _userDetailsLastName: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_email") var _userDetailsEmail: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_icon_path") var _userDetailsIconPath: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_position") var _userDetailsPosition: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_full_name") var _userDetailsFullName: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_company") var _userDetailsCompany: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_user_details_key_customer") var _userDetailsKeyCustomer: Boolean?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_prefered_name") var preferedName: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_icloud") var iCloud: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_home_page") var homePage: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_date_of_hire") var dateOfHire: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_birthday") var birthday: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_assistant") var assistant: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_manager") var manager: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_team_member") var teamMember: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_capture_date") var capturedDate: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_connect_key") var connectKey: String?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_is_key_customer") var isKeyCustomer: Boolean?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_is_target") var isTarget: Boolean?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_lead_type", key = true) var leadType: Int?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_company_customer_id") var companyCustomerId: Long?,
    @StorIOSQLiteColumn(name = "lead_list_item_model_new_lead") var newLead: Boolean?
)
