/*
 * A thin layer over ContentApiService for content notes. Reads unwrap returnValue with !!, so a
 * null result fails the Single. Writes compare resultCode with WebApiResultCode.SUCCESS. The event
 * id sent with a save is read from SeminarUtils.getSeminarId() when the arguments are built; it is
 * not passed in by the caller.
 */
package com.solviria.eventsthatflow.data.repository.datasource.content

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteCompositeModelApi
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteTypes
import com.solviria.eventsthatflow.data.api.model.content.DeleteContentNoteArgsApi
import com.solviria.eventsthatflow.data.api.model.content.ListWrapOfContentNoteDetailsModelApi
import com.solviria.eventsthatflow.data.api.model.content.OpenModalityType
import com.solviria.eventsthatflow.data.api.model.content.SaveContentNoteArgsApi
import com.solviria.eventsthatflow.data.api.service.ContentApiService
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Single
import org.json.JSONObject

/**
 * Notes the user took on materials and sessions, on the server. The note's text and page are saved
 * as JSON nested twice, as ContentNotesMapper reads them. Saving and deleting emit whether the
 * server accepted the change.
 */
class ContentRemoteDataSource(private val apiService: ContentApiService) {

    /**
     * openModalityType goes to the server as its value. The composite model is emitted unchanged.
     */
    fun getContentNotes(
        modalityEntityID: Long,
        modalityEntityUniqueId: String?,
        openModalityType: OpenModalityType
    ): Single<ContentNoteCompositeModelApi> =
        apiService.getContentNotes(modalityEntityID, modalityEntityUniqueId, openModalityType.value)
            .map { it.returnValue!! }

    /**
     * The text and page are wrapped twice: an inner object holding ContentNoteText and Page is
     * turned into a string and set as ContentNoteText of an outer object, which is turned into a
     * string again. For example, text "hi" on page 3 becomes
     * {"ContentNoteText":"{\"ContentNoteText\":\"hi\",\"Page\":3}"}. With a null text, org.json's
     * put drops that key, so the inner object holds only Page.
     */
    fun saveContentNote(
        contentNoteId: Long?,
        modalityEntityId: Long,
        modalityEntityUniqueID: String?,
        openModalityType: OpenModalityType,
        contentNoteType: ContentNoteTypes,
        contentNoteText: String?,
        page: Int,
        slidePageId: Long?
    ): Single<Boolean> =
        apiService.saveContentNote(
            SaveContentNoteArgsApi(
                contentNoteId = contentNoteId,
                modalityEntityId = modalityEntityId,
                modalityEntityUniqueID = modalityEntityUniqueID,
                openModalityType = openModalityType.value,
                contentNoteType = contentNoteType.value,
                contentNoteText = JSONObject().put("ContentNoteText", JSONObject().put("ContentNoteText", contentNoteText).put("Page", page).toString()).toString(),
                slidePlayerSlideID = slidePageId,
                SeminarID = SeminarUtils.getSeminarId()
            )
        ).map { it.resultCode == WebApiResultCode.SUCCESS.value }

    /**
     * A non-success result code emits false instead of failing the Single.
     */
    fun deleteContentNote(contentNoteId: Long): Single<Boolean> =
        apiService.deleteContentNote(DeleteContentNoteArgsApi(contentNoteId))
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }

    /**
     * The type is sent as its value, and the returned wrapper is emitted without mapping.
     */
    fun getAllContentNotes(type: ContentNoteTypes): Single<ListWrapOfContentNoteDetailsModelApi> =
        apiService.getAllContentNotes(type.value)
            .map { it.returnValue!! }
}
