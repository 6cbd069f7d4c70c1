/*
 * Loads one company group's sponsors from local storage and tells the view to show either the list
 * or an empty state; separately, it shows the admin menu when the user is an admin for the
 * company. init must run first, because it stores the group id that reloads and the create-company
 * action use. Each Rx subscription is added to the inherited disposables, and view calls are
 * skipped while the view is null.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsors.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.company.IsUserAdminForCompanyUseCase
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import com.solviria.eventsthatflow.ui.component.companies.sponsors.view.CompanySponsorsView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class CompanySponsorsPresenter(_view: CompanySponsorsView) :
    BasePresenter<CompanySponsorsView>(_view) {

    companion object {
        const val SPONSORS_GROUP_UNSUPPORTED_ID: Long = -1
        // Const to notify that list of all sponsors for all company groups must be returned
        private const val VIEW_ALL_GROUP_ID: Long = -1
    }

    private var groupId: Long? = null

    private val companiesRepository by inject<CompaniesRepository>()
    private val isUserAdminForCompanyUseCase by inject<IsUserAdminForCompanyUseCase>()

    fun init(groupId: Long) {
        this.groupId = groupId
        checkUserAccessPermissions()
        getLocalSponsorsListForGroup(groupId)
    }

    private fun getLocalSponsorsListForGroup(groupId: Long) {
        // A group id of -1 selects the sponsors of all groups: init(-1) queries getLocalSponsors,
        // while init(5) queries getLocalSponsorsForGroup(5). Either result is sorted by ascending
        // ordinal.
        disposables += if (groupId == VIEW_ALL_GROUP_ID) {
            companiesRepository.getLocalSponsors()
        } else {
            companiesRepository.getLocalSponsorsForGroup(groupId)
        }
            .map { it.sortedBy { it.ordinal } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { items ->
                    if (items.isNotEmpty()) {
                        view?.showSponsorsList(items)
                    } else {
                        view?.showListEmptyState()
                    }
                },
                { L.e(it) }
            )
    }

    private fun checkUserAccessPermissions() {
        disposables += isUserAdminForCompanyUseCase
            .react(IsUserAdminForCompanyUseCase.Params())
            .subscribeBy(
                onError = { L.e(it) },
                onNext = { isUserAdmin ->
                    if (isUserAdmin) {
                        // Only a true value changes the view; false leaves the menu as it is.
                        view?.showAdminMenu()
                    }
                }
            )
    }

    fun onSponsorItemClicked(sponsorItem: CompanySponsor) {
        view?.goToSponsorDetailActivity(sponsorItem.sponsorID)
    }

    fun onCompaniesDataChanged() {
        // Before init the id is null, so the reload is skipped and an error is logged instead.
        groupId?.let {
            getLocalSponsorsListForGroup(it)
        } ?: L.e(NullPointerException("Group id must not be null!"))
    }

    fun onCreateCompanyButtonClicked() {
        view?.goToCreateCompanyActivity(groupId)
    }
}
