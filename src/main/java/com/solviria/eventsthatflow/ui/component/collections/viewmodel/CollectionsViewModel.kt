/*
 * Loads catalog programs through one of two use cases and publishes them as LiveData. Each load
 * shows shimmering on subscribe. On success it hides the shimmering, publishes the raw list plus
 * the same list wrapped as adapter items, and flags an empty state for zero results. On failure it
 * hides the shimmering and shows the empty state unless the connection was lost.
 */
package com.solviria.eventsthatflow.ui.component.collections.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.collections.GetCatalogsUseCase
import com.solviria.eventsthatflow.domain.interactor.collections.GetSpecificProgramsUseCase
import com.solviria.eventsthatflow.domain.model.CatalogProgram
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.collections.adapter.CollectionsAdapter
import com.solviria.eventsthatflow.utils.L

class CollectionsViewModel(
        private val getCatalogsUseCase: GetCatalogsUseCase,
        private val getSpecificProgramsUseCase: GetSpecificProgramsUseCase,
) : BaseViewModel() {

    enum class Events {
        SHOW_SHIMMERING,
        HIDE_SHIMMERING,
        SHOW_EMPTY_STATE,
        HIDE_EMPTY_STATE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
    }

    private val _catalogProgramList = MutableLiveData<List<CatalogProgram>>()
    private val _adapterList = MutableLiveData<List<CollectionsAdapter.ListItem>>()
    private val _event = MutableLiveData<LiveDataEvent<Events>>()

    val catalogProgramList: LiveData<List<CatalogProgram>> = _catalogProgramList
    val adapterList: LiveData<List<CollectionsAdapter.ListItem>> = _adapterList
    val event: LiveData<LiveDataEvent<Events>> = _event;

    fun loadCatalogs() {
        disposables.add(getCatalogsUseCase.react()
            .doOnSubscribe { _event.postValue(LiveDataEvent(Events.SHOW_SHIMMERING)) }
            .subscribe({ list ->
                postEventInOrder(Events.HIDE_SHIMMERING)
                _catalogProgramList.postValue(list)
                _adapterList.postValue(makeListItems(list))

                // A zero-size list still replaces both lists, so observers receive empty lists as
                // well as the empty-state event.
                if (list.size == 0) _event.postValue(LiveDataEvent(Events.SHOW_EMPTY_STATE))
            }, {
                postEventInOrder(Events.HIDE_SHIMMERING)
                // A NoInternetConnectionException skips the empty state, so the screen only loses
                // its shimmer.
                if (it !is NoInternetConnectionException) _event.postValue(LiveDataEvent(Events.SHOW_EMPTY_STATE))
                L.e(it)
            })
        )
    }

    /**
     * Same flow as loadCatalogs; only the use case and its menuWheelId argument differ.
     */
    fun loadSpecificPrograms(menuWheelId: Int) {
        disposables.add(getSpecificProgramsUseCase.react(menuWheelId)
            .doOnSubscribe { _event.postValue(LiveDataEvent(Events.SHOW_SHIMMERING)) }
            .subscribe({ list ->
                postEventInOrder(Events.HIDE_SHIMMERING)
                _catalogProgramList.postValue(list)
                _adapterList.postValue(makeListItems(list))

                if (list.size == 0) _event.postValue(LiveDataEvent(Events.SHOW_EMPTY_STATE))
            }, {
                postEventInOrder(Events.HIDE_SHIMMERING)

                if (it !is NoInternetConnectionException) _event.postValue(LiveDataEvent(Events.SHOW_EMPTY_STATE))
                L.e(it)
            })
        )
    }

    /**
     * Wraps each program one-to-one in a ListItem, keeping order.
     */
    private fun makeListItems(catalogs: List<CatalogProgram>): List<CollectionsAdapter.ListItem> {
        return catalogs.map { CollectionsAdapter.ListItem(it) }
    }

    /**
     * postValue keeps only the latest pending value, so a HIDE_SHIMMERING followed at once by
     * SHOW_EMPTY_STATE could drop the first. Posting a separate main-looper message and setting
     * value there, which must happen on the main thread, queues HIDE_SHIMMERING ahead of the later
     * postValue, so observers see both events in order.
     */
    private fun postEventInOrder(event: Events) {
        Handler(Looper.getMainLooper()).post { _event.value = LiveDataEvent(event) }
    }


}
