package com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter

import android.os.Bundle
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentSelectLocationsView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

/**
 * Presenter for picking rooms for rent; it keeps the loaded rooms so the selected ids can be
 * turned back into full room models when done.
 */
class NewAppointmentSelectLocationsPresenter(_view: NewAppointmentSelectLocationsView) :
    BasePresenter<NewAppointmentSelectLocationsView>(_view) {
    private val seminarLocationRepository by inject<SeminarLocationsRepository>()
    /**
     * Stays empty until a load succeeds with a non-empty list, so finishing earlier yields an
     * empty result even for selected ids.
     */
    private var roomsForRent = emptyList<RoomReservationForRentModel>()

    /**
     * Saved state wins over the ids passed in, so a restored screen keeps the user's latest
     * selection rather than the initial one.
     */
    fun initialize(savedInstanceState: Bundle?, selectedItems: List<Long>) {
        // tries to load selected items from saved instance state
        var selectedItemsIdsSet = if ((savedInstanceState != null) && savedInstanceState.containsKey(
                EXTRA_SELECTED_ITEM_IDS_LIST)) {
            // A present key holding a null array still counts as saved state and gives an empty
            // selection, not the passed-in ids.
            val roomIdsList: LongArray? =
                savedInstanceState.getLongArray(EXTRA_SELECTED_ITEM_IDS_LIST)
            roomIdsList?.toSet() ?: hashSetOf()
        } else {
            // if there is no saved instance state, check if intent received some selected items
            selectedItems.toSet() // fills set if there are selected items in intent
        }


        // gets room items for rent
        loadRoomsForRent(selectedItemsIdsSet)
    }

    fun onDoneButtonClicked(selectedItemsIdsSet: Set<Long>) {
        // An empty list is still returned so the caller clears its earlier selection.
        if (selectedItemsIdsSet.isEmpty()) { // no selected items
            view?.finishWithResult(emptyList()) // sends empty list for cleaning items
        } else {
            val resultList = ArrayList<RoomReservationForRentModel>()
            // The result follows the loaded list's order, not the set's, and ids not among the
            // loaded rooms are dropped.
            for (roomItem in roomsForRent) { // goes through all rooms
                if (selectedItemsIdsSet.contains(roomItem.roomId)) { // if selected set contains this room
                    resultList.add(roomItem)
                }
            }
            view?.finishWithResult(resultList)
        }
    }

    fun onSaveLocationsListState(outState: Bundle?, selectedItemsIdsSet: Set<Long>) {
        // A null bundle means nothing can be stored, so the selection is not kept.
        if (outState == null) return

        outState.putLongArray(EXTRA_SELECTED_ITEM_IDS_LIST, selectedItemsIdsSet.toLongArray())
    }

    private fun loadRoomsForRent(selectedItemIdsSet: Set<Long>) {
        val seminarId = SeminarUtils.getSeminarId()
        disposables.add(seminarLocationRepository.getAllRoomsForRent(seminarId)
            .subscribeOn(
                Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress() }
            .subscribe({ items -> // on success
                view?.hideProgress()
                // The empty state leaves the earlier roomsForRent in place.
                if (items.isEmpty()) { // nothing to fill
                    view?.showEmptyState()
                } else {
                    // applies loaded rooms list
                    roomsForRent = items
                    view?.applyRoomsList(items, selectedItemIdsSet)
                }
            }, { e -> // on error
                view?.hideProgress()
                // Failures are only logged; the view gets no error or empty state.
                L.d(e)
            }))
    }

    private companion object {
        /**
         * Used both for writing and reading the saved selection, so both sides must keep the same
         * key.
         */
        private const val EXTRA_SELECTED_ITEM_IDS_LIST =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.presenter#EXTRA_SELECTED_ITEM_IDS_LIST"
    }
}
