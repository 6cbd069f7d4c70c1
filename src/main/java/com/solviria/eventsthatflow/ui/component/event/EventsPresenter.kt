/*
 * Drives the seminar list screen: it fetches seminar items, narrows them by the current filter
 * model and pushes the list, empty state, progress and errors to the view. The filter model is
 * shared state: onFilterResult replaces it and reloads, prepareItemsList reads it, and
 * onFilterClick hands it to the filter screen with the item count from the last filtered load.
 * Seminar changes and the admin check run as separate Rx subscriptions kept in the inherited
 * disposables collection, and each failure is logged and turned into a view state rather than
 * rethrown.
 */
package com.solviria.eventsthatflow.ui.component.event

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.ChangeSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsUseCase
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.event.filter.EventsFilterModel
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class EventsPresenter(view: EventsView): BasePresenter<EventsView>(view) {

    // region Vars
    private val getSeminarItemsUseCase: GetSeminarItemsUseCase by inject()
    private val resProvider: ResProviderImpl by inject()
    private val changeSeminarUseCase: ChangeSeminarUseCase by inject()
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()

    /**
     * Size of the last filtered list, set only by prepareItemsList; it stays 0 until the first
     * successful load, so opening the filter before then reports zero items.
     */
    private var itemsInListCount = 0
    /**
     * Starts as a default model and is replaced whole by onFilterResult, never edited in place
     * here.
     */
    private var filterModel: EventsFilterModel = EventsFilterModel()
    // endregion

    //==================================================================================================================
    // region Business logic
    //==================================================================================================================

    fun loadSeminarItemList() {
        view?.showProgress()
        // Shimmering is switched on when the subscription starts, and both shimmer and progress
        // are switched off in the success and error branches alike.
        disposables.add(
            getSeminarItemsUseCase
                .react(Unit)
                .doOnSubscribe { view?.toggleShimmering(true) }
                .subscribe(
                    { result ->
                        view?.hideProgress()
                        view?.toggleShimmering(false)

                        // Filtering runs on each fetched result, so a changed filter takes effect
                        // only through a new load.
                        val list = prepareItemsList(result)


                        if (list.isEmpty()) {
                            view?.showEmptyState(true)
                        } else {
                            view?.showEmptyState(false)
                            view?.setSeminarItemList(list, filterModel.arrangeBy)
                        }
                        view?.setSeminarItemList(list, filterModel.arrangeBy)
                    },
                    { e ->
                        L.e(e)
                        view?.toggleShimmering(false)
                        // A failed load shows the empty state plus a connection message, whatever
                        // the error type.
                        view?.showEmptyState(true)
                        view?.hideProgress()
                        view?.showError(resProvider.res.getString(R.string.connection_unavailable))
                    }
                )
        )
    }

    fun selectSeminar(item: SeminarItem) {
        changeSeminar(item.seminarId)
    }

    fun onFilterResult(filterModel: EventsFilterModel) {
        this.filterModel = filterModel
        // Reloads from the use case rather than re-filtering, because the presenter keeps no copy
        // of the last fetched items.
        loadSeminarItemList()
    }

    fun changeSeminar(seminarId: Long) {
        L.d("select seminar $seminarId")
        view?.showProgress()
        // Work runs on the IO scheduler and results return on the Android main thread before the
        // view is touched.
        val disposable = changeSeminarUseCase
            .changeSeminar(seminarId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { seminar ->
                    L.d("change seminar complete")
                    view?.hideProgress()
                    view?.changeSeminarComplete(seminar)
                },
                { e ->
                    L.e("change seminar error $e")
                    view?.hideProgress()
                    view?.showError(resProvider.res.getString(R.string.connection_unavailable))
                }
            )
        disposables += disposable

    }

    fun checkUserPermissions() {
        val disposable = getCurrentSeminarUseCase
            .react(GetCurrentSeminarUseCase.Params())
            .map { it.isCurrentUserAdmin() }
            .subscribe(
                { isAdmin ->
                    if (isAdmin) view?.showAdminMenu() else view?.showCommonMenu()
                },
                { e ->
                    L.e(e)
                    // If the current seminar cannot be read, the common menu is shown, so admin
                    // options appear only on a confirmed admin result.
                    view?.showCommonMenu()
                }
            )
        disposables += disposable
    }

    fun onFilterClick() {
        view?.openFilterScreen(filterModel, itemsInListCount)
    }

    // endregion

    //==================================================================================================================
    // region Utils
    //==================================================================================================================

    private fun prepareItemsList(items: List<SeminarItem>): List<SeminarItem> {
        // Search and company criteria combine with AND. For example, query "kot" with companies
        // [A] keeps an item named "Kotlin Day" from company A and drops the same name from company
        // B.
        val result = if (!filterModel.isEmpty()) {
            items.filter { item ->
                if (filterModel.searchQuery.isNotBlank()) {
                    // Case-insensitive substring match; an item with a null name is dropped
                    // whenever a query is set.
                    item.name?.contains(filterModel.searchQuery, true) == true
                } else {
                    true
                }
            }.filter { item ->
                if (filterModel.companies.isNotEmpty())
                    filterModel.companies.contains(item.companyName)
                else
                    true
            }
        } else {
            items
        }

        // Stored as a side effect so onFilterClick can pass the count without reloading.
        itemsInListCount = result.size

        return result
    }

    // endregion
}
