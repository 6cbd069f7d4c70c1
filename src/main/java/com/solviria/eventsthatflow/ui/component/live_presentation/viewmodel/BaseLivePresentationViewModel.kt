/*
 * Holds the slide, note and bookmark state shared by live presentation screens. Subclasses supply
 * the slide and presentation streams, and this class turns user note and bookmark actions into
 * save or delete use case calls. After each successful save or delete, it reloads every content
 * note for the presentation and passes the result to the overridable hook. It also builds the
 * slide list and the aspect ratio from files stored under a root folder that is resolved once. All
 * subscriptions go into the inherited disposables, and failures are logged and emitted as one-shot
 * error events.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.domain.interactor.content.DeletePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.interactor.content.GetPresentationContentNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.content.SavePresentationContentNoteUseCase
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.ui.component.live_presentation.PresentationUtils
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationAspectRatioJsonModel
import com.solviria.eventsthatflow.ui.component.live_presentation.model.PresentationSlideModel
import com.solviria.eventsthatflow.ui.component.live_presentation.model.SlideStatus
import com.solviria.eventsthatflow.ui.component.live_presentation.provideMetadataConfigFile
import com.solviria.eventsthatflow.ui.component.live_presentation.providePreviewsResourcesFolder
import com.solviria.eventsthatflow.ui.component.live_presentation.provideTitlesResourcesFolder
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign

import java.io.File

import kotlin.text.Charsets

/**
 * The context is used only to resolve the root folder at construction and is not kept as a field.
 */
abstract class BaseLivePresentationViewModel(
        context: Context,
        private val presentationId: Long,
        private val getContentNotesUseCase: GetPresentationContentNotesUseCase,
        private val saveContentNoteUseCase: SavePresentationContentNoteUseCase,
        private val deleteContentNoteUseCase: DeletePresentationContentNoteUseCase
) : BaseViewModel() {
    /**
     * Every file lookup in createRatio and createSlides is made relative to this folder.
     */
    private val presentationRootFolder: File = PresentationUtils.providePresentationsRootFolder(context)

    /**
     * This is written after a save succeeds, and the read-only successMessageEvent below exposes
     * it.
     */
    protected val _successMessageEvent = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Each of the three use case calls in this class writes its failures here.
     */
    protected val _errorEvent = MutableLiveData<LiveDataEvent<Throwable>>()
    /**
     * Only NOTE saves toggle this flag; bookmark saves leave it unchanged.
     */
    protected val _submitNoteLoading = MutableLiveData<Boolean>()

    /**
     * Nothing in this class ever sets this value, so it stays null unless a subclass overrides or
     * sets it.
     */
    open val isPresentationEnded: LiveData<Boolean> = MutableLiveData()

    abstract val presentation: LiveData<SeminarPresentationModel>
    abstract val presentationViewSlide: LiveData<PresentationSlideModel>
    abstract val presentationViewSlideStatus: LiveData<SlideStatus>
    abstract val selectedSlideIndex: LiveData<Int>

    abstract val slides: LiveData<List<PresentationSlideModel>>
    abstract val slidesContentNotes: LiveData<List<PresentationSlideModel>>

    abstract val isAskQuestionEnable: LiveData<Boolean>
    abstract val isDataLoading: LiveData<Boolean>

    val successMessageEvent: LiveData<LiveDataEvent<String>> = _successMessageEvent
    val errorEvent: LiveData<LiveDataEvent<Throwable>> = _errorEvent
    val submitNoteLoading: LiveData<Boolean> = _submitNoteLoading

    abstract fun onPresentationReady()
    abstract fun onJumpToCurrentSlideSelected()
    abstract fun onSlideItemSelected(slide: PresentationSlideModel)

    /* User content actions */
    fun changeSlideBookmarkState(slideId: Long? = null) {
        // When slideId is null, takeIf discards the list and the currently viewed slide is used
        // instead. An id that matches no slide also falls back to the viewed slide, and if both
        // are missing nothing happens.
        val actualSlideItem = slides.value
                ?.takeIf { slideId != null }
                ?.firstOrNull { it.slideId == slideId }
                ?: presentationViewSlide.value

        actualSlideItem?.let {
            // This works as a toggle. An existing bookmark is deleted by the id of its first
            // entry, and that step is skipped when the id is null. A slide with no bookmark gets a
            // new BOOKMARK note whose text is a single dot.
            if (!it.bookmarks.isEmpty()){
                it.bookmarks.first().contentNoteId?.let { bookmarkNoteId -> deleteContentNote(bookmarkNoteId) }
            } else {
                saveContentNote(
                        slideId = it.slideId,
                        slidePosition = it.viewPosition,
                        contentNoteType = ContentNoteTypes.BOOKMARK,
                        contentNoteText = ".")
            }
        }
        isDataLoading.value
    }

    /**
     * Because no note id is passed, saveContentNote sends a null contentNoteId for this call.
     */
    fun addSlideNote(slide: PresentationSlideModel, noteText: String) {
        saveContentNote(slideId = slide.slideId, slidePosition = slide.viewPosition, contentNoteType = ContentNoteTypes.NOTE, contentNoteText = noteText)
    }

    /**
     * This differs from addSlideNote only in passing the existing noteId, so the same save use
     * case receives the id of the note to change.
     */
    fun editSlideNote(slide: PresentationSlideModel, noteId: Long, noteText: String) {
        saveContentNote(
                slideId = slide.slideId,
                slidePosition = slide.viewPosition,
                contentNoteType = ContentNoteTypes.NOTE,
                contentNoteText = noteText,
                contentNoteId = noteId)
    }

    fun removeSlideNote(noteId: Long) {
        deleteContentNote(noteId)
    }

    /**
     * The base version does nothing. Subclasses override it to merge the reloaded notes and
     * bookmarks into their slide streams.
     */
    protected open fun onNewPresentationContentNotes(notes: List<ContentNoteModel>, bookmarks: List<ContentNoteModel>) {

    }

    /**
     * A false result is dropped silently, and only a true result triggers a full reload of the
     * notes. Bookmark removal and note removal both end here.
     */
    protected open fun deleteContentNote(contentNoteId: Long) {
        disposables += deleteContentNoteUseCase.react(DeletePresentationContentNoteUseCase.Params(contentNoteId))
                .subscribe(
                        { isSuccess -> if (isSuccess) loadPresentationContentNotes(presentationId = presentationId) },
                        {
                            L.e(it)
                            _errorEvent.value = LiveDataEvent(it)
                        })
    }

    /**
     * contentNoteText defaults to an empty string and contentNoteId to null; only editSlideNote
     * supplies an id.
     */
    protected open fun saveContentNote(
            slideId: Long,
            slidePosition: Int,
            contentNoteType: ContentNoteTypes,
            contentNoteText: String = "",
            contentNoteId: Long? = null
    ) {
        // The note is stored against the presentation, using the SEMINAR_PRESENTATION modality and
        // the slide id as slidePageId. The loading flag goes true on subscribe and back false on
        // either success or error, so the note form cannot stay stuck in loading.
        disposables += saveContentNoteUseCase.react(SavePresentationContentNoteUseCase.Params(
                modalityEntityId = presentationId,
                modalityEntityUniqueID = null,
                openModalityType = OpenModalityType.SEMINAR_PRESENTATION,
                contentNoteType = contentNoteType,
                contentNoteText = contentNoteText,
                contentNoteId = contentNoteId,
                slidePageId = slideId))
                .doOnSubscribe { if (contentNoteType == ContentNoteTypes.NOTE) _submitNoteLoading.value = true }
                .doOnSuccess { if (contentNoteType == ContentNoteTypes.NOTE) _submitNoteLoading.value = false }
                .doOnError { if (contentNoteType == ContentNoteTypes.NOTE) _submitNoteLoading.value = false }
                .subscribe(
                        { isSuccess ->
                            if (isSuccess) {
                                // The reload starts before the message is posted. For a slide
                                // whose viewPosition is 3, a NOTE shows "Note Saved for Slide 3!"
                                // and a bookmark shows "Slide 3 Saved!".
                                loadPresentationContentNotes(presentationId = presentationId)
                                _successMessageEvent.value = LiveDataEvent((
                                        if (contentNoteType == ContentNoteTypes.NOTE) "Note Saved for Slide ${slidePosition}!"
                                        else "Slide ${slidePosition} Saved!"))
                            }
                        },
                        {
                            L.e(it)
                            _errorEvent.value = LiveDataEvent(it)
                        })
    }

    /**
     * The use case returns a pair: first holds the notes and second holds the bookmarks, which is
     * the argument order of onNewPresentationContentNotes.
     */
    protected fun loadPresentationContentNotes(presentationId: Long) {
        disposables += getContentNotesUseCase.react(GetPresentationContentNotesUseCase.Params(
                modalityEntityID = presentationId,
                modalityEntityUniqueId = null,
                openModalityType = OpenModalityType.SEMINAR_PRESENTATION))
                .subscribe(
                        { onNewPresentationContentNotes(it.first, it.second) },
                        {
                            L.e(it)
                            _errorEvent.value = LiveDataEvent(it)
                        })
    }

    /**
     * The metadata file is read as UTF-16 text and parsed by Gson into the ratio model. A missing
     * file makes readText throw.
     */
    protected fun createRatio(presentation: SeminarPresentationModel): PresentationAspectRatioJsonModel {
        return Gson().fromJson(
                presentation.provideMetadataConfigFile(presentationsFolder = presentationRootFolder).readText(Charsets.UTF_16),
                PresentationAspectRatioJsonModel::class.java
        )
    }

    protected fun createSlides(presentation: SeminarPresentationModel): List<PresentationSlideModel> {
        // Each preview file name must be a bare number, so "3.png" becomes position 3 paired with
        // its absolute path. Any other name throws, which aborts building the whole list.
        val previewFiles = presentation.providePreviewsResourcesFolder(presentationRootFolder).listFiles()

        val previews = previewFiles.map { filePreview ->
            Pair(
                    filePreview.nameWithoutExtension.toIntOrNull() ?: throw Exception("Live presentation - can`t parse slide position from file name!"),
                    filePreview.absolutePath)
        }

        val titleFiles = presentation.provideTitlesResourcesFolder(presentationRootFolder).listFiles()

        return titleFiles.map { fileTitle: File ->
            val titleInfo: List<String> = fileTitle.nameWithoutExtension.split("-")
            // The file's UTF-16 contents become the slide title.
            Triple(
                    titleInfo.lastOrNull()?.toLongOrNull() ?: throw Exception("Live presentation - can`t parse slide ID from file name!"),
                    titleInfo.firstOrNull()?.toIntOrNull() ?: throw Exception("Live presentation - can`t parse slide position from file name!"),
                    fileTitle.readText(Charsets.UTF_16))
        }.map { metaItem ->
            PresentationSlideModel(
                    slideId = metaItem.first,
                    index = metaItem.second - 1,
                    previewPath = previews.firstOrNull { it.first == metaItem.second }?.second ?: "",
                    title = metaItem.third,
                    notes = emptyList(),
                    bookmarks = emptyList())
        }.sortedBy { it.viewPosition }
    }
}
