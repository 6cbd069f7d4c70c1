/*
 * Loads the current user's incoming and outgoing connection requests in one zipped call and keeps
 * the raw lists. refine and makeListItems turn those lists into the header-and-row list the
 * adapter shows. Accepting or declining marks the row at once in answered and sends the change. On
 * success it posts RELOAD; on failure the mark is rolled back. Screen states go out as one-shot
 * LiveDataEvent values for shimmer, the empty view, progress, errors and reloads.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections.pending

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.connections.ChangeUserConnectionUseCase
import com.solviria.eventsthatflow.domain.interactor.connections.GetProfileConnectionsUseCase
import com.solviria.eventsthatflow.domain.model.UserConnectionModel
import com.solviria.eventsthatflow.domain.model.type.UserConnectionType
import com.solviria.eventsthatflow.domain.model.type.UserRelationType
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.profileconnections.pending.adapter.ProfileConnectionsPendingAdapter
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ArrangeBy
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Pending connection requests of the current user: those sent to them, which they can accept or
 * decline, and those they sent. The lists are loaded together and the adapter list is rebuilt from
 * them when the refine options change.
 */
class ProfileConnectionsPendingViewModel(
    private val getProfileConnectionsUseCase: GetProfileConnectionsUseCase,
    private val changeUserConnectionUseCase: ChangeUserConnectionUseCase,
    private val resProvider: ResProviderImpl
) : BaseViewModel() {

    /**
     * The last loaded requests, unrefined, are kept so a refine change can rebuild the list
     * without a new request.
     */
    private var toYou: List<UserConnectionModel> = emptyList()
    private var fromYou: List<UserConnectionModel> = emptyList()
    /**
     * The refine in effect for refine(); chosenRefine, once set, wins over what processList is
     * given.
     */
    private var refineModel = ProfileConnectionsRefineModel()
    // The refine the user chose; a reload keeps it instead of the one it is given.
    private var chosenRefine: ProfileConnectionsRefineModel? = null
    /**
     * The answer shown on an incoming row, keyed by the sender's userId, held until the next
     * successful load.
     */
    private val answered = mutableMapOf<Long, ProfileConnectionsPendingAdapter.ToYouStates>()

    private val _adapterList = MutableLiveData<List<ProfileConnectionsPendingAdapter.ListItem>>()
    private val _eventReload = MutableLiveData<LiveDataEvent<EventReload>>()
    private val _eventShimmer = MutableLiveData<LiveDataEvent<ShimmerEvent>>()
    private val _eventEmpty = MutableLiveData<LiveDataEvent<EventEmpty>>()
    private val _eventError = MutableLiveData<LiveDataEvent<EventError>>()
    private val _eventProgress = MutableLiveData<LiveDataEvent<EventProgress>>()

    val adapterList: LiveData<List<ProfileConnectionsPendingAdapter.ListItem>> = _adapterList
    val eventReload: LiveData<LiveDataEvent<EventReload>> = _eventReload
    val eventShimmer: LiveData<LiveDataEvent<ShimmerEvent>> = _eventShimmer
    val eventEmpty: LiveData<LiveDataEvent<EventEmpty>> = _eventEmpty
    val eventError: LiveData<LiveDataEvent<EventError>> = _eventError
    val eventProgress: LiveData<LiveDataEvent<EventProgress>> = _eventProgress

    /**
     * A delay marks a reload after an answer: the answered row keeps its result for that time, and
     * a successful reload is reported with RELOAD_SUCCESS.
     */
    fun processList(userId: Long?, refineModel: ProfileConnectionsRefineModel, delay: Long = 0L) {
        // Example: after updateRefine chose A_Z, a later processList given the default
        // RECENTLY_ADDED still sorts A_Z.
        this.refineModel = chosenRefine ?: refineModel
        // zip emits only when both requests succeed, so one failing request sends the whole load
        // to the error branch.
        disposables.add(Observables.zip(
            requests(userId, UserRelationType.TO_CURRENT_USER),
            requests(userId, UserRelationType.FROM_CURRENT_USER)
        ).delaySubscription(delay, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (delay == 0L) _eventShimmer.postValue(LiveDataEvent(ShimmerEvent.SHOW_SHIMMERING)) }
            .subscribe(
                { (to, from) ->
                    toYou = to
                    fromYou = from
                    // After clearing, every incoming row starts as TO_YOU_ITEM_DEFAULT again.
                    answered.clear()
                    _adapterList.postValue(makeListItems())
                    _eventShimmer.postValue(LiveDataEvent(ShimmerEvent.HIDE_SHIMMERING))
                    // Emptiness is judged on the loaded lists, before any refine filter.
                    _eventEmpty.postValue(LiveDataEvent(
                        if (to.isEmpty() && from.isEmpty()) EventEmpty.SHOW_EMPTY_VIEW else EventEmpty.HIDE_EMPTY_VIEW))
                    if (delay > 0L) {
                        _eventReload.postValue(LiveDataEvent(EventReload.RELOAD_SUCCESS))
                    }
                }, {
                    L.e(it)
                    _eventShimmer.postValue(LiveDataEvent(ShimmerEvent.HIDE_SHIMMERING))
                    _eventEmpty.postValue(LiveDataEvent(EventEmpty.SHOW_EMPTY_VIEW))
                    // A missing connection only shows the empty view; every other failure also
                    // posts the load error.
                    if (it !is NoInternetConnectionException) {
                        _eventError.postValue(LiveDataEvent(EventError.LOAD_CONNECTIONS_LIST_ERROR))
                    }
                }
            ))
    }

    /**
     * Re-sorts and filters the held lists without a request, and remembers the choice for later
     * loads.
     */
    fun updateRefine(refineModel: ProfileConnectionsRefineModel) {
        this.refineModel = refineModel
        chosenRefine = refineModel
        _adapterList.postValue(makeListItems())
    }

    fun listItemAcceptClicked(listItem: ProfileConnectionsPendingAdapter.ListItem) = answer(listItem, true)

    fun listItemDeclineClicked(listItem: ProfileConnectionsPendingAdapter.ListItem) = answer(listItem, false)

    private fun answer(listItem: ProfileConnectionsPendingAdapter.ListItem, isAccepted: Boolean) {
        // Only incoming rows can be answered; any other row is ignored.
        val userId = (listItem.item as? ProfileConnectionsPendingAdapter.ToYouItem)?.userId ?: return
        // The mark goes in before the request so the row changes at once.
        answered[userId] = if (isAccepted) ProfileConnectionsPendingAdapter.ToYouStates.TO_YOU_ITEM_ACCEPTED
        else ProfileConnectionsPendingAdapter.ToYouStates.TO_YOU_ITEM_DENIED
        _adapterList.postValue(makeListItems())
        // Progress shows for the whole request, on success or failure. On success only RELOAD is
        // posted, and the mark stays until the next load clears it.
        disposables.add(changeUserConnectionUseCase.react(ChangeUserConnectionUseCase.Params(userId, isAccepted))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _eventProgress.postValue(LiveDataEvent(EventProgress.SHOW_PROGRESS)) }
            .doFinally { _eventProgress.postValue(LiveDataEvent(EventProgress.HIDE_PROGRESS)) }
            .subscribe(
                { _eventReload.postValue(LiveDataEvent(EventReload.RELOAD)) },
                {
                    L.e(it)
                    // The answer did not go through: the row goes back to its buttons.
                    answered.remove(userId)
                    _adapterList.postValue(makeListItems())
                }
            ))
    }

    /**
     * Both lists ask for requests in the CONNECTION_REQUESTED state and differ only in direction;
     * a null userId is passed to the use case as it is.
     */
    private fun requests(userId: Long?, relation: UserRelationType) =
        getProfileConnectionsUseCase.react(GetProfileConnectionsUseCase.Params(
            userId, connectedType = UserConnectionType.CONNECTION_REQUESTED.value, relationType = relation.value))

    private fun refine(list: List<UserConnectionModel>): List<UserConnectionModel> {
        // Sorting runs before filtering, and both make new lists, so toYou and fromYou stay as
        // loaded.
        var result = when (refineModel.arrangeBy) {
            ArrangeBy.RECENTLY_ADDED -> list.sortedByDescending { it.createdDate }
            // sortedBy is stable, so equal names keep their loaded order.
            ArrangeBy.A_Z -> list.sortedBy { it.seminarUser.fullName }
        }
        if (refineModel.selectedSeminarIds.isNotEmpty()) {
            // Example: selectedSeminarIds [7] keeps only requests whose seminarId is 7, while an
            // empty selection keeps all.
            result = result.filter { refineModel.selectedSeminarIds.contains(it.seminarId) }
        }
        return result
    }

    private fun makeListItems(): List<ProfileConnectionsPendingAdapter.ListItem> {
        val items = mutableListOf<ProfileConnectionsPendingAdapter.ListItem>()
        val to = refine(toYou)
        // A header is added only when its refined section has rows; two incoming and no outgoing
        // requests give one header and two rows.
        if (to.isNotEmpty()) {
            items += ProfileConnectionsPendingAdapter.ListItem(ProfileConnectionsPendingAdapter.TYPE_HEADER,
                ProfileConnectionsPendingAdapter.HeaderItem(resProvider.res.getString(R.string.profile_connections_pending_to_you)))
            to.forEach {
                val user = it.seminarUser
                // An incoming row shows the answer held for that user, or else the default state
                // with its buttons.
                items += ProfileConnectionsPendingAdapter.ListItem(ProfileConnectionsPendingAdapter.TYPE_TO_YOU,
                    ProfileConnectionsPendingAdapter.ToYouItem(user.icon, user.fullName, user.initials, user.position,
                        user.company, answered[user.userId] ?: ProfileConnectionsPendingAdapter.ToYouStates.TO_YOU_ITEM_DEFAULT,
                        user.userId, it.createdDate, it.seminarId))
            }
        }
        val from = refine(fromYou)
        if (from.isNotEmpty()) {
            items += ProfileConnectionsPendingAdapter.ListItem(ProfileConnectionsPendingAdapter.TYPE_HEADER,
                ProfileConnectionsPendingAdapter.HeaderItem(resProvider.res.getString(R.string.profile_connections_pending_from_you)))
            from.forEach {
                val user = it.seminarUser
                items += ProfileConnectionsPendingAdapter.ListItem(ProfileConnectionsPendingAdapter.TYPE_FROM_YOU,
                    ProfileConnectionsPendingAdapter.FromYouItem(user.icon, user.fullName, user.initials, user.position,
                        user.company, user.userId, it.createdDate, it.seminarId))
            }
        }
        return items
    }

    /**
     * RELOAD follows a successful answer, and RELOAD_SUCCESS reports that a delayed load finished.
     */
    enum class EventReload {
        RELOAD,
        RELOAD_SUCCESS
    }

    enum class ShimmerEvent {
        SHOW_SHIMMERING,
        HIDE_SHIMMERING
    }

    enum class EventEmpty {
        SHOW_EMPTY_VIEW,
        HIDE_EMPTY_VIEW
    }

    enum class EventError {
        LOAD_CONNECTIONS_LIST_ERROR
    }

    enum class EventProgress {
        SHOW_PROGRESS,
        HIDE_PROGRESS
    }
}
