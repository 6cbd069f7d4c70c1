/*
 * Drives the screen that lists the survey items of one category, or of the whole survey when no
 * category is given. The items are shown together with the ids selected across all categories.
 * init sets the title and the list. onSaveButtonClicked sends the chosen ids to the repository,
 * with threading applied by addSchedulers using appExecutors. Progress is shown while the request
 * runs, and the screen finishes with the ids and the survey id only when the repository reports
 * success. The repository and the executors are taken from Koin on first use.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveListAnswerArgs
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyItemCategory
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository
import com.solviria.eventsthatflow.ui.component.leadprofile.view.LeadSurveyListView
import com.solviria.eventsthatflow.utils.L

class LeadSurveyListPresenter(
    view: LeadSurveyListView,
    private val leadSurveyCategory: LeadSurveyItemCategory?,
    private val leadSurveyItems: List<LeadSurveyItem>,
    private val leadSurveyAllCategoriesSelectedItemsIds: List<Long>,
    private val menuItem: LeadSurveyListItem,
    private val lead: LeadListItem
) : BasePresenter<LeadSurveyListView>(view) {

    /**
     * Resolved lazily from Koin without locking, so the first access is expected on a single
     * thread.
     */
    private val leadSurveyRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<LeadSurveyRepository>() }

    private val appExecutors by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AppExecutors>() }

    fun init() {
        setUpActivityTitle()
        setUpSurveyItemsList()
    }

    fun onSaveButtonClicked(selectedItemsIds: List<Long>) {
        // The subscription is added to disposables together with the presenter's other
        // subscriptions.
        disposables.add(
            leadSurveyRepository.saveListAnswer(LeadSurveySaveListAnswerArgs(lead.leadMasterID!!, menuItem.leadSurveyID, selectedItemsIds))
                .addSchedulers(executor = appExecutors)
                .doOnSubscribe { disposable -> getView()?.showProgress() }
                .subscribe({ success ->
                    getView()?.hideProgress()
                    // A false result hides the progress and leaves the screen open with no
                    // message.
                    if (success) {
                        getView()?.finishActivityWithResult(selectedItemsIds, menuItem.leadSurveyID)
                    }
                }, { throwable ->
                    getView()?.hideProgress()
                    // Errors are only logged; the user sees nothing beyond the progress
                    // disappearing.
                    L.e(throwable)
                })
        )
    }

    private fun setUpActivityTitle() {
        // The category name takes priority, then the menu title, then the literal "unknown". For
        // example, with no category and a null menu title, the title becomes "unknown".
        leadSurveyCategory?.name?.let { title ->
            getView()?.setActivityTitle(title)
        } ?: getView()?.setActivityTitle(menuItem.title ?: "unknown")
    }

    /**
     * The full selection across all categories is passed, not filtered down to the items shown
     * here.
     */
    private fun setUpSurveyItemsList() {
        getView()?.applySurveyItemsList(
            leadSurveyItems = leadSurveyItems,
            leadSurveyAllCategoriesSelectedItemsIds
        )
    }
}
