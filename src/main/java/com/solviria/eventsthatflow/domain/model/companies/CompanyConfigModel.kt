/*
 * Holds company list settings and the ids of the sponsors allowed to be edited.
 */
package com.solviria.eventsthatflow.domain.model.companies

data class CompanyConfigModel(
    val hideGroups: Boolean,
    val hideViewAllCategory: Boolean,
    val viewAllCategoryImageUrl: String,
    val allowedToEditSponsorIds: List<Long>
)
