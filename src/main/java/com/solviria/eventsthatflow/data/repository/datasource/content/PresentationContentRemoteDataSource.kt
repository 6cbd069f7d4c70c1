/*
 * Makes the same server calls as ContentRemoteDataSource, but the note text is sent exactly as
 * given, with no JSON wrapping and no page number, and there is no call listing all notes. Reads
 * unwrap returnValue with !!, so a null result fails the Single. Writes emit true only when
 * resultCode equals WebApiResultCode.SUCCESS.
 */
package com.solviria.eventsthatflow.data.repository.datasource.content

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteCompositeModelApi
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.DeleteContentNoteArgsApi

import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.data.api.model.content.SaveContentNoteArgsApi
import com.solviria.eventsthatflow.data.api.service.ContentApiService
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Single

/**
 * Notes the user took during a live presentation, on the server; a note belongs to a slide. Saving and deleting emit whether the server accepted the change.
 */
class PresentationContentRemoteDataSource(private val apiService: ContentApiService) {

    /**
     * Emits the server's composite model as it is. A null returnValue ends the Single with a
     * NullPointerException.
     */
    fun getContentNotes(
        modalityEntityID: Long,
        modalityEntityUniqueId: String?,
        openModalityType: OpenModalityType
    ): Single<ContentNoteCompositeModelApi> =
        apiService.getContentNotes(modalityEntityID, modalityEntityUniqueId, openModalityType.value)
            .map { it.returnValue!! }

    /**
     * slidePageId is sent as slidePlayerSlideID. The event id comes from SeminarUtils when the
     * arguments are built, and the text may be null.
     */
    fun saveContentNote(
        contentNoteId: Long?,
        modalityEntityId: Long,
        modalityEntityUniqueID: String?,
        openModalityType: OpenModalityType,
        contentNoteType: ContentNoteTypes,
        contentNoteText: String?,
        slidePageId: Long?
    ): Single<Boolean> =
        apiService.saveContentNote(
            SaveContentNoteArgsApi(
                contentNoteId = contentNoteId,
                modalityEntityId = modalityEntityId,
                modalityEntityUniqueID = modalityEntityUniqueID,
                openModalityType = openModalityType.value,
                contentNoteType = contentNoteType.value,
                contentNoteText = contentNoteText,
                slidePlayerSlideID = slidePageId,
                SeminarID = SeminarUtils.getSeminarId()
            )
        ).map { it.resultCode == WebApiResultCode.SUCCESS.value }

    /**
     * Emits false, not an error, when the server answers with any code other than success.
     */
    fun deleteContentNote(contentNoteId: Long): Single<Boolean> =
        apiService.deleteContentNote(DeleteContentNoteArgsApi(contentNoteId))
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
}
