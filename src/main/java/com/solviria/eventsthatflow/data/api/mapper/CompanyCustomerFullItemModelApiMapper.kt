/*
 * Assembles a full company customer domain model from its API form by handing each nested part to
 * its own mapper: the customer to CustomersApiMapper, engagements to UserEngagementModelApiMapper,
 * and metadata and custom fields to theirs. isSeminarVirtual is used only when mapping each
 * engagement. Missing engagement and custom-field lists become empty, and the URL type string is
 * resolved to an enum.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerFullItemModelApi
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.GenericUrlTypes

object CompanyCustomerFullItemModelApiMapper {

    fun mapToDomain(
        companyCustomerFullItemModelApi: CompanyCustomerFullItemModelApi,
        isSeminarVirtual: Boolean
    ): CompanyCustomerFullItemModel {

        return CompanyCustomerFullItemModel(
            companyCustomer = companyCustomerFullItemModelApi.companyCustomer?.run {
                CustomersApiMapper.toDomain(this)
            },
            assistantName = companyCustomerFullItemModelApi.assistantName,
            assistantPhone = companyCustomerFullItemModelApi.assistantPhone,
            assistantEmail = companyCustomerFullItemModelApi.assistantEmail,
            engagements = companyCustomerFullItemModelApi.engagements
                ?.map { UserEngagementModelApiMapper.mapToDomain(it, isSeminarVirtual) }
                ?: emptyList(),
            metadata = companyCustomerFullItemModelApi.metadata.run {
                // metadata.run has a nullable receiver, so this let is what skips mapping when
                // metadata is absent.
                this?.let { MetadataModelApiMapper.mapToDomain(it) }
            },
            foreignEngagement = companyCustomerFullItemModelApi.foreignEngagement,
            genericUrlType = companyCustomerFullItemModelApi.genericUrlType.run {
                getType(this)
            },
            genericUrl = companyCustomerFullItemModelApi.genericUrl,
            customFields = companyCustomerFullItemModelApi.customFields?.run {
                // The whole custom-field list is mapped in one call rather than item by item.
                CustomFieldModelApiMapper.mapToDomain(this)
            } ?: emptyList()
        )
    }

    /**
     * Compares the string exactly with the enum constant names, so case matters: "Veeva" gives
     * Veeva, while "veeva", any other text or null gives Unknown.
     */
    private fun getType(genericUrlType: String?): GenericUrlTypes {
       return genericUrlType?.let {
            when(it) {
                GenericUrlTypes.Veeva.name -> GenericUrlTypes.Veeva
                GenericUrlTypes.Thecosystems.name -> GenericUrlTypes.Thecosystems
                else -> GenericUrlTypes.Unknown
            }
       } ?: GenericUrlTypes.Unknown
    }


}
