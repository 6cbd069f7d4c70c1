/*
 * Shows a server presentation in review mode. It fetches the presentation, loads its resources,
 * sizes it, turns it into slides and then asks for the content notes. The base class delivers
 * those notes to onNewPresentationContentNotes, which attaches them to the matching slides.
 * Loading is started lazily by the first read of presentation, and the slide status always stays
 * REVIEW.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.content.DeletePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetPresentationContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.SavePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.GetServerPresentationUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.LoadPresentationResourcesUseCase
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.ui.component.live_presentation.model.SlideStatus
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign

/**
 * Only the last two use cases are called here; the content-note use cases go to the base class.
 */
class LivePresentationReviewViewModel(
    context: Context,
    getContentNotesUseCase: GetPresentationContentNotesUseCase,
    saveContentNoteUseCase: SavePresentationContentNoteUseCase,
    deleteContentNoteUseCase: DeletePresentationContentNoteUseCase,
    private val presentationId: Long,
    private val getServerPresentationUseCase: GetServerPresentationUseCase,
    private val loadPresentationResourcesUseCase: LoadPresentationResourcesUseCase
) : BaseLivePresentationViewModel(
    context,
    presentationId,
    getContentNotesUseCase,
    saveContentNoteUseCase,
    deleteContentNoteUseCase
) {

    // Loading starts on first access of the presentation
    private val _presentationModel by lazy {
        // The subscription's callbacks fill this same LiveData, so the first read of presentation
        // also starts the network load.
        MutableLiveData<SeminarPresentationModel>()
            .also { loadPresentationData() }
    }
    private val _slides = MutableLiveData<List<PresentationSlideModel>>()
    private val _currentSlide = MutableLiveData<PresentationSlideModel>()
    private val _selectedSlideIndex = MutableLiveData<Int>()
    private val _isDataLoading = MutableLiveData<Boolean>()
    private val _isAskQuestionEnable = MutableLiveData<Boolean>()

    override val presentation: LiveData<SeminarPresentationModel>
        get() = _presentationModel
    override val slides: LiveData<List<PresentationSlideModel>>
        get() = _slides
    override val selectedSlideIndex: LiveData<Int>
        get() = _selectedSlideIndex
    /**
     * This is the same LiveData as slides, so a note update reaches observers of both.
     */
    override val slidesContentNotes: LiveData<List<PresentationSlideModel>>
        get() = _slides
    override val presentationViewSlide: LiveData<PresentationSlideModel>
        get() = _currentSlide
    override val isDataLoading: LiveData<Boolean>
        get() = _isDataLoading
    /**
     * A fixed value that is never changed here.
     */
    override val presentationViewSlideStatus: LiveData<SlideStatus> =
        MutableLiveData(SlideStatus.REVIEW)
    override val isAskQuestionEnable: LiveData<Boolean>
        get() = _isAskQuestionEnable

    /**
     * When loading succeeds, the loading flag is cleared only by this callback; on error,
     * doOnError clears it.
     */
    override fun onPresentationReady() {
        _isDataLoading.postValue(false)
    }

    /**
     * postValue lets this run from any thread; the slide and its index are posted as a pair.
     */
    override fun onSlideItemSelected(slide: PresentationSlideModel) {
        _currentSlide.postValue(slide)
        _selectedSlideIndex.postValue(slide.index)
    }

    override fun onNewPresentationContentNotes(
        notes: List<ContentNoteModel>,
        bookmarks: List<ContentNoteModel>
    ) {
        // Each slide is changed in place, then the same list is posted again so observers are
        // told. For example, a note with slidePageId 7 goes only to the slide whose slideId is 7.
        // If there are no slides yet, nothing happens.
        _slides.value?.forEach { slide ->
            slide.notes = notes.filter { it.slidePageId == slide.slideId }
            slide.bookmarks = bookmarks.filter { it.slidePageId == slide.slideId }
        }?.also { _slides.postValue(_slides.value) }

        // The current slide is filtered on its own because it is held in a separate LiveData from
        // the list.
        _currentSlide.value?.also { current ->
            current.notes = notes.filter { it.slidePageId == current.slideId }
            current.bookmarks = bookmarks.filter { it.slidePageId == current.slideId }
        }?.also { _currentSlide.postValue(it) }
    }

    /**
     * Review mode has no live slide to jump to.
     */
    override fun onJumpToCurrentSlideSelected() {}

    private fun loadPresentationData() {
        // The presentation from the server is passed into the resource loader, and the loaded
        // result is what subscribe receives.
        disposables += getServerPresentationUseCase
            .react(presentationId)
            .flatMap {
                loadPresentationResourcesUseCase.react(it)
            }
            .doOnSubscribe { _isDataLoading.value = true }
            .doOnError { _isDataLoading.value = false }
            .subscribe({ presentation ->
                val ratio = createRatio(presentation = presentation)
                // The ratios are set before the model is published, so observers see it already
                // sized.
                presentation.widthRatio = ratio.widthRatio
                presentation.heightRatio = ratio.heightRatio
                _presentationModel.value = presentation
                _isAskQuestionEnable.value = presentation.supportAskQuestion
                val slides = createSlides(presentation)
                _slides.value = slides
                // With no slides, the current slide and selected index stay unset.
                if (slides.isNotEmpty()) {
                    _currentSlide.value = slides.first()
                    _selectedSlideIndex.value = slides.first().index
                }
                // Notes are requested only after _slides is filled, because the note handler can
                // only update slides that already exist.
                loadPresentationContentNotes(presentationId)
            }, {
                L.e(it)
                // The failure is logged and also shown to the UI as a one-time error event.
                _errorEvent.value = LiveDataEvent(it)
            })
    }
}
