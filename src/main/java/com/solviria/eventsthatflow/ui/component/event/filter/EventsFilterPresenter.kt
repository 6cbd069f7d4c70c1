/*
 * Runs the filter screen: initialize fills the view from the given filter, or a default one, and
 * then loads seminars to offer company and seminar-name choices. Apply writes the user's choices
 * into the held model and returns it with RESULT_OK, while cancel returns no model. initialize
 * must run before apply or reset, since both use the lateinit model.
 */
package com.solviria.eventsthatflow.ui.component.event.filter

import android.app.Activity
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsLocalUseCase
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

class EventsFilterPresenter(_view: EventsFilterView) : BasePresenter<EventsFilterView>(_view) {

    private val getSeminarItemsLocalUseCase: GetSeminarItemsLocalUseCase by inject()

    private lateinit var eventsFilterModel: EventsFilterModel

    fun initialize(filterModel: EventsFilterModel?, displayingItemsCount: Int) {
        eventsFilterModel = filterModel ?: EventsFilterModel()

        eventsFilterModel.searchQuery.takeIf { it.isNotBlank() }?.let { view?.setupSearch(it) }
        view?.setupDisplayingItemsCount(displayingItemsCount)
        with(EventsFilterModel.ArrangeType.values().toList()) {
            view?.setupArrangeItems(this, listOf(eventsFilterModel.arrangeBy))
        }
        loadEvents()
    }

    fun onApplyFilter(searchQuery: String,
                      arrangeSelectedItems: List<EventsFilterModel.ArrangeType>,
                      companiesSelectedItems: List<String>) {
        eventsFilterModel.searchQuery = searchQuery
        // first() throws if the list is empty, so the view must send at least one arrange type;
        // only the first one is kept.
        eventsFilterModel.arrangeBy = arrangeSelectedItems.first()
        eventsFilterModel.companies = companiesSelectedItems.toSet()
        view?.finishActivity(Activity.RESULT_OK, eventsFilterModel)
    }

    fun onCancelFilter() {
        view?.finishActivity(Activity.RESULT_CANCELED, null)
    }

    fun onResetClicked() {
        // A new default model replaces the old one, so a later apply starts from the defaults; the
        // view is cleared to match, with arrange set back to DATE.
        eventsFilterModel = EventsFilterModel()

        view?.clearSearchState()
        view?.clearArrangeState(eventsFilterModel.arrangeBy)
        view?.clearFilterState()
    }

    private fun loadEvents() {
        // Progress is shown on subscribe and hidden on either completion or error; the
        // subscription is kept in disposables.
        disposables +=
                getSeminarItemsLocalUseCase.react(Unit)
                        .doOnSubscribe { view?.showProgress(true) }
                        .doOnComplete { view?.showProgress(false) }
                        .doOnError { view?.showProgress(false) }
                        .subscribe({ seminarItems ->
                            view?.setupCompanyItems(prepareSeminarCompanyNames(seminarItems), eventsFilterModel.companies)
                            view?.setupSeminarNames(prepareSeminarNames(seminarItems))
                        }, {
                            view?.showErrorState()
                            L.e(it)
                        })
    }

    private fun prepareSeminarCompanyNames(seminarItems: List<SeminarItem>): Set<String> {
        // Null names are dropped and duplicates merge, and sorting before toSet keeps them
        // alphabetical because Kotlin's toSet keeps insertion order, e.g. [B, null, A, B] gives
        // {A, B}.
        return seminarItems.mapNotNull { it.companyName }.sortedBy { it }.toSet()
    }

    private fun prepareSeminarNames(seminarItems: List<SeminarItem>): Set<String> {
        return seminarItems.mapNotNull { it.name }.sortedBy { it }.toSet()
    }
}
