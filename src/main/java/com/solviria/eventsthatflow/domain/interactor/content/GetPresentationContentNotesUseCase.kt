/*
 * Fetches the notes and bookmarks for one modality entity from the presentation content repository
 * and returns them as a pair, with notes first and bookmarks second. The repository work runs on
 * the IO scheduler, and the result arrives on the Android main thread.
 */
package com.solviria.eventsthatflow.domain.interactor.content

import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetPresentationContentNotesUseCase(private val repository: PresentationContentRepository) {

    fun react(params: Params): Observable<Pair<List<ContentNoteModel>, List<ContentNoteModel>>>{
        // subscribeOn(io) moves the repository call off the caller's thread, and observeOn means
        // subscribers get the pair on the main thread, where they can touch views.
        return repository.getContentNotes(params.modalityEntityID, params.modalityEntityUniqueId, params.openModalityType)
                .map { Pair(it.notes, it.bookmarks) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    data class Params(val modalityEntityID: Long, val modalityEntityUniqueId: String?, val openModalityType: OpenModalityType)
}
