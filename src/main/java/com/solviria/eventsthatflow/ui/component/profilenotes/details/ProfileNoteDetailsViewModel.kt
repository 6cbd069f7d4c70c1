/*
 * Holds the state of a screen that shows a note list item's notes grouped by page and deletes
 * them. makeListItems builds the page groups from the chosen item, and deleteContentNote later
 * reads those groups back to remove the deleted note and recount. Both delete methods run
 * DeleteContentNoteUseCase through RxJava, keep each subscription in the base class disposables,
 * and report through one-shot events. Progress is shown when a request is subscribed and hidden on
 * either success or error. Errors are only logged, so no deletion event is posted for them.
 */
package com.solviria.eventsthatflow.ui.component.profilenotes.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.content.DeleteContentNoteUseCase
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesAdapter
import com.solviria.eventsthatflow.ui.component.profilenotes.details.adapter.ProfileNoteDetailsAdapter
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable

class ProfileNoteDetailsViewModel(
    private val deleteContentNoteUseCase: DeleteContentNoteUseCase
) : BaseViewModel() {

    /**
     * Page groups shown by the adapter; each group holds the notes of one page.
     */
    private val _adapterList = MutableLiveData<List<ProfileNoteDetailsAdapter.ListItem>>()
    /**
     * The three event streams all carry values of the shared Events enum.
     */
    private val _eventProgress = MutableLiveData<LiveDataEvent<Events>>()
    private val _eventDeletion = MutableLiveData<LiveDataEvent<Events>>()
    private val _eventFinish = MutableLiveData<LiveDataEvent<Events>>()
    /**
     * Remaining note count, set only through updateCount.
     */
    private val _notesCount = MutableLiveData<Int>()

    private val _fragmentConfig = MutableLiveData<ProfileNoteDetailsConfig>()

    val adapterList: LiveData<List<ProfileNoteDetailsAdapter.ListItem>> = _adapterList
    val fragmentConfig: LiveData<ProfileNoteDetailsConfig> = _fragmentConfig

    val eventProgress: LiveData<LiveDataEvent<Events>> = _eventProgress
    val eventDeletion: LiveData<LiveDataEvent<Events>> = _eventDeletion
    val eventFinish: LiveData<LiveDataEvent<Events>> = _eventFinish

    val notesCount: LiveData<Int> = _notesCount

    /**
     * Posts the config unchanged so observers can read it.
     */
    fun initFragmentConfig(config: ProfileNoteDetailsConfig) {
        _fragmentConfig.postValue(config)
    }

    /**
     * Deletes several notes in one batch; an empty id list returns before anything is subscribed.
     */
    fun deleteContentNotes(ids: List<Long>) {
        val deletionRequests = mutableListOf<Observable<Boolean>>().apply {
            ids.forEach { id ->
                add(deleteContentNoteUseCase.react(DeleteContentNoteUseCase.Params(id.toLong())))
            }
        }.takeIf { it.isNotEmpty() } ?: return

        // zip waits for the first result of every request, so for ids [4, 7] returning [true,
        // false] the batch reports DELETE_NOTES_FAILURE; unlike the single delete, the adapter
        // list and count are left as they are.
        disposables.add(
            Observable
                .zip(deletionRequests) { result -> result.mapNotNull { it as? Boolean } }
                .doOnSubscribe {
                    _eventProgress.postValue(LiveDataEvent(Events.SHOW_PROGRESS))
                }
                .subscribe(
                    { results ->
                        _eventProgress.postValue(LiveDataEvent(Events.HIDE_PROGRESS))
                        // A single false among the results makes the whole batch a failure.
                        if (results.contains(false)) {
                            _eventDeletion.postValue(LiveDataEvent(Events.DELETE_NOTES_FAILURE))
                        } else {
                            _eventDeletion.postValue(LiveDataEvent(Events.DELETE_NOTES_SUCCESS))
                        }
                    }, { e ->
                        _eventProgress.postValue(LiveDataEvent(Events.HIDE_PROGRESS))
                        L.e(e)
                    }
                )
        )
    }

    /**
     * Deletes one note, then removes it from the current groups so the screen updates without a
     * reload.
     */
    fun deleteContentNote(id: Long) {
        disposables.add(
            deleteContentNoteUseCase
                .react(DeleteContentNoteUseCase.Params(id))
                .doOnSubscribe {
                    _eventProgress.postValue(LiveDataEvent(Events.SHOW_PROGRESS))
                }
                .subscribe(
                    { result ->
                        _eventProgress.postValue(LiveDataEvent(Events.HIDE_PROGRESS))
                        // A false result is a failed delete, not an error, so only the failure
                        // event is posted.
                        if (result) {
                            _eventDeletion.postValue(LiveDataEvent(Events.DELETE_NOTE_SUCCESS))
                            // If no list was ever posted this stays null, null is posted back, the
                            // count becomes 0 and no FINISH is sent.
                            var currentListItemList = _adapterList.value
                            var size = 0

                            // Example: page 1 holds notes 5 and 6 and page 2 holds note 7;
                            // deleting 5 leaves [6] and [7] with size 2, while deleting the last
                            // remaining note drops its group.
                            currentListItemList
                                ?.map { listItem ->
                                    listItem.copy(
                                        list = listItem.list.filter {
                                            it.contentNoteId != id
                                        }
                                    )
                                }
                                ?.filter { it.list.isNotEmpty() }
                                ?.also {
                                    it.forEach { listItem ->
                                        size += listItem.list.size
                                    }
                                }
                                ?.also {
                                    currentListItemList = it
                                }

                            _adapterList.postValue(currentListItemList)
                            updateCount(size)
                            // An empty list means no notes are left, so the screen is told to
                            // finish.
                            if (currentListItemList?.isEmpty() == true) {
                                _eventFinish.postValue(LiveDataEvent(Events.FINISH))
                            }
                        } else {
                            // The single delete reuses the batch failure event.
                            _eventDeletion.postValue(LiveDataEvent(Events.DELETE_NOTES_FAILURE))
                        }
                    },
                    { e ->
                        _eventProgress.postValue(LiveDataEvent(Events.HIDE_PROGRESS))
                        L.e(e)
                    }
                )
        )
    }

    /**
     * Groups the item's notes by page and sorts the groups by page; the type is 2 for a
     * "SeminarPresentation" open modality, else 1, and a missing contentLink also gives 1.
     */
    fun makeListItems(item: ProfileNotesAdapter.ListItem) {
        _adapterList.postValue(
            item.contentNotes
                .groupBy { contentNote -> contentNote.page }
                .map { map ->
                    ProfileNoteDetailsAdapter.ListItem(
                        type = when (item.contentLink?.openModality) {
                            "SeminarPresentation" -> 2
                            else -> 1
                        },
                        list = map.value
                    )
                }.sortedWith(compareBy {
                    // first() cannot fail here, because groupBy only creates groups that hold at
                    // least one note.
                    it.list.first().page
                })
        )
    }

    fun updateCount(newCount: Int) {
        _notesCount.postValue(newCount)
    }

    /**
     * Progress events go to eventProgress, delete results go to eventDeletion, and FINISH goes to
     * eventFinish.
     */
    enum class Events {
        SHOW_PROGRESS,
        HIDE_PROGRESS,
        DELETE_NOTES_SUCCESS,
        DELETE_NOTES_FAILURE,
        DELETE_NOTE_SUCCESS,
        FINISH
    }
}
