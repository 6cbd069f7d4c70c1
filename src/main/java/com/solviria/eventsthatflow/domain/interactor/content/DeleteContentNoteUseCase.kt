/*
 * Deletes one content note through the content repository. The executors are passed to the
 * DelayErrorUseCase base class, and this class supplies the stream by overriding
 * buildUseCaseObservable.
 */
package com.solviria.eventsthatflow.domain.interactor.content

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.DelayErrorUseCase
import com.solviria.eventsthatflow.domain.repository.ContentRepository

class DeleteContentNoteUseCase(executor: AppExecutors,
                               private val repository: ContentRepository):
                                        DelayErrorUseCase<Boolean, DeleteContentNoteUseCase.Params>(executor) {

    data class Params(val contentNoteId: Long)

    /**
     * Converts the repository's delete result to an Observable of Boolean, and the map passes each
     * value through unchanged.
     */
    override fun buildUseCaseObservable(params: Params)
                                                = repository.deleteContentNote(params.contentNoteId).toObservable()
                                                    .map {  it }

}
