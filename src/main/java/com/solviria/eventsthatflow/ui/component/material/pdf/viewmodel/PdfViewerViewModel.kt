/*
 * Backs a PDF viewer for one digital print material: it loads the notes, the share flag, the
 * disclaimer data and the file, then handles bookmarks, notes and saving read progress. Nothing
 * loads until `file` is first read, because its lazy initializer starts every fetch. Each result
 * is posted to LiveData. All operations write to the single shared `_status`, so the last posted
 * value wins. After any successful note save or delete, the notes and bookmarks are reloaded,
 * which keeps both lists in line with the store.
 */
package com.solviria.eventsthatflow.ui.component.material.pdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.data.api.SaveContentDisclaimerAcceptedArgs
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.repository.datasource.digitalprint.DigitalPrintRemoteDataStore
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.SaveDigitalPrintProgressUseCase
import com.solviria.eventsthatflow.domain.interactor.content.DeleteContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.SaveContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.material.DownloadMaterialsUseCase
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.repository.CatalogRepository
import com.solviria.eventsthatflow.ui.component.material.pdf.Status
import com.solviria.eventsthatflow.utils.L
import java.io.File

/**
 * `materialId` is fixed for the life of the instance, and every request, cache lookup and note
 * operation is keyed by it.
 */
class PdfViewerViewModel(
        private val materialId: Long,
        private val getContentNotesUseCase: GetContentNotesUseCase,
        private val saveContentNoteUseCase: SaveContentNoteUseCase,
        private val deleteContentNoteUseCase: DeleteContentNoteUseCase,
        private val materialManager: DownloadMaterialsUseCase,
        private val saveDigitalPrintProgressUseCase: SaveDigitalPrintProgressUseCase,
        private val catalogRepository: CatalogRepository,
        private val digitalPrintRemote: DigitalPrintRemoteDataStore,
        private val iPadDataApi: IpadDataApiService,
        private val appExecutors: AppExecutors
) : BaseViewModel() {

    companion object {
        /**
         * Used both as the cache type key for the material manager and as the type sent when a
         * disclaimer is accepted.
         */
        private const val CURRENT_TYPE = "DigitalPrint"
        private const val ACTION_TYPE = "digitalprint_progress_digitalprint"
    }

    private val _notes = MutableLiveData<List<ContentNoteModel>>()
    private val _bookmarks = MutableLiveData<List<ContentNoteModel>>()
    private val _currentPage = MutableLiveData<Int>()
    private val _isShareable = MutableLiveData<Boolean>()
    private val _isPresentationMode = MutableLiveData<Boolean>()
    /**
     * Starts at NONE. Because every update uses postValue, several statuses posted in quick
     * succession may reach observers as only the latest one.
     */
    private val _status = MutableLiveData<Status>(Status.NONE)
    private val _progress = MutableLiveData<Float>()
    // Loading of notes, share state, disclaimer and the file starts on first access
    private val _file by lazy {
        // `loadFile` runs inside the lazy initializer, so it runs once, on first access; later
        // cache or download results post into this same instance.
        MutableLiveData<File>().also {
            loadFile()
        }
    }
    private val _disclaimer = MutableLiveData<String>()
    private val _progressIndicator = MutableLiveData<ProgressIndicator>()
    private val _title = MutableLiveData<String>()

    val notes: LiveData<List<ContentNoteModel>> get() = _notes
    val bookmarks: LiveData<List<ContentNoteModel>> get() = _bookmarks
    val currentPage: LiveData<Int> get() = _currentPage
    val isShareable: LiveData<Boolean> get() = _isShareable
    val isPresentationMode: LiveData<Boolean> get() = _isPresentationMode
    val status: LiveData<Status> get() = _status
    val progress: LiveData<Float> get() = _progress
    /**
     * Reading this getter is what starts loading; observing only the other LiveData fields starts
     * nothing.
     */
    val file: LiveData<File> get() = _file
    val disclaimer: LiveData<String> get() = _disclaimer
    val progressIndicator: LiveData<ProgressIndicator> get() = _progressIndicator
    val title: LiveData<String> get() = _title

    /**
     * Uses postValue, so it may be called off the main thread; observers get the page on a later
     * main-thread pass.
     */
    fun updateCurrentPage(page: Int) {
        _currentPage.postValue(page)
    }

    fun onCancelButtonClicked() {
        // Reads the current value, which may not yet show a pending postValue. The cached material
        // is removed only while a download is reported as running.
        if (_status.value == Status.FILE_DOWNLOADING) {
            materialManager.deleteMaterialFromCache(CURRENT_TYPE, materialId)
        }
    }

    fun onOpenFileError() {
        _status.postValue(Status.FILE_OPEN_FROM_CACHE_ERROR)
    }

    /**
     * The saved progress must lie in 0..1, and anything outside is replaced by 0.0 rather than
     * clamped to the nearest end: 1.2 becomes 0.0, not 1.0.
     */
    fun saveDigitalPrintProgress(userId: Long, progress: Double, oldProgress: Double,
                                 activityId: Long) {
        var progressNew = progress
        if (progressNew < 0 || progressNew > 1) {
            progressNew = 0.0
        }
        disposables.add(saveDigitalPrintProgressUseCase.react(SaveDigitalPrintProgressUseCase.Params(
                ACTION_TYPE, materialId, userId, progressNew))
                .subscribe(
                        {
                            _status.postValue(Status.DIGITAL_PRINT_PROGRESS_SAVE_SUCCESS)
                        },
                        {
                            L.e(it)
                            _status.postValue(Status.DIGITAL_PRINT_PROGRESS_SAVE_ERROR)
                        }
                ))
        // The activity is updated only for a real id (not -1) and only when progress grows. With
        // old 0.3 and new 0.5 it updates; with new 0.2 it does not. Errors here are only logged
        // and never change `_status`.
        if (activityId != -1L && oldProgress < progressNew) {
            disposables.add(catalogRepository.updateActivityProgress(activityId, progressNew)
                    .addSchedulers(appExecutors)
                    .subscribe({}, { L.e(it) }))
        }
    }

    /**
     * Records that the disclaimer for this material was accepted, then posts either
     * DISCLAIMER_ACCEPT_SUCCESS or DISCLAIMER_ACCEPT_ERROR.
     */
    fun acceptModalityDisclaimer() {
        disposables.add(iPadDataApi.saveContentDisclaimerAccepted(
                SaveContentDisclaimerAcceptedArgs(materialId, CURRENT_TYPE, true))
                .addSchedulers(appExecutors)
                .subscribe(
                        {
                            _status.postValue(Status.DISCLAIMER_ACCEPT_SUCCESS)
                        },
                        {
                            L.e(it)
                            _status.postValue(Status.DISCLAIMER_ACCEPT_ERROR)
                        }
                ))
    }

    fun updateProgressOfFileRead(newProgress: Double) {
        // Narrowed to Float because `_progress` is also written from the server entity in
        // `checkForDisclaimer`, so whichever post comes last wins.
        _progress.postValue(newProgress.toFloat())
    }

    /**
     * Starts three independent subscriptions with no ordering between their results. Opening or
     * downloading the file happens only inside the disclaimer check's success path.
     */
    private fun loadFile() {
        getContentNotes()
        checkIfSharable()
        checkForDisclaimer()
    }

    private fun checkIfSharable() {
        // Fetches the digital print entity on its own; `checkForDisclaimer` makes a second,
        // separate fetch with the same arguments.
        disposables.add(digitalPrintRemote.digitalPrintEntity(materialId, null).addSchedulers(appExecutors)
                .subscribe({
                    // `== true` maps a null or false flag to false.
                    _isShareable.postValue(it.isAbleToShare == true)
                }, { L.e(it) }))
    }

    private fun checkForDisclaimer() {
        disposables.add(digitalPrintRemote.digitalPrintEntity(materialId, null).addSchedulers(appExecutors)
                .subscribe({
                    _disclaimer.postValue(it.disclaimer)
                    // Presentation mode is on when the mode text contains "Presentation", and a
                    // null mode counts as off.
                    _isPresentationMode.postValue(it.mode?.contains("Presentation") ?: false)
                    _title.postValue(it.name)
                    _progress.postValue(it.progress)

                    // The file step runs only after the entity arrives. If that fetch fails, the
                    // file is never opened or downloaded, and the status becomes
                    // DISCLAIMER_CHECK_ERROR.
                    if (materialManager.checkMaterialExists(CURRENT_TYPE, materialId)) {
                        openDigitalPrintFromCache()
                    } else {
                        downloadDigitalPrint()
                    }
                }, {
                    L.e(it)
                    _status.postValue(Status.DISCLAIMER_CHECK_ERROR)
                })
        )
    }

    private fun openDigitalPrintFromCache() {
        // A null result from the cache turns into FILE_OPEN_FROM_CACHE_ERROR, and `_file` is left
        // unset.
        materialManager.getMaterialFromCache(CURRENT_TYPE, materialId)?.let {
            _file.postValue(it)
        } ?: _status.postValue(Status.FILE_OPEN_FROM_CACHE_ERROR)
    }

    private fun downloadDigitalPrint() {
        // Each emitted ProgressIndicator is forwarded and FILE_DOWNLOADING is posted again. On
        // completion the file is read back from the cache and posted before FILE_DOWNLOAD_SUCCESS.
        disposables.add(materialManager.downloadMaterial(CURRENT_TYPE, materialId)
                .doOnSubscribe { _status.postValue(Status.FILE_DOWNLOADING) }
                .subscribe({
                    _progressIndicator.postValue(it)
                    _status.postValue(Status.FILE_DOWNLOADING)
                }, {
                    L.e(it)
                    _status.postValue(Status.FILE_DOWNLOAD_ERROR)
                }, {
                    materialManager.getMaterialFromCache(CURRENT_TYPE, materialId)?.let {
                        _file.postValue(it)
                    }
                    _status.postValue(Status.FILE_DOWNLOAD_SUCCESS)
                }))
    }

    /**
     * Works as a toggle. A bookmark on this page that has an id is deleted; otherwise a new
     * bookmark is saved. Nothing happens while bookmarks have not loaded yet (value null).
     */
    fun changeBookmarkState(page: Long) {
        bookmarks.value?.let {
            // Only the first bookmark matching the page is considered. A match with a null id
            // falls through to saving another bookmark.
            val bookmark = it.find { bookmark -> bookmark.page == page }
            if (bookmark != null && bookmark.contentNoteId != null) {
                deleteContentNote(bookmark.contentNoteId!!)
            } else {
                // `toInt` truncates a page number beyond the Int range.
                saveContentNote(page.toInt(), ContentNoteTypes.BOOKMARK)
            }
        }
    }

    fun addContentNote(page: Int, noteText: String?, type: ContentNoteTypes) {
        // Leaves the note id at its null default, unlike `editSlideNote`, which passes its id
        // through to the save params.
        saveContentNote(page, type, noteText)
    }

    fun editSlideNote(page: Int, noteText: String?, type: ContentNoteTypes, contentNoteId: Long?) {
        saveContentNote(page, type, noteText, contentNoteId)
    }

    fun removeContentNote(noteId: Long) {
        deleteContentNote(noteId)
    }

    /**
     * The use case reports a Boolean. True reloads the notes and then posts success; false and a
     * thrown error both post CONTENT_NOTE_DELETE_ERROR.
     */
    private fun deleteContentNote(contentNoteId: Long) {
        disposables.add(
                deleteContentNoteUseCase.react(
                        DeleteContentNoteUseCase.Params(contentNoteId))
                        .subscribe(
                                {
                                    if (it) {
                                        // The reload posts DATA_LOADING and later
                                        // CONTENT_NOTE_GET_SUCCESS, so the delete success status
                                        // shown here is soon replaced.
                                        getContentNotes()
                                        _status.postValue(Status.CONTENT_NOTE_DELETE_SUCCESS)
                                    } else {
                                        _status.postValue(Status.CONTENT_NOTE_DELETE_ERROR)
                                    }
                                },
                                {
                                    L.e(it)
                                    _status.postValue(Status.CONTENT_NOTE_DELETE_ERROR)
                                }
                        ))
    }

    /**
     * The defaults give bookmarks an empty text and no id. The nulls in the params are passed by
     * position, so changes to the Params constructor must keep this order.
     */
    private fun saveContentNote(page: Int, contentNoteType: ContentNoteTypes,
                                contentNoteText: String? = "", contentNoteId: Long? = null) {
        disposables.add(
                saveContentNoteUseCase.react(
                        SaveContentNoteUseCase.Params(materialId, null,
                                OpenModalityType.DIGITAL_PRINT, contentNoteType,
                                contentNoteText, page, null, contentNoteId))
                        .subscribe(
                                {
                                    // Same Boolean contract as delete: only true triggers a notes
                                    // reload and success.
                                    if (it) {
                                        getContentNotes()
                                        _status.postValue(Status.CONTENT_NOTE_SAVE_SUCCESS)
                                    } else {
                                        _status.postValue(Status.CONTENT_NOTE_SAVE_ERROR)
                                    }
                                },
                                {
                                    L.e(it)
                                    _status.postValue(Status.CONTENT_NOTE_SAVE_ERROR)
                                }
                        ))
    }

    /**
     * Loads notes and bookmarks together for this material as a pair, where `first` holds the
     * notes and `second` the bookmarks.
     */
    private fun getContentNotes() {
        disposables.add(
                getContentNotesUseCase.react(
                        GetContentNotesUseCase.Params(materialId, null,
                                OpenModalityType.DIGITAL_PRINT))
                        .doOnSubscribe {
                            // Posted on subscribe, so every reload, including those after a save
                            // or delete, briefly reports DATA_LOADING.
                            _status.postValue(Status.DATA_LOADING)
                        }
                        .subscribe(
                                {
                                    onNewContentNotes(it.first, it.second)
                                    _status.postValue(Status.CONTENT_NOTE_GET_SUCCESS)
                                },
                                {
                                    L.e(it)
                                    _status.postValue(Status.CONTENT_NOTE_GET_ERROR)
                                }
                        ))
    }

    private fun onNewContentNotes(notes: List<ContentNoteModel>,
                                  bookmarks: List<ContentNoteModel>) {
        // Both lists are posted together from one result, so `changeBookmarkState` checks against
        // the latest fetched bookmarks once the main thread has applied them.
        _notes.postValue(notes)
        _bookmarks.postValue(bookmarks)
    }
}
