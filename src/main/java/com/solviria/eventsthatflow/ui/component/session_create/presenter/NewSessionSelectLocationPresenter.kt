/*
 * Loads the rooms of the current seminar's locations and offers them for selection, returning the
 * chosen room to the caller. initialize starts the load: the repository call runs on a new thread,
 * results arrive on the main thread, and progress is hidden on both outcomes. A failure shows a
 * retry alert that re-runs the same load, while a success is filtered before display.
 */
package com.solviria.eventsthatflow.ui.component.session_create.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectLocationView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject

class NewSessionSelectLocationPresenter(_view: NewSessionSelectLocationView) :
    BasePresenter<NewSessionSelectLocationView>(_view) {
    private val seminarLocationsRepository by inject<SeminarLocationsRepository>()

    fun initialize() {
        loadAvailableRoomsList()
    }

    /**
     * selectedRoom may be null, and it is passed on unchanged.
     */
    fun onSaveButtonClicked(selectedRoom: Room?) {
        view?.finishWithResult(selectedRoom)
    }

    private fun loadAvailableRoomsList() {
        view?.showProgress()

        val seminarId = SeminarUtils.getSeminarId()
        // The subscription goes into the base class's disposables rather than a field, since each
        // retry adds a new one.
        disposables.add(seminarLocationsRepository.getSeminarLocationsRooms(seminarId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.hideProgress()

                processLocationsRoomsList(it)
            }, {
                L.e(it)

                view?.hideProgress()
                // The flag tells the alert whether the failure was NoInternetConnectionException;
                // the retry lambda calls loadAvailableRoomsList again, which shows progress anew.
                view?.showErrorAlert(
                    R.string.try_again,
                    it is NoInternetConnectionException
                ) { loadAvailableRoomsList() }
            })
        )
    }

    private fun processLocationsRoomsList(locationsList: List<SeminarLocation>) {
        // Locations without rooms are dropped, so two locations with 0 and 3 rooms leave one; if
        // no location has any rooms, the empty state is shown instead of a list.
        val dataList = locationsList.filter { it.rooms.isNotEmpty() }
        if (dataList.isEmpty()) {
            view?.showEmptyState()
            return
        }

        view?.showRoomsList(dataList)
    }
}
