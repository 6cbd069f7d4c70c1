/*
 * Follows a live presentation in step with the presenter's remote progress. The first read of the
 * presentation LiveData triggers one load chain: fetch the presentation, load its resources, build
 * the slides, then subscribe to slide progress, end-of-presentation and ask-question toggles, and
 * load content notes. Progress updates always move the current synced slide. The viewed slide
 * follows it only while the status is CURRENT_SLIDE. Picking an older slide detaches the view
 * until the user jumps back. Every subscription is added to the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.content.DeletePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetPresentationContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.SavePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.GetFirebasePresentationUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.LoadPresentationResourcesUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationAskQuestionEnableUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationEndUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationUseCase
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.ui.component.live_presentation.lists.common.SlideListParams
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.ui.component.live_presentation.model.SlideStatus
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign

class LivePresentationSyncViewModel(
        context: Context,
        getContentNotesUseCase: GetPresentationContentNotesUseCase,
        saveContentNoteUseCase: SavePresentationContentNoteUseCase,
        deleteContentNoteUseCase: DeletePresentationContentNoteUseCase,
        private val presentationId: Long,
        private val getFirebasePresentationUseCase: GetFirebasePresentationUseCase,
        private val synchronizePresentationUseCase: SynchronizePresentationUseCase,
        private val synchronizePresentationEndUseCase: SynchronizePresentationEndUseCase,
        private val synchronizeAskQuestionEnableUseCase: SynchronizePresentationAskQuestionEnableUseCase,
        private val loadPresentationResourcesUseCase: LoadPresentationResourcesUseCase
) : BaseLivePresentationViewModel(
        context,
        presentationId,
        getContentNotesUseCase,
        saveContentNoteUseCase,
        deleteContentNoteUseCase
) {

    // Loading of the presentation starts on first access
    private val _presentationModel: MutableLiveData<SeminarPresentationModel> by lazy {
        // The apply block runs loadPresentationData exactly once, when the lazy delegate is first
        // initialised. Nothing loads until something reads presentation.
        MutableLiveData<SeminarPresentationModel>().apply {
            loadPresentationData()
        }
    }
    private val _allSlides = MutableLiveData<List<PresentationSlideModel>>()
    private val _currentSyncSlide = MutableLiveData<PresentationSlideModel>()
    private val _presentationViewingSlide = MutableLiveData<PresentationSlideModel>()
    private val _selectedSlideIndex = MutableLiveData<Int>()
    private val _isDataLoading = MutableLiveData<Boolean>()
    private val _isPresentationEnded = MutableLiveData<Boolean>()
    private val _presentationViewingSlideStatus = MutableLiveData(SlideStatus.CURRENT_SLIDE)
    private val _isAskQuestionEnable = MutableLiveData<Boolean>()

    /**
     * Recomputed only when the synced slide changes, not when _allSlides does. It takes the first
     * index items in list order and reverses them, newest first. For example, index 3 over
     * [a,b,c,d,e] gives [c,b,a]. With no slides loaded it gives an empty list.
     */
    override val slides = _currentSyncSlide.map {
        _allSlides.value?.take(it.index)?.reversed() ?: listOf()
    }
    override val presentation: LiveData<SeminarPresentationModel> = _presentationModel
    override val selectedSlideIndex: LiveData<Int> = _selectedSlideIndex
    override val slidesContentNotes: LiveData<List<PresentationSlideModel>> = _allSlides
    override val isDataLoading: LiveData<Boolean> = _isDataLoading
    override val isPresentationEnded: LiveData<Boolean> = _isPresentationEnded
    override val presentationViewSlideStatus: LiveData<SlideStatus> = _presentationViewingSlideStatus
    override val presentationViewSlide: LiveData<PresentationSlideModel> = _presentationViewingSlide
    /**
     * distinctUntilChanged keeps repeated toggle emissions from re-notifying observers.
     */
    override val isAskQuestionEnable = _isAskQuestionEnable.distinctUntilChanged()

    override fun onSlideItemSelected(slide: PresentationSlideModel) {
        // Tapping the slide now being presented is treated as the jump-back action, so the view
        // resumes following the sync.
        if (_currentSyncSlide.value?.slideId == slide.slideId) {
            onJumpToCurrentSlideSelected()
        } else {
            _presentationViewingSlide.value = slide
            _selectedSlideIndex.value = slide.index
            // This status makes the progress handler stop replacing the viewed slide.
            _presentationViewingSlideStatus.value = SlideStatus.PREVIOUSE_SLIDE
        }
    }

    override fun onPresentationReady() {
        _isDataLoading.value = false
    }

    override fun onJumpToCurrentSlideSelected() {
        _presentationViewingSlide.value = _currentSyncSlide.value
        // Selection is cleared with the shared no-selection marker rather than left pointing at
        // the old index.
        _selectedSlideIndex.value = SlideListParams.NO_SELECTED_SLIDE
        _presentationViewingSlideStatus.value = SlideStatus.CURRENT_SLIDE

    }

    override fun onNewPresentationContentNotes(notes: List<ContentNoteModel>, bookmarks: List<ContentNoteModel>) {
        // Each slide gets the notes and bookmarks whose slidePageId matches its slideId. Slides
        // with no match get empty lists.
        _allSlides.value?.forEach {
            it.notes = notes.filter { note -> note.slidePageId == it.slideId }
            it.bookmarks = bookmarks.filter { bookmark -> bookmark.slidePageId == it.slideId }
        }

        // The mutated list is reassigned as the same instance, so observers are notified of the
        // in-place changes.
        _allSlides.value?.run {
            _allSlides.value = this
        }

        // The viewed slide and the synced slide are filtered and re-posted as well, so observers
        // of those LiveData also see the new notes.
        _presentationViewingSlide.value?.run {
            this.notes = notes.filter { note -> note.slidePageId == slideId }
            this.bookmarks = bookmarks.filter { bookmark -> bookmark.slidePageId == slideId }
            _presentationViewingSlide.value = this
        }

        _currentSyncSlide.value?.run {
            this.notes = notes.filter { note -> note.slidePageId == slideId }
            this.bookmarks = bookmarks.filter { bookmark -> bookmark.slidePageId == slideId }
            _currentSyncSlide.value = this
        }
    }

    private fun loadPresentationData() {
        // The loading flag turns true on subscribe and false on error. On success it stays true
        // until onPresentationReady clears it.
        disposables += getFirebasePresentationUseCase.react(presentationId)
                .flatMap { loadPresentationResourcesUseCase.react(it) }
                .doOnSubscribe { _isDataLoading.value = true }
                .doOnError { _isDataLoading.value = false }
                .subscribe({ presentation ->
                    createRatio(presentation).apply {
                        // The ratio from createRatio is copied onto the model before it is
                        // published.
                        presentation.widthRatio = widthRatio
                        presentation.heightRatio = heightRatio
                    }
                    _presentationModel.value = presentation
                    // Slides must be set before the listeners start, because the progress handler
                    // reads _allSlides.
                    _allSlides.value = createSlides(presentation)

                    // Only an explicit true sets the flag. False or null leaves it unset, which
                    // the toggle listener relies on.
                    when (presentation.supportAskQuestion == true) {
                        true -> {
                            _isAskQuestionEnable.value = true
                        }
                        false -> Unit
                    }

                    // The listeners and the note loading start only after a successful load. A
                    // failed load never subscribes to them.
                    startListenPresentationSlideProgress()
                    startListenPresentationEndEvent()
                    startListenPresentationAskQuestionEnable()
                    loadPresentationContentNotes(presentationId)

                }) {
                    L.e(it)
                    // The failure reaches the UI as a one-shot event.
                    _errorEvent.value = LiveDataEvent(it)
                }
    }

    private fun startListenPresentationSlideProgress() {
        disposables += synchronizePresentationUseCase.react(presentationId)
                .subscribe({
                    // The emitted value is treated as a 1-based position in the slides sorted by
                    // index, so 2 selects the second slide. Zero or an out-of-range value gives
                    // null from getOrNull, and nothing changes.
                    val sortedSlides = _allSlides.value?.sortedBy { it.index }
                    sortedSlides?.getOrNull(it - 1)?.let {
                        _currentSyncSlide.value = it
                        if (_presentationViewingSlideStatus.value == SlideStatus.CURRENT_SLIDE) {
                            _presentationViewingSlide.value = it
                        }
                    }
                }, {
                    L.e(it)
                    // A stream error also clears the loading flag, so a spinner is not left
                    // showing.
                    _isDataLoading.value = false
                    _errorEvent.value = LiveDataEvent(it)
                })
    }

    private fun startListenPresentationEndEvent() {
        disposables += synchronizePresentationEndUseCase.react(presentationId)
                .subscribe({
                    // Any non-empty value marks the presentation as ended, and empty values are
                    // ignored. Nothing here resets the flag.
                    if (it.orNull() != null) {
                        _isPresentationEnded.value = true
                    }
                }, {
                    // Errors on this stream are only logged and are not sent to the UI.
                    L.e(it)
                })
    }

    private fun startListenPresentationAskQuestionEnable() {
        disposables += synchronizeAskQuestionEnableUseCase.react(presentationId)
                .subscribe({
                    // While the flag has never been set, false emissions are ignored and only true
                    // sets it. Once it is set, every emission is copied. For example: unset, then
                    // false, stays unset; then true gives true; then false gives false.
                    when (_isAskQuestionEnable.value != null) {
                        true -> {
                            _isAskQuestionEnable.value = it
                        }
                        false -> {
                            if (it) _isAskQuestionEnable.value = true
                        }
                    }
                }, {
                    // Errors on this stream are only logged.
                    L.e(it)
                })
    }
}
