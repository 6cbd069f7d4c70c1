/*
 * Holds sponsors, groups and a company config together, each nullable and null by default.
 */
package com.solviria.eventsthatflow.data.entity

data class CompanySponsorsWithGroupsEntity(
    var sponsors:List<CompanySponsorEntity>?=null,
    var groups:List<CompanyGroupEntity>?=null,
    var companyConfig: CompanyConfigEntity?=null
)
