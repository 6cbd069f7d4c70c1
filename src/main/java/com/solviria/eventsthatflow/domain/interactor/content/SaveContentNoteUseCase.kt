/*
 * Saves one content note through the content repository. The class gives the DelayErrorUseCase
 * base, which receives the AppExecutors, the observable it builds from the parameters. Callers go
 * through the base class rather than calling buildUseCaseObservable directly.
 */
package com.solviria.eventsthatflow.domain.interactor.content

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.DelayErrorUseCase
import com.solviria.eventsthatflow.domain.repository.ContentRepository
import io.reactivex.Observable

class SaveContentNoteUseCase(executor: AppExecutors, private val repository: ContentRepository): DelayErrorUseCase<Boolean, SaveContentNoteUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        // The arguments follow the repository's order, so contentNoteId comes first even though it
        // is the last field of Params. The repository result is turned into an Observable, which
        // is the type the base class expects.
        return repository.saveContentNote(params.contentNoteId,
                params.modalityEntityId,
                params.modalityEntityUniqueID,
                params.openModalityType,
                params.contentNoteType,
                params.contentNoteText,
                params.page,
                params.slidePageId)
                .toObservable()
                .map {
                    it
                }
    }

    /**
     * contentNoteId is the only field with a default, so it can be left out. Unlike the
     * presentation variant, this one also carries a page number.
     */
    data class Params(val modalityEntityId: Long,
                      val modalityEntityUniqueID: String?,
                      val openModalityType: OpenModalityType,
                      val contentNoteType: ContentNoteTypes,
                      val contentNoteText: String?,
                      val page: Int,
                      val slidePageId: Long?,
                      val contentNoteId: Long? = null)
}
