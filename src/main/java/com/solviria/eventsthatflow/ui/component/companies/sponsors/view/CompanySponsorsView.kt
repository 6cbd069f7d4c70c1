/*
 * Screen contract for a sponsor list: show the sponsors or an empty state, open a sponsor's
 * details, show the admin menu, or open company creation for an optional group id.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsors.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor

interface CompanySponsorsView : BaseView {

    fun showSponsorsList(sponsors: List<CompanySponsor>)

    fun showListEmptyState()

    fun goToSponsorDetailActivity(sponsorID: Long)

    fun showAdminMenu()

    fun goToCreateCompanyActivity(groupId: Long?)

}
