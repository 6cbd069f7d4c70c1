/*
 * Presenter for the sponsor group picker. initialize stores the preselected ids and starts an
 * asynchronous load of all groups, which goes to the view together with those ids. On save, the
 * ids the view returns are mapped back onto the loaded groups, so a save before a successful load
 * yields an empty list.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.domain.repository.companies.CompaniesRepository
import com.solviria.eventsthatflow.ui.component.companies.create.view.CompanyCreateSelectGroupsView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class CompanyCreateSelectGroupsPresenter(
    _view: CompanyCreateSelectGroupsView
) : BasePresenter<CompanyCreateSelectGroupsView>(_view) {

    private val companiesRepository: CompaniesRepository by inject()

    /**
     * Filled only by a non-empty successful load; it stays empty after an error or an empty
     * result.
     */
    private var companiesGroups: List<CompanySponsorsGroup> = emptyList()

    private var companiesSelectedGroupsIds: List<Long> = emptyList()

    /**
     * Ids are stored before the load starts because the success branch passes them to the view.
     */
    fun initialize(groupsSelectedIds: List<Long>) {
        companiesSelectedGroupsIds = groupsSelectedIds
        loadCompanyGroups()
    }

    fun onSaveButtonClicked(selectedGroupsIDs: List<Long>) {
        companiesSelectedGroupsIds = selectedGroupsIDs

        // Ids without a matching loaded group are skipped
        view?.finishActivityWithResult(
            companiesSelectedGroupsIds.mapNotNull { id -> companiesGroups.firstOrNull { it.sponsorGroupId == id } }
        )
    }

    private fun loadCompanyGroups() {
        // The query runs on the io scheduler and results arrive on the main thread, where the view
        // is touched; the subscription is kept in disposables.
        disposables += companiesRepository.getCompaniesGroups()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (it.isEmpty()) {
                        view?.showEmptyState()
                    } else {
                        companiesGroups = it
                        view?.displayCompaniesGroups(it, companiesSelectedGroupsIds)
                    }
                },
                onError = {
                    view?.showEmptyState()
                    L.e(it)
                }
            )
    }
}
