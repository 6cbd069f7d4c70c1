/*
 * Loads the notes and bookmarks for one opened entity from the content repository and returns them
 * together as a pair. The executors go to the DelayErrorUseCase base class, and this class
 * provides the stream through its buildUseCaseObservable override.
 */
package com.solviria.eventsthatflow.domain.interactor.content

import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.DelayErrorUseCase
import com.solviria.eventsthatflow.domain.model.content.ContentNoteModel
import com.solviria.eventsthatflow.domain.repository.ContentRepository

import io.reactivex.Observable

class GetContentNotesUseCase(executor: AppExecutors,
                             private val repository: ContentRepository) :
        DelayErrorUseCase<Pair<List<ContentNoteModel>, List<ContentNoteModel>>, GetContentNotesUseCase.Params>(executor) {

    /**
     * Identifies the entity by a numeric id, an optional unique id and the type of thing opened,
     * and all three go to the repository unchanged.
     */
    data class Params(val modalityEntityID: Long,
                      val modalityEntityUniqueId: String?,
                      val openModalityType: OpenModalityType)

    override fun buildUseCaseObservable(params: Params):
            Observable<Pair<List<ContentNoteModel>, List<ContentNoteModel>>> {
        return repository.getContentNotes(params.modalityEntityID,
                                        params.modalityEntityUniqueId,
                                        params.openModalityType)
            .map {
                // The first element holds the notes and the second holds the bookmarks, so callers
                // must read them by position.
                Pair(it.notes, it.bookmarks)
            }
    }
}
