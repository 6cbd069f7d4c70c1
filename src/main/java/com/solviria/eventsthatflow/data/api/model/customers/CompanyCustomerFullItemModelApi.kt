/*
 * Gson model for a company customer's full record: the nested core customer data, plus the
 * assistant's contact details, engagements, metadata, a generic link with its type, custom fields
 * and a foreign engagement value.
 */
package com.solviria.eventsthatflow.data.api.model.customers

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.CustomFieldModelApi
import com.solviria.eventsthatflow.data.api.model.MetadataApiModel
import com.solviria.eventsthatflow.data.api.model.UserEngagementModelApi

/**
 * The emptyList defaults for engagements and customFields apply only when Kotlin code builds this
 * object and leaves those arguments out. Both types stay nullable, so a JSON null can still leave
 * them null.
 */
data class CompanyCustomerFullItemModelApi(
    @SerializedName("CompanyCustomer")
    val companyCustomer: CompanyCustomerItemModelApi?,
    @SerializedName("AssistantName")
    val assistantName: String?,
    @SerializedName("AssistantPhone")
    val assistantPhone: String?,
    @SerializedName("AssistantEmail")
    val assistantEmail: String?,
    @SerializedName("Engagements")
    val engagements: List<UserEngagementModelApi>? = emptyList(),
    @SerializedName("Metadata")
    val metadata: MetadataApiModel?,
    @SerializedName("GenericUrl")
    val genericUrl: String?,
    @SerializedName("GenericUrlType")
    val genericUrlType: String?,
    @SerializedName("CustomFields")
    val customFields: List<CustomFieldModelApi>? = emptyList(),
    @SerializedName("ForeignEngagement")
    val foreignEngagement: String?,
)
