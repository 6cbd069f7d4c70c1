/*
 * Forwards content-note requests to the remote data source and adds mapping only on the two read
 * paths. getContentNotes turns the single remote response into an observable and maps it through
 * ContentNotesMapper into a composite model, while getAllContentNotes converts its response with
 * the imported map extension. Save and delete return the remote Single<Boolean> unchanged, so
 * their success flag and errors come straight from the remote source.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.content.ContentNotesMapper
import com.solviria.eventsthatflow.data.api.mapper.map
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.data.repository.datasource.content.ContentRemoteDataSource
import com.solviria.eventsthatflow.domain.model.content.ContentNoteCompositeModel
import com.solviria.eventsthatflow.domain.model.content.ContentNoteDetailsModel
import com.solviria.eventsthatflow.domain.repository.ContentRepository

import io.reactivex.Observable
import io.reactivex.Single

class ContentDataRepository(
    private val remoteDataStore: ContentRemoteDataSource
) : ContentRepository {

    override fun getContentNotes(modalityEntityID: Long,
                                        modalityEntityUniqueId: String?,
                                        openModalityType: OpenModalityType): Observable<ContentNoteCompositeModel> =
            remoteDataStore.getContentNotes(modalityEntityID, modalityEntityUniqueId, openModalityType)
                .doOnError { it.toString() }
                .doOnSuccess { it.toString() }
                .toObservable()
                .map { ContentNotesMapper.map(it) }

    /**
     * Every argument, including a null note id, unique id or text, is forwarded as it is; what a
     * null means is left to the remote source.
     */
    override fun saveContentNote(contentNoteId: Long?,
                                        modalityEntityId: Long,
                                        modalityEntityUniqueID: String?,
                                        openModalityType: OpenModalityType,
                                        contentNoteType: ContentNoteTypes,
                                        contentNoteText: String?,
                                        page: Int,
                                        slidePageId: Long?): Single<Boolean> =
            remoteDataStore.saveContentNote(contentNoteId, modalityEntityId, modalityEntityUniqueID, openModalityType, contentNoteType, contentNoteText, page, slidePageId)

    override fun deleteContentNote(contentNoteId: Long): Single<Boolean> =
            remoteDataStore.deleteContentNote(contentNoteId)

    override fun getAllContentNotes(type: ContentNoteTypes): Single<List<ContentNoteDetailsModel>> =
            remoteDataStore.getAllContentNotes(type)
                .map { it.map() }
}
