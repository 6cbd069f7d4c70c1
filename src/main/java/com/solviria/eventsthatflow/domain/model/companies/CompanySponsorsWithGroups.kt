/*
 * Groups a company's sponsors and sponsor groups with display flags and IDs of sponsors allowed
 * for editing, and offers checks for whether there is anything to show.
 */
package com.solviria.eventsthatflow.domain.model.companies

data class CompanySponsorsWithGroups(
        var companySponsors: List<CompanySponsor>,
        var companySponsorsGroup: List<CompanySponsorsGroup>,
        var hideGroups: Boolean = false,
        var hideViewAllCategory: Boolean = true,
        var viewAllCategoryImageUrl: String = "",
        var allowedToEditSponsorIds: List<Long> = listOf()
) {

    companion object {
        fun createEmpty() = CompanySponsorsWithGroups(listOf(), listOf())
    }


    /**
     * True when either list has an entry; the flags and allowed IDs play no part.
     */
    fun isNotEmpty() = companySponsors.isNotEmpty() || companySponsorsGroup.isNotEmpty()


    fun isEmpty() = !isNotEmpty()
}
