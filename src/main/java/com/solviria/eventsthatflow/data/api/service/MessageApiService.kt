/*
 * Declares the Retrofit endpoints for the message inbox: fetching it, marking messages read or
 * unread, deleting an entry and clearing it. The read-status call sends a form-encoded body, and
 * the others use query parameters or a JSON-style body object.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.InboxCompositeModelModelApi
import com.solviria.eventsthatflow.data.api.request.GetMessageParameters

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessageApiService {
    /**
     * Both dates default to null, and Retrofit omits a null query value. A call with only getAll =
     * true therefore sends just GetAll=true.
     */
    @GET("Message/GetInbox")
    fun getInbox(
        @Query("FromDate") fromDate: String? = null,
        @Query("ToDate") toDate: String? = null,
        @Query("GetAll") getAll: Boolean
    ): Single<ApiResult<InboxCompositeModelModelApi>>

    /**
     * Form encoding sends each list element as its own repeated MessageInstanceIDs field. The
     * empty default adds none, and a null single ID is skipped, so a bulk update can pass only the
     * list.
     */
    @FormUrlEncoded
    @POST("Message/SetReadStatus")
    fun setReadStatus(
        @Field("MessageInstanceID") messageId: String? = null,
        @Field("MessageInstanceIDs") messageIds: List<String> = emptyList(),
        @Field("IsRead") isRead: Boolean
    ): Single<ApiResult<Void>>

    @POST("Message/DeleteInbox")
    fun deleteInboxNotification(@Body parameters: GetMessageParameters): Single<ApiResult<Void>>

    @POST("Message/ClearInbox")
    fun clearInbox(): Single<ApiResult<Void>>
}
