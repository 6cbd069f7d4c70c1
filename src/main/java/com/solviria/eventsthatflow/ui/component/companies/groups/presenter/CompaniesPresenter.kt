/*
 * Loads the current seminar's sponsor companies and groups and picks one view state: an empty
 * state, a flat sponsor list, or a group list that can start with a synthetic "View All" entry.
 * Every load path goes through loadCompanies and differs only in whether the shimmer loader is
 * shown. Each successful emission starts an admin-permission check and then turns the data into
 * view calls. Errors end in the empty state. Subscriptions are added to the inherited disposables,
 * and click handlers forward ids to the view's navigation.
 */
package com.solviria.eventsthatflow.ui.component.companies.groups.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.company.IsUserAdminForCompanyUseCase
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsWithGroups
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import com.solviria.eventsthatflow.ui.component.companies.groups.model.GroupWithCountModel
import com.solviria.eventsthatflow.ui.component.companies.view.CompaniesView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class CompaniesPresenter(_view: CompaniesView) : BasePresenter<CompaniesView>(_view) {

    companion object {
        /**
         * The id -1 marks the synthetic group, and mapToListGroupModel keys on it to count every
         * sponsor and attach the local image, so any real group with id -1 would be treated the
         * same way.
         */
        private const val SPONSORS_GROUP_VIEW_ALL_ID = -1L
        private const val SPONSORS_GROUP_VIEW_ALL_POSITION = 0
        const val PLACEHOLDER_NO_NAME_GROUP = ""
        const val SPONSORS_GROUP_VIEW_ALL_NAME = "View All"
    }

    private val isUserAdminForCompanyUseCase : IsUserAdminForCompanyUseCase by inject()
    private val companiesRepository : CompaniesRepository by inject()

    fun init() {
        loadCompanies(true)
    }

    /**
     * The withProgress flag only decides whether shimmer starts on subscribe; processData and
     * processError stop it in either case.
     */
    private fun loadCompanies(withProgress: Boolean) {
        disposables += companiesRepository.getCompanies(SeminarUtils.getSeminarId())
                .doOnSubscribe {
                    if (withProgress) view?.startShimmeringLoading() }
                .subscribe({
                    // This runs before processData on every emission, so each reload adds another
                    // admin-check subscription whose result arrives on its own.
                    checkUserAccessPermissions()
                    processData(it) },
                        { processError(it)})
    }

    private fun processData(data: CompanySponsorsWithGroups) {
        view?.stopShimmeringLoading()

        val sponsors = data.companySponsors
        // The list is copied because View All may be inserted into it, and the incoming data must
        // stay unchanged.
        val groups : MutableList<CompanySponsorsGroup> = data.companySponsorsGroup.toMutableList()
        val hideViewAll : Boolean = data.hideViewAllCategory
        val viewAllImage : String? = data.viewAllCategoryImageUrl
        val hideGroups = data.hideGroups
        // hideGroups wins only when sponsors exist. Otherwise an empty group list shows the
        // sponsors flat unless View All is hidden, which gives the empty state.
        if (data.isEmpty()) view?.showEmptyListState()
        else if (hideGroups && sponsors.isNotEmpty()) view?.showSponsorsList(sponsors)
        else if (groups.isEmpty()) {
            if (hideViewAll) {
                view?.showEmptyListState()
            } else {
                //show 'All Sponsors' with sponsors data in a list
                //show empty list if empty
                if (sponsors.isNotEmpty()) view?.showSponsorsList(sponsors)
                else view?.showEmptyListState()
            }
        } else {
            //normalState
            //check if need to add 'View All' option
            if (!hideViewAll) {
                val sponsorsGroupViewAllState = createViewAllSponsorsGroup(viewAllImage)
                // For example, groups [A, B] become [View All, A, B].
                groups.add(SPONSORS_GROUP_VIEW_ALL_POSITION, sponsorsGroupViewAllState)
            }
            view?.showSponsorGroupsList(groups.map { mapToListGroupModel(it, sponsors) })
        }
    }

    private fun checkUserAccessPermissions() {
        val accessMode = IsUserAdminForCompanyUseCase.Params()
        // Only a true value shows the admin menu, a false value changes nothing, and errors are
        // just logged.
        disposables += isUserAdminForCompanyUseCase.react(accessMode).subscribeBy(
            onError = { L.e(it) },
            onNext = {
                if (it) view?.showAdminMenu()
            }
        )
    }

    private fun createViewAllSponsorsGroup(viewAllGroupImageUrl: String?) : CompanySponsorsGroup {
        return CompanySponsorsGroup(SPONSORS_GROUP_VIEW_ALL_ID, SPONSORS_GROUP_VIEW_ALL_NAME, null, viewAllGroupImageUrl)
    }

    /**
     * A failed load looks the same to the user as an empty result.
     */
    private fun processError(t: Throwable) {
        view?.stopShimmeringLoading()
        view?.showEmptyListState()
        L.e(t)
    }

    private fun mapToListGroupModel(sponsorsGroup: CompanySponsorsGroup, sponsors: List<CompanySponsor>) : GroupWithCountModel {
        val companySponsorsGroupModel = GroupWithCountModel(sponsorsGroup)
        // Example: sponsors with groupsIds [1,2], [2] and [] give group 2 a count of 2, while View
        // All counts all 3.
        if (sponsorsGroup.sponsorGroupId == SPONSORS_GROUP_VIEW_ALL_ID) {
            companySponsorsGroupModel.companySponsorsCountInGroup = sponsors.size
        } else {
            sponsors.forEach {
                if (it.groupsIds.contains(sponsorsGroup.sponsorGroupId)) companySponsorsGroupModel.companySponsorsCountInGroup++
            }
        }
        // Only View All gets a bundled drawable; other groups keep null.
        if (sponsorsGroup.sponsorGroupId == SPONSORS_GROUP_VIEW_ALL_ID) {
            companySponsorsGroupModel.companySponsorsGroupDefImageRes = R.drawable.image_companies_view_all
        }
        return companySponsorsGroupModel
    }

    fun onGroupItemClicked(group: CompanySponsorsGroup) {
        // A group with no name is passed as an empty string, and View All passes id -1.
        view?.goToGroupSponsorsListActivity(group.sponsorGroupId, group.name.orEmpty())
    }

    fun onSponsorItemClicked(sponsor: CompanySponsor) {
        view?.goToSponsorDetailActivity(sponsor.sponsorID)
    }

    fun onCompaniesDataChanged() {
        loadCompanies(true)
    }

    /**
     * This reloads silently, without the shimmer that onCompaniesDataChanged shows.
     */
    fun reloadCompaniesData() {
        loadCompanies(false)
    }
}
