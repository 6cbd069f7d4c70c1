/*
 * Exposes presentation content notes through the repository interface by handing each request to
 * the remote data source. Saving and deleting pass their arguments through unchanged and return
 * whatever the source returns. Reading notes adds one step: each source result is turned into a
 * domain ContentNoteCompositeModel by PresentationContentNotesMapper.
 */
package com.solviria.eventsthatflow.data.repository.presentation

import com.solviria.eventsthatflow.data.api.mapper.content.PresentationContentNotesMapper
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.data.repository.datasource.content.PresentationContentRemoteDataSource
import com.solviria.eventsthatflow.domain.model.content.ContentNoteCompositeModel
import com.solviria.eventsthatflow.domain.repository.unsplash.PresentationContentRepository

import io.reactivex.Observable
import io.reactivex.Single

class PresentationContentDataRepository(
        private val remoteDataStore: PresentationContentRemoteDataSource
) : PresentationContentRepository {
    /**
     * The return type is inferred from the remote source's saveContentNote, so changing that
     * signature changes this override's type too.
     */
    override fun saveContentNote(contentNoteId: Long?, modalityEntityId: Long, modalityEntityUniqueID: String?,
                                 openModalityType: OpenModalityType, contentNoteType: ContentNoteTypes,
                                 contentNoteText: String?, slidePageId: Long?) = remoteDataStore.saveContentNote(
            contentNoteId, modalityEntityId, modalityEntityUniqueID, openModalityType,
            contentNoteType, contentNoteText, slidePageId)

    override fun deleteContentNote(contentNoteId: Long): Single<Boolean> {
        return remoteDataStore.deleteContentNote(contentNoteId)
    }

    override fun getContentNotes(modalityEntityID: Long, modalityEntityUniqueId: String?, openModalityType: OpenModalityType): Observable<ContentNoteCompositeModel> {
        // The source result is converted to an Observable before mapping, so the mapper runs once
        // per emitted item and an error skips it.
        return remoteDataStore.getContentNotes(modalityEntityID, modalityEntityUniqueId, openModalityType)
                .toObservable()
                .map { PresentationContentNotesMapper.map(it) }
    }
}
