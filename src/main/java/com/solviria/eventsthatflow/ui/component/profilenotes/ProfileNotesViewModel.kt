/*
 * Loads a user's content notes, turns them into sorted adapter rows, deletes batches of notes, and
 * re-sorts the rows when the refine settings change. The ViewModel exposes state and one-shot UI
 * signals as LiveData, and every write goes through postValue, so new values reach observers only
 * after the main thread runs them. The raw note list from the last load is kept, so a new sort
 * order rebuilds the rows without fetching again. A successful batch deletion posts its result and
 * then reloads the list quietly, without the shimmer.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.domain.interactor.content.DeleteContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetAllContentNotesUseCase
import com.solviria.eventsthatflow.domain.model.content.ContentNoteDetailsModel
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineArrange
import com.solviria.eventsthatflow.ui.component.profilenotes.refine.ProfileNotesRefineModel
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable

class ProfileNotesViewModel(
    private val context: Context,
    private val getAllContentNotesUseCase: GetAllContentNotesUseCase,
    private val deleteContentNoteUseCase: DeleteContentNoteUseCase
) : BaseViewModel() {

    /**
     * Raw notes from the last successful load. updateRefineModel reads this list to rebuild the
     * rows without another request.
     */
    private val _contentNoteDetailsList =
        MutableLiveData<List<ContentNoteDetailsModel>>()
    val contentNotesDetailsList: LiveData<List<ContentNoteDetailsModel>> =
        _contentNoteDetailsList

    private val _refineModel =
        MutableLiveData<ProfileNotesRefineModel>()
    val refineModel: LiveData<ProfileNotesRefineModel> = _refineModel

    /**
     * Rows shown by the adapter. They are the raw notes converted with toListItems and then
     * ordered by the current refine model.
     */
    private val _adapterList =
        MutableLiveData<List<ProfileNotesAdapter.ListItem>>()
    val adapterList: LiveData<List<ProfileNotesAdapter.ListItem>> = _adapterList

    private val _eventShimmer = MutableLiveData<LiveDataEvent<Events>>()
    val eventShimmer: LiveData<LiveDataEvent<Events>> = _eventShimmer

    private val _eventEmpty = MutableLiveData<LiveDataEvent<Events>>()
    val eventEmpty: LiveData<LiveDataEvent<Events>> = _eventEmpty

    private val _eventProgress = MutableLiveData<LiveDataEvent<Events>>()
    val eventProgress: LiveData<LiveDataEvent<Events>> = _eventProgress

    private val _eventDeletion = MutableLiveData<LiveDataEvent<DeleteEvent>>()
    val eventDeletion: LiveData<LiveDataEvent<DeleteEvent>> = _eventDeletion

    private val _eventScroll = MutableLiveData<LiveDataEvent<Events>>()
    val eventScroll: LiveData<LiveDataEvent<Events>> = _eventScroll

    enum class Events {
        SHOW_SHIMMERING,
        HIDE_SHIMMERING,
        SHOW_EMPTY_STATE,
        HIDE_EMPTY_STATE,
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        SCROLL_LIST_TO_THE_TOP
    }

    /**
     * Enum constants are single shared instances, so payload is a field on that one instance. The
     * success path sets it just before posting.
     */
    enum class DeleteEvent(var payload: String? = null) {
        DELETE_NOTES_SUCCESS,
        DELETE_NOTES_FAILURE
    }

    /**
     * The posted default is not visible through value until the main thread dispatches it, so
     * provideRefineModel falls back to the same A_Z default in the meantime.
     */
    init {
        if (_refineModel.value == null) {
            _refineModel.postValue(
                ProfileNotesRefineModel(
                    ProfileNotesRefineArrange.A_Z
                )
            )
        }
    }

    fun getAllContentNotes(
        type: ContentNoteTypes = ContentNoteTypes.NOTE,
        isReload: Boolean = false
    ) {
        disposables.add(
            getAllContentNotesUseCase.react(
                GetAllContentNotesUseCase.Params(type = type)
            )
                .doOnSubscribe {
                    // Reloads, such as the one after a deletion, skip the shimmer so the list
                    // already on screen does not flash.
                    if (!isReload) {
                        _eventShimmer.postValue(LiveDataEvent(Events.SHOW_SHIMMERING))
                    }
                }
                .subscribe(
                    { contentDetailsList ->
                        _eventShimmer.postValue(LiveDataEvent(Events.HIDE_SHIMMERING))
                        _contentNoteDetailsList.postValue(contentDetailsList)

                        _adapterList.postValue(
                            contentDetailsList
                                .toListItems(context)
                                .applyRefineModel(provideRefineModel())
                        )

                        // The empty state follows the size of the loaded list. Zero notes shows
                        // it, and any other count hides it.
                        if (contentDetailsList.size == 0) {
                            _eventEmpty.postValue(
                                LiveDataEvent(
                                    Events.SHOW_EMPTY_STATE
                                )
                            )
                        } else {
                            _eventEmpty.postValue(
                                LiveDataEvent(
                                    Events.HIDE_EMPTY_STATE
                                )
                            )
                        }
                    },
                    { error ->
                        _eventShimmer.postValue(LiveDataEvent(Events.HIDE_SHIMMERING))
                        // The shimmer is hidden on every error, but a missing connection does not
                        // switch to the empty state. Any other error does.
                        if (error !is NoInternetConnectionException) {
                            _eventEmpty.postValue(
                                LiveDataEvent(
                                    Events.SHOW_EMPTY_STATE
                                )
                            )
                        }
                        L.e(error)
                    })
        )
    }

    fun deleteContentNotes(originTitle: String, ids: List<Long>) {
        // These deletes are only assembled here. None of them runs until the zip below is
        // subscribed.
        val observables = ArrayList<Observable<Boolean>>()
        ids.forEach { id ->
            observables.add(
                deleteContentNoteUseCase.react(DeleteContentNoteUseCase.Params(id))
            )
        }

        // An empty id list does nothing: no progress, no deletion event and no reload.
        if (ids.isNotEmpty()) {
            disposables.add(
                // Collects the boolean result of every deletion into one list
                Observable.zip(observables) { array ->
                    array.mapNotNull {
                        // The zip combiner receives an untyped array, so each value is cast back
                        // to Boolean.
                        it as? Boolean
                    }
                }
                    .doOnSubscribe {
                        _eventProgress.postValue(
                            LiveDataEvent(Events.SHOW_PROGRESS)
                        )
                    }
                    .subscribe({ responseList ->
                        _eventProgress.postValue(
                            LiveDataEvent(
                                Events.HIDE_PROGRESS
                            )
                        )
                        // One false result marks the whole batch as failed, and no reload follows.
                        // For example, ids [3, 7] with results [true, false] post a failure even
                        // though note 3 reported success.
                        if (responseList.contains(false)) {
                            _eventDeletion.postValue(
                                LiveDataEvent(DeleteEvent.DELETE_NOTES_FAILURE)
                            )
                        } else {
                            _eventDeletion.postValue(
                                LiveDataEvent(
                                    DeleteEvent.DELETE_NOTES_SUCCESS.apply { payload = originTitle }
                                )
                            )
                            // Refreshes the list after the notes are gone, with isReload set so
                            // the shimmer stays hidden.
                            getAllContentNotes(isReload = true)
                        }
                    }, { error ->
                        _eventProgress.postValue(LiveDataEvent(Events.HIDE_PROGRESS))
                        // An error from any delete ends the zip. Only the progress is hidden, and
                        // no deletion event is posted.
                        L.e(error)
                    })
            )
        }
    }

    /**
     * Returns the default A_Z model whenever no refine model has been set yet, for example before
     * the init post is dispatched.
     */
    fun provideRefineModel(): ProfileNotesRefineModel {
        return _refineModel.value ?: ProfileNotesRefineModel(
            ProfileNotesRefineArrange.A_Z
        )
    }

    fun updateRefineModel(newRefineModel: ProfileNotesRefineModel) {
        _refineModel.postValue(newRefineModel)
        // newRefineModel is used directly because the value just posted cannot be read yet. If no
        // notes have loaded, only the model is stored, and the next load applies it through
        // provideRefineModel.
        _contentNoteDetailsList.value?.let { list ->
            list.toListItems(context)
                ?.applyRefineModel(newRefineModel)
                ?.let {
                    _adapterList.postValue(it)
                    // The rows were reordered, so the view is told to jump back to the first item.
                    _eventScroll.postValue(
                        LiveDataEvent(
                            Events.SCROLL_LIST_TO_THE_TOP
                        )
                    )
                }
        }
    }
}
