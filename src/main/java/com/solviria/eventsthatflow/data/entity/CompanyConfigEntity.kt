/*
 * Company configuration whose fields all have defaults, so a no-argument construction is valid.
 */
package com.solviria.eventsthatflow.data.entity

data class CompanyConfigEntity(
        var hideGroups: Boolean = false,
        var hideViewAllCategory: Boolean = true,
        var viewAllCategoryImageUrl: String = "",
        var allowedToEditSponsorIds: List<Long> = listOf()
)
