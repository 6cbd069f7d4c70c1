/*
 * Declares content note storage for a modality entity, addressed by a numeric ID, an optional
 * unique string ID and an OpenModalityType. Notes are read for one entity as a composite model or
 * listed by note type. Saving and deleting each complete once with a Boolean.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.domain.model.content.ContentNoteCompositeModel
import com.solviria.eventsthatflow.domain.model.content.ContentNoteDetailsModel
import io.reactivex.Observable
import io.reactivex.Single

interface ContentRepository {

    fun getContentNotes(
        modalityEntityID: Long,
        modalityEntityUniqueId: String? = null,
        openModalityType: OpenModalityType
    ): Observable<ContentNoteCompositeModel>

    /**
     * contentNoteId, the unique ID and the text default to null. page is required, and slidePageId
     * is nullable but has no default, so every call must pass it explicitly.
     */
    fun saveContentNote(
        contentNoteId: Long? = null,
        modalityEntityId: Long,
        modalityEntityUniqueID: String? = null,
        openModalityType: OpenModalityType,
        contentNoteType: ContentNoteTypes,
        contentNoteText: String? = null,
        page: Int,
        slidePageId: Long?
    ): Single<Boolean>

    fun getAllContentNotes(type: ContentNoteTypes): Single<List<ContentNoteDetailsModel>>

    fun deleteContentNote(contentNoteId: Long): Single<Boolean>
}
