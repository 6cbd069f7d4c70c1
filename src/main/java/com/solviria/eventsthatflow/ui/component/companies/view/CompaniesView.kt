/*
 * Screen contract for the companies section. It can list sponsor groups with their counts or plain
 * sponsors, start and stop a shimmer loading placeholder, and show an empty state. It navigates
 * either to a group's sponsor list, using the group's id and name, or to one sponsor's details.
 */
package com.solviria.eventsthatflow.ui.component.companies.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.ui.component.companies.groups.model.GroupWithCountModel

interface CompaniesView : BaseView {

    fun showSponsorGroupsList(companySponsorsGroups: List<GroupWithCountModel>)

    fun showSponsorsList(companySponsors: List<CompanySponsor>)

    fun startShimmeringLoading()

    fun stopShimmeringLoading()

    fun showEmptyListState()

    fun goToGroupSponsorsListActivity(sponsorGroupId: Long, sponsorGroupName: String)

    fun goToSponsorDetailActivity(sponsorID: Long)

    fun showAdminMenu()

}
