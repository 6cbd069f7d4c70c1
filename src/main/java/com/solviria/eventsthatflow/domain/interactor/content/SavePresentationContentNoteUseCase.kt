/*
 * Saves one content note through the presentation content repository and returns its Boolean
 * result as a Single. The call is subscribed on the IO scheduler and observed on the Android main
 * thread. Unlike SaveContentNoteUseCase, it takes no page number and has no base use case class.
 */
package com.solviria.eventsthatflow.domain.interactor.content

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SavePresentationContentNoteUseCase(private val repository: PresentationContentRepository) {

    fun react(params: Params): Single<Boolean> {
        // contentNoteId goes first, matching the repository signature, not the field order of
        // Params.
        return repository.saveContentNote(params.contentNoteId,
                params.modalityEntityId,
                params.modalityEntityUniqueID,
                params.openModalityType,
                params.contentNoteType,
                params.contentNoteText,
                params.slidePageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * contentNoteId defaults to null and can be left out when building Params.
     */
    data class Params(val modalityEntityId: Long,
                      val modalityEntityUniqueID: String?,
                      val openModalityType: OpenModalityType,
                      val contentNoteType: ContentNoteTypes,
                      val contentNoteText: String?,
                      val slidePageId: Long?,
                      val contentNoteId: Long? = null)
}
