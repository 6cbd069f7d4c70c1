/*
 * Declares saving, deleting and reading content notes tied to a modality entity. Saves and deletes
 * return a Boolean, and reads return an Observable composite model.
 */
package com.solviria.eventsthatflow.domain.repository.unsplash

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.domain.model.content.ContentNoteCompositeModel

import io.reactivex.Observable
import io.reactivex.Single

interface PresentationContentRepository {

    /**
     * contentNoteId defaults to null, while slidePageId is nullable but has no default, so callers
     * must always pass it explicitly.
     */
    fun saveContentNote(
        contentNoteId: Long? = null,
        modalityEntityId: Long,
        modalityEntityUniqueID: String? = null,
        openModalityType: OpenModalityType,
        contentNoteType: ContentNoteTypes,
        contentNoteText: String? = null,
        slidePageId: Long?
    ): Single<Boolean>

    fun deleteContentNote(contentNoteId: Long): Single<Boolean>

    fun getContentNotes(
        modalityEntityID: Long,
        modalityEntityUniqueId: String? = null,
        openModalityType: OpenModalityType
    ): Observable<ContentNoteCompositeModel>

}
