/*
 * Turns domain events into SessionItem rows for the schedule view and runs the register and
 * unregister actions behind each row's button. A click maps the item's subscription state to a
 * dialog, a repository call or nothing. Each call runs on the io scheduler and reports on the main
 * thread. It also toggles the progress indicator and, on success, copies the returned seat and
 * waiting-list data into the item before redrawing its row.
 */
package com.solviria.eventsthatflow.ui.component.schedule.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntity
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.domain.repository.EventElectiveRepository
import com.solviria.eventsthatflow.ui.component.schedule.EventUserSubscriptionActionState
import com.solviria.eventsthatflow.ui.component.schedule.getUserSubscriptionAction
import com.solviria.eventsthatflow.ui.component.schedule.view.SchedulePageView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class SchedulePagePresenter(_view: SchedulePageView) : BasePresenter<SchedulePageView>(_view) {

    private val eventElectiveRepository: EventElectiveRepository by inject()

    /**
     * First load: hides the loading indicator in both branches, then shows either the empty view
     * or one SessionItem per event.
     */
    fun initialize(eventsList: List<Event>) {
        if (eventsList.isEmpty()) {
            view?.showLoading(false)
            view?.showEmptyView()
        } else {
            view?.showLoading(false)
            view?.setEvents(eventsList.map { SessionItem.createFromEvent(it) })
        }
    }

    /**
     * Same mapping as initialize but leaves the loading indicator untouched, for later refreshes.
     */
    fun updateEventsList(eventsList: List<Event>) {
        if (eventsList.isEmpty()) {
            view?.showEmptyView()
        } else {
            view?.setEvents(eventsList.map { SessionItem.createFromEvent(it) })
        }
    }

    fun subscriptionButtonClick(position: Int, item: SessionItem) {
        when (item.getUserSubscriptionAction()) {
            EventUserSubscriptionActionState.REMOVE -> unregisterUserFromEvent(item, position)
            EventUserSubscriptionActionState.FULL -> Unit
            EventUserSubscriptionActionState.WAIT_LIST -> view?.showAddToWitelistDialog(item, position)
            EventUserSubscriptionActionState.ADD, EventUserSubscriptionActionState.REGISTER -> registerUserToEvent(item, position, false)
            EventUserSubscriptionActionState.ON_WAIT_LIST -> view?.showRemoveDialog(item, position)
        }
    }

    fun registerUserToEvent(item: SessionItem, itemPosition: Int, toWaitList: Boolean) {

        // A request to join a wait list the user is already on skips the network call and only
        // shows the alert. A null isUserInWaitingList counts as not on the list.
        if (toWaitList && item.isUserInWaitingList == true) {
            view?.showWaitingListAlert()
        } else {
            // eventId must be non-null, or !! throws before any request starts. Progress is
            // cleared both on success and on error.
            disposables += eventElectiveRepository
                .register(item.eventId!!, toWaitList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgress(true)
                }
                .doOnError {
                    view?.showProgress(false)
                }
                .doOnSuccess {
                    view?.showProgress(false)
                }
                .subscribe({
                    updateEventData(item, itemPosition, it)
                    // A successful wait-list join shows the same alert as a duplicate attempt.
                    if (toWaitList) view?.showWaitingListAlert()
                }, { e ->
                    L.e(e)
                })
        }
    }

    /**
     * Shows the wait-list removal alert after every successful call, whichever list the user was
     * on.
     */
    fun unregisterUserFromEvent(item: SessionItem, itemPosition: Int) {

        disposables += eventElectiveRepository
            .unregister(item.eventId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgress(true)
            }
            .doOnError {
                view?.showProgress(false)
            }
            .doOnSuccess {
                view?.showProgress(false)
            }
            .subscribe({
                updateEventData(item, itemPosition, it)
                view?.showRemoveWaitingListAlert()
            }, { e ->
                L.e(e)
            })

    }

    /**
     * Copies the five server fields onto the same SessionItem object in place, then has the view
     * refresh only itemPosition. That position must still point at this item.
     */
    private fun updateEventData(item: SessionItem, itemPosition: Int, newModel: EventElectiveItemEntity ) {

        item.seatsLeftCount = newModel.seatsLeftCount
        item.waitingCount = newModel.waitingCount
        item.supportWaitingQueue = newModel.supportWaitingQueue
        item.isUserInSeatsList = newModel.isUserInSeatsList
        item.isUserInWaitingList = newModel.isUserInWaitingList

        view?.updateListItem(itemPosition)
    }

}
