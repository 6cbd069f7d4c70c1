/*
 * Declares the callbacks, beyond BaseView, that a sponsor detail screen offers its driver. They
 * show the sponsor's data, links and assigned users, toggle the empty state, show menus and
 * dialogs, and navigate to editing, people selection, user profiles, the browser or a finishing
 * result.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.model.SponsorLinkModel
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person

interface CompanySponsorDetailView : BaseView {
    fun displaySponsorData(sponsor: CompanySponsorExtended)
    fun displaySponsorUsefulLinks(sponsorLinks: List<SponsorLinkModel>)
    fun displaySponsorUsers(assignedUsers: List<User>)
    fun showWellDoneFragment()
    fun finishActivityWithSuccessResult()
    fun showDeletingErrorDialog()
    fun showAdminMenu()
    fun goToSelectPeopleActivity(userListToPreselect: List<Person>)
    fun updatePeopleList(updatedPeopleList: List<User>)
    fun showEmptyState()
    fun hideEmptyState()
    /**
     * Each pair couples an Int with the action to run for that menu entry.
     */
    fun showMoreMenu(menuItems: List<Pair<Int, () -> Unit>>)
    /**
     * sponsorUrl is nullable, so implementations must cope with a sponsor without a URL.
     */
    fun goToEditCompany(sponsorId : Long, sponsorUrl: String?)
    fun goToUserProfile(userId: Long)
    fun openUrlInBrowser(linkUrl: String)
}
