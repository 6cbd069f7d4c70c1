/*
 * Declares the Retrofit endpoints for seminar administration: facilitators, customer attendance,
 * mass notifications, sponsors, events and event images. Most calls post an argument model as the
 * body and get an ApiResult back. The image methods use multipart requests instead. Two methods
 * target the same UpdateEventImages path, one to remove images and one to upload them, and they
 * differ only in the parts they send.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.ApiResultListOfMassNotificationApiListModel
import com.solviria.eventsthatflow.data.api.model.EditEventApiResult
import com.solviria.eventsthatflow.data.api.model.FacilitatorsApiResult
import com.solviria.eventsthatflow.data.api.model.SaveSuccessModelApi
import com.solviria.eventsthatflow.data.api.model.event.EventInstanceAdminModelApi
import com.solviria.eventsthatflow.data.api.request.DeleteCustomerAttendanceArgs
import com.solviria.eventsthatflow.data.api.request.EventApiModel
import com.solviria.eventsthatflow.data.api.request.EventInstanceApiModel
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.MassNotificationApiModel
import com.solviria.eventsthatflow.data.api.request.SetCustomerAttendanceArgs
import com.solviria.eventsthatflow.data.api.request.SponsorEditApiModel
import com.solviria.eventsthatflow.data.api.request.TriggerMassNotificationSendArgs
import com.solviria.eventsthatflow.data.api.request.TriggerMassNotificationTestArgs

import io.reactivex.Single

import kotlin.Unit

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface SeminarAdminApiService {

    @GET("SeminarAdmin/GetFacilitators")
    fun getFacilitators(@Query("SeminarID") seminarId: Long): Single<ApiResult<FacilitatorsApiResult>>

    @POST("SeminarAdmin/SetCustomerAttendance")
    fun setCustomerAttendance(@Body json: SetCustomerAttendanceArgs): Single<ApiResult<Unit>>

    @POST("SeminarAdmin/DeleteCustomerAttendance")
    fun deleteCustomerAttendance(@Body json: DeleteCustomerAttendanceArgs): Single<ApiResult<Unit>>

    @GET("SeminarAdmin/GetMassNotifications")
    fun getMassNotifications(
        @Query("SeminarID") seminarId: Long
    ): Single<ApiResult<ApiResultListOfMassNotificationApiListModel>>

    /**
     * This takes the same MassNotificationApiModel as sendNotification, so the path alone decides
     * whether the notification is saved or sent.
     */
    @POST("SeminarAdmin/SaveMassNotification")
    fun saveNotification(@Body json: MassNotificationApiModel): Single<ApiResult<SaveSuccessModelApi>>

    @POST("SeminarAdmin/SendMassNotification")
    fun sendNotification(@Body json: MassNotificationApiModel): Single<ApiResult<SaveSuccessModelApi>>

    /**
     * The payload type is an ApiResult nested inside another ApiResult, so callers unwrap two
     * levels to reach the Unit result.
     */
    @POST("SeminarAdmin/DeleteSponsor")
    fun deleteSponsor(@Body json: GetByLongId): Single<ApiResult<ApiResult<Unit>>>

    @POST("SeminarAdmin/EditSponsor")
    fun editSponsor(@Body json: SponsorEditApiModel): Single<ApiResult<SaveSuccessModelApi>>

    @POST("SeminarAdmin/EditEvent")
    fun editEvent(@Body json: EventApiModel): Single<ApiResult<EditEventApiResult>>

    @POST("SeminarAdmin/EditEventInstance")
    fun editEventInstance(@Body json: EventInstanceApiModel): Single<ApiResult<SaveSuccessModelApi>>

    /**
     * The Kotlin parameter is named eventId, but the query key sent is Id.
     */
    @GET("SeminarAdmin/GetEventInstance")
    fun getEventInstance(
        @Query("Id") eventId: Long
    ): Single<ApiResult<EventInstanceAdminModelApi>>

    /**
     * The unnamed part must be a MultipartBody.Part that carries its own name and headers. The
     * sponsor ID is sent as a separate part named SponsorID, converted by the Retrofit converter.
     */
    @Multipart
    @POST("SeminarAdmin/SetSponsorImage")
    fun setSponsorImage(
        @Part sponsorPhoto: MultipartBody.Part,
        @Part("SponsorID") sponsorId: Long
    ): Single<ApiResult<Unit>>

    /**
     * This posts to the UpdateEventImages path with no file parts. Both RemoveFile flags default
     * to true, so a call with only an event ID asks to remove both the phone and tablet images.
     */
    @Multipart
    @POST("SeminarAdmin/UpdateEventImages")
    fun deleteEventImage(
        @Part("EventID") eventId: Long,
        @Part("EventIphoneMediumImage.RemoveFile") removePhoneImageFile: Boolean = true,
        @Part("EventIpadDetailImage.RemoveFile") removeTabletImageFile: Boolean = true
    ): Single<ApiResult<Unit>>

    /**
     * The send trigger and the test trigger below take different argument types, so a call cannot
     * pass the wrong arguments to either one.
     */
    @POST("SeminarAdmin/TriggerMassNotificationSend")
    fun triggerMassNotificationSend(
        @Body args: TriggerMassNotificationSendArgs
    ): Single<ApiResult<Unit>>

    @POST("SeminarAdmin/TriggerMassNotificationTest")
    fun triggerMassNotificationTest(
        @Body args: TriggerMassNotificationTestArgs
    ): Single<ApiResult<Unit>>

    /**
     * Each image travels as a self-describing MultipartBody.Part, paired with a named text part
     * holding its temporary file name. The phone image and phone name come before the iPad pair.
     * Every part is required, so both images must be supplied together.
     */
    @Multipart
    @POST("SeminarAdmin/UpdateEventImages")
    fun updateEventImages(
        @Part("EventID") eventId: Long,
        @Part phoneImage: MultipartBody.Part,
        @Part("EventIphoneMediumImage.AmazonTempFileName") amazonTempFileNamePhone: String,
        @Part ipadImage: MultipartBody.Part,
        @Part("EventIpadDetailImage.AmazonTempFileName") amazonTempFileNameIpad: String
    ): Single<ApiResult<Unit>>
}
