/*
 * Fetches a user's profile connections through a use case on the IO scheduler and turns them into
 * sorted, filtered rows for the list adapter. The rows and one-shot UI events (shimmer, empty
 * view, load error) are exposed as LiveData. processList fetches and caches the raw list, and
 * updateRefine rebuilds rows from that cache without fetching again. makeListItems serves both: it
 * maps, then sorts, then filters. chosenRefine is shared state, so once updateRefine has run,
 * every later fetch uses it instead of the refine passed to processList.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsUseCase
import com.solviria.eventsthatflow.domain.model.UserConnectionModel
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.profileconnections.all.adapter.ProfileConnectionsAllAdapter
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ArrangeBy
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileConnectionsAllViewModel(
    private val getProfileConnectionsUseCase: GetProfileConnectionsUseCase
) : BaseViewModel() {

    /**
     * Unrefined list from the last successful fetch, kept so updateRefine can rebuild rows without
     * a new request.
     */
    private val _rawData = MutableLiveData<List<UserConnectionModel>>()
    private val _adapterList = MutableLiveData<List<ProfileConnectionsAllAdapter.ListItem>>()
    private val _eventShimmer = MutableLiveData<LiveDataEvent<ShimmerEvent>>()
    private val _eventEmpty = MutableLiveData<LiveDataEvent<EventEmpty>>()
    private val _eventError = MutableLiveData<LiveDataEvent<EventError>>()
    private val _eventProgress = MutableLiveData<LiveDataEvent<EventProgress>>()

    val rawData: LiveData<List<UserConnectionModel>> = _rawData
    val adapterList: LiveData<List<ProfileConnectionsAllAdapter.ListItem>> = _adapterList
    val eventShimmer: LiveData<LiveDataEvent<ShimmerEvent>> = _eventShimmer
    val eventEmpty: LiveData<LiveDataEvent<EventEmpty>> = _eventEmpty
    val eventError: LiveData<LiveDataEvent<EventError>> = _eventError
    val eventProgress: LiveData<LiveDataEvent<EventProgress>> = _eventProgress

    // The refine the user chose; a refetch keeps it instead of the one it is given.
    private var chosenRefine: ProfileConnectionsRefineModel? = null

    fun processList(userId: Long?, refineModel: ProfileConnectionsRefineModel) {
        // The fetch runs on the IO scheduler and its result arrives on the main thread.
        // doOnSubscribe shows the shimmer as soon as the subscription starts, before any result.
        disposables.add(getProfileConnectionsUseCase.react(
            GetProfileConnectionsUseCase.Params(userId)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _eventShimmer.postValue(LiveDataEvent(ShimmerEvent.SHOW_SHIMMERING)) }
            .subscribe(
                { list ->
                    _rawData.postValue(list)
                    // For example, if the user picked A_Z and the caller passes RECENTLY_ADDED,
                    // the rows come out sorted A_Z.
                    _adapterList.postValue(makeListItems(list, chosenRefine ?: refineModel))
                    _eventShimmer.postValue(LiveDataEvent(ShimmerEvent.HIDE_SHIMMERING))

                    // Decided by the fetched list before any refine is applied.
                    if (list.isEmpty()) {
                        _eventEmpty.postValue(LiveDataEvent(EventEmpty.SHOW_EMPTY_VIEW))
                    } else {
                        _eventEmpty.postValue(LiveDataEvent(EventEmpty.HIDE_EMPTY_VIEW))
                    }
                }, {
                    L.e(it)
                    // Any failure still clears the shimmer and shows the empty view, while
                    // _adapterList keeps whatever rows it held before.
                    _eventShimmer.postValue(LiveDataEvent(ShimmerEvent.HIDE_SHIMMERING))
                    _eventEmpty.postValue(LiveDataEvent(EventEmpty.SHOW_EMPTY_VIEW))

                    // An offline failure shows only the empty view; every other failure also posts
                    // a load error.
                    if (it !is NoInternetConnectionException) {
                        _eventError.postValue(LiveDataEvent(EventError.LOAD_CONNECTIONS_LIST_ERROR))
                    }
                }
            ))
    }

    /**
     * Stores the refine for later fetches and reapplies it to the cached raw list without a new
     * request.
     */
    fun updateRefine(refineModel: ProfileConnectionsRefineModel) {
        chosenRefine = refineModel
        // Reads the LiveData's current value, so a refine that arrives before the first load has
        // posted its list is only kept, and that load applies it.
        rawData.value?.let {
            _adapterList.postValue(makeListItems(it, refineModel))
        }
    }

    private fun makeListItems(
        list: List<UserConnectionModel>,
        refineModel: ProfileConnectionsRefineModel
    ): List<ProfileConnectionsAllAdapter.ListItem> {
        // Each connection becomes one TYPE_ITEM row holding the seminar user's display fields plus
        // createdDate and seminarId, which the sort and filter below read.
        var listItems = list.map {
            ProfileConnectionsAllAdapter.ListItem(
                ProfileConnectionsAllAdapter.TYPE_ITEM,
                it.seminarUser.icon,
                it.seminarUser.fullName,
                it.seminarUser.initials,
                it.seminarUser.position,
                it.seminarUser.company,
                it.seminarUser.userId,
                it.createdDate,
                it.seminarId
            )
        }

        // The when is used as an expression, so every ArrangeBy value needs a branch here or the
        // code does not compile.
        listItems = when (refineModel.arrangeBy) {
            // Null creation dates sort last, so the newest entries lead; "recently added" here
            // means descending order.
            ArrangeBy.RECENTLY_ADDED -> listItems.sortedByDescending { it.createdDate }
            // sortedBy puts null names first and compares strings by character code, so "Zoe"
            // sorts before "adam".
            ArrangeBy.A_Z -> listItems.sortedBy { it.fullName }
        }

        // An empty selection means no filtering. Otherwise, with selected ids {7}, rows with
        // seminarId 7 and 9 leave only the 7 row. filter keeps order, so the sort above still
        // holds.
        if (refineModel.selectedSeminarIds.isNotEmpty()) {
            listItems = listItems.filter { refineModel.selectedSeminarIds.contains(it.seminarId) }
        }

        return listItems
    }

    /**
     * SHOW is posted on subscribe, and HIDE on both success and failure.
     */
    enum class ShimmerEvent {
        SHOW_SHIMMERING,
        HIDE_SHIMMERING
    }

    /**
     * SHOW follows an empty fetch or any failure; HIDE follows a non-empty fetch.
     */
    enum class EventEmpty {
        SHOW_EMPTY_VIEW,
        HIDE_EMPTY_VIEW
    }

    /**
     * Posted only for failures other than NoInternetConnectionException.
     */
    enum class EventError {
        LOAD_CONNECTIONS_LIST_ERROR
    }

    enum class EventProgress {
        SHOW_PROGRESS,
        HIDE_PROGRESS
    }
}
