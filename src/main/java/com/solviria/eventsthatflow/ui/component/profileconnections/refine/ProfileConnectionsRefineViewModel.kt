/*
 * Fetches, on creation, the event list used by the refine screen's event filter and publishes it
 * as LiveData. Shimmer and error states go out as one-shot LiveDataEvent values. The request runs
 * on the io scheduler, and results are handled on the main thread.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.refine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsRefineEventsUseCase
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads, once on creation, the events (seminar id and name) that the user's connections belong to,
 * for the event filter of the refine screen.
 */
class ProfileConnectionsRefineViewModel(
    private val userId: Long?,
    private val getUseCase: GetProfileConnectionsRefineEventsUseCase
) : BaseViewModel() {

    private val _namesAndIdsList = MutableLiveData<List<Pair<Long, String>>>()
    private val _eventError = MutableLiveData<LiveDataEvent<EventError>>()
    private val _eventShimmer = MutableLiveData<LiveDataEvent<EventShimmer>>()

    val namesAndIdsList: LiveData<List<Pair<Long, String>>> = _namesAndIdsList
    val eventError: LiveData<LiveDataEvent<EventError>> = _eventError
    val eventShimmer: LiveData<LiveDataEvent<EventShimmer>> = _eventShimmer

    init {
        // Loading starts as soon as the view model is built, and loadEvents is called from nowhere
        // else.
        loadEvents()
    }

    private fun loadEvents() {
        disposables.add(getUseCase.react(GetProfileConnectionsRefineEventsUseCase.Params(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _eventShimmer.postValue(LiveDataEvent(EventShimmer.SHOW_SHIMMERING)) }
            .subscribe(
                {
                    // Shimmer is hidden before the list is posted, and an empty list is posted
                    // like any other.
                    _eventShimmer.postValue(LiveDataEvent(EventShimmer.HIDE_SHIMMERING))
                    _namesAndIdsList.postValue(it)
                }, {
                    L.e(it)
                    // On failure the shimmer still goes away and no list is posted, so
                    // namesAndIdsList keeps no value.
                    _eventShimmer.postValue(LiveDataEvent(EventShimmer.HIDE_SHIMMERING))
                    _eventError.postValue(LiveDataEvent(EventError.LOAD_EVENT_NAMES_LIST_ERROR))
                }
            ))
    }

    enum class EventError {
        LOAD_EVENT_NAMES_LIST_ERROR
    }

    enum class EventShimmer {
        SHOW_SHIMMERING,
        HIDE_SHIMMERING
    }
}
