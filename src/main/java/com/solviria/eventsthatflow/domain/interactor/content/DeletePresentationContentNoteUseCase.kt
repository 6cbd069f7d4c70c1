/*
 * Deletes a content note through the presentation content repository. The repository call is
 * subscribed on the RxJava io scheduler, and the Boolean result is delivered on the Android main
 * thread.
 */
package com.solviria.eventsthatflow.domain.interactor.content

import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeletePresentationContentNoteUseCase(private val repository: PresentationContentRepository) {

    fun react(params: Params): Single<Boolean> = repository.deleteContentNote(params.contentNoteId)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Holds the id of the single note to delete.
     */
    data class Params(val contentNoteId: Long)
}
