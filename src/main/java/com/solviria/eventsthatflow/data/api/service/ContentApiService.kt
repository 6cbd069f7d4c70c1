/*
 * Reads, saves and deletes content notes. Notes for one modality entity, or all notes of a type,
 * come back through GET, while save and delete post a JSON body and get back an ApiResult<Unit>
 * with no payload.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.content.ContentNoteCompositeModelApi
import com.solviria.eventsthatflow.data.api.model.content.DeleteContentNoteArgsApi
import com.solviria.eventsthatflow.data.api.model.content.ListWrapOfContentNoteDetailsModelApi
import com.solviria.eventsthatflow.data.api.model.content.SaveContentNoteArgsApi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContentApiService {

    /**
     * A null optional value drops its query parameter. modalityEntityUniqueID defaults to null,
     * but openModalityType has no default and must be passed, even as null.
     */
    @GET("Content/GetContentNotes")
    fun getContentNotes(
        @Query("ModalityEntityID") modalityEntityID: Long,
        @Query("ModalityEntityUniqueID") modalityEntityUniqueID: String? = null,
        @Query("OpenModalityType") openModalityType: String?
    ): Single<ApiResult<ContentNoteCompositeModelApi>>

    @POST("Content/SaveContentNote")
    fun saveContentNote(@Body json: SaveContentNoteArgsApi): Single<ApiResult<Unit>>

    @POST("Content/DeleteContentNote")
    fun deleteContentNote(@Body json: DeleteContentNoteArgsApi): Single<ApiResult<Unit>>

    @GET("Content/GetAllContentNotes")
    fun getAllContentNotes(@Query("ContentNoteType") contentNoteType: String?): Single<ApiResult<ListWrapOfContentNoteDetailsModelApi>>
}
