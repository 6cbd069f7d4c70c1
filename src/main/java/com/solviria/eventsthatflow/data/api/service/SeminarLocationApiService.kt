/*
 * Declares the room-reservation endpoints of a seminar: listing and reading reservations, checking
 * room and date availability, booking, editing and deleting reservations, managing attendees and
 * their status, handling drafts, and invitation requests. Responses come back through either
 * Single or Observable, and every payload is wrapped in ApiResult. Retrofit leaves nullable query
 * values out of the URL, so a null filter means "not sent" rather than an empty value.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.ApiResultList
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfRoomReservationRealLocationAutocompleteModel
import com.solviria.eventsthatflow.data.api.model.ApiResultOfUpdateRoomReservationAttendeeStatusModel
import com.solviria.eventsthatflow.data.api.model.QuickBookModelApi
import com.solviria.eventsthatflow.data.api.model.ReservationAvailableDateItemsWraper
import com.solviria.eventsthatflow.data.api.model.ReservationDictionariesModel
import com.solviria.eventsthatflow.data.api.model.RoomReservationGroupModelApi
import com.solviria.eventsthatflow.data.api.model.RoomReservationModelWithEditAllowedApi
import com.solviria.eventsthatflow.data.api.model.RoomWithReservationModelApi
import com.solviria.eventsthatflow.data.api.model.SaveSuccessModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarLocationApiContainer
import com.solviria.eventsthatflow.data.api.model.SeminarOpportunityModel
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationCombinedModelApi
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationForRentModelApi
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationItemCombinedModelApi
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationNoteModelApi
import com.solviria.eventsthatflow.data.api.request.AddReservationAttendeesArgs
import com.solviria.eventsthatflow.data.api.request.DeleteReservationArgsModelApi
import com.solviria.eventsthatflow.data.api.request.DeleteReservationAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.DeleteRoomReservationDraftArgs
import com.solviria.eventsthatflow.data.api.request.ReSendInvitationForAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.RegisterNewReservationWithUTCModel
import com.solviria.eventsthatflow.data.api.request.RequestInviteArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationDraftEditModelArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationResponseToRequestInviteArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationUpdateSingleAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.UpdateReservationWithUTCModel

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface SeminarLocationApiService {

    /**
     * ForCurrentUser and RoomID drop out of the query when null, while IncludeCanceled is always
     * sent. For example, seminarId 7, null, null and false gives
     * SeminarId=7&IncludeCanceled=false.
     */
    @GET("SeminarLocation/GetReservations")
    fun getReservations(
        @Query("SeminarId") seminarId: Long,
        @Query("ForCurrentUser") forCurrentUser: Boolean?,
        @Query("RoomID") roomId: Long?,
        @Query("IncludeCanceled") includeCanceled: Boolean
    ): Single<ApiResult<List<RoomReservationModelWithEditAllowedApi>>>

    /**
     * Fetches one reservation as the same edit-allowed model that getReservations returns for each
     * item.
     */
    @GET("SeminarLocation/GetReservation")
    fun getReservation(
        @Query("ReservationID") reservationId: Long,
    ): Single<ApiResult<RoomReservationModelWithEditAllowedApi>>

    /**
     * includePlanned defaults to 0 and, being non-null, is always sent under the lowercase key
     * includeplanned. The nullable filters, the time zone id included, are dropped when null.
     */
    @GET("SeminarLocation/GetReservationsCombined")
    fun getReservationsCombined(
        @Query("SeminarId") seminarId: Long,
        @Query("ForCurrentUser") forCurrentUser: Boolean?,
        @Query("IanaTimeZoneId") IanaTimeZoneId: String?,
        @Query("IncludeCreatorTeams") includeCreatorTeams: Boolean?,
        @Query("RoomID") roomId: Long?,
        @Query("includeplanned") includePlanned: Int = 0
    ): Single<ApiResult<RoomReservationCombinedModelApi>>

    /**
     * Only SeminarId and IsFloatingDate are always sent; every other filter, including the
     * availability window, is left out when null. The result is an Observable rather than a
     * Single, so callers subscribe to a stream that emits the one response and then completes.
     */
    @GET("SeminarLocation/GetAvailableRooms")
    fun getAvailableRooms(
        @Query("SeminarId") seminarId: Long,
        @Query("Date") date: String?,
        @Query("IsFloatingDate") isFloatingDate: Boolean,
        @Query("ReportAvailabilityFrom") reportAvailabilityFrom: String?,
        @Query("ReportAvailabilityTo") reportAvailabilityTo: String?,
        @Query("RoomReservationType") roomReservationType: String?,
        @Query("RoomReservationUserID") roomReservationUserId: Long?,
        @Query("RoomReservationGroupID") roomReservationGroupID: Long?,
    ): Observable<ApiResult<List<RoomWithReservationModelApi>>>

    /**
     * Both date bounds are non-null strings and are always sent exactly as the caller formats
     * them, with no conversion here.
     */
    @GET("SeminarLocation/GetAvailableReservationDates")
    fun getAvailableReservationDates(
        @Query("SeminarId") seminarId: Long,
        @Query("FromDate") fromDate: String,
        @Query("ToDate") toDate: String,
    ): Observable<ApiResult<ReservationAvailableDateItemsWraper>>


    /**
     * The key is spelled SeminarID here but SeminarId on the calls above, and each spelling is
     * sent exactly as written.
     */
    @GET("SeminarLocation/GetReservationDictionaries")
    fun getReservationDictionaries(
        @Query("SeminarID") seminarId: Long
    ): Observable<ApiResult<ReservationDictionariesModel>>

    @GET("SeminarLocation/GetQuickBook")
    fun getQuickBook(
        @Query("SeminarId") seminarId: Long
    ): Observable<ApiResult<QuickBookModelApi>>

    /**
     * Registering and updating a reservation share the SaveSuccessModelApi result type, so callers
     * read both the same way.
     */
    @POST("SeminarLocation/RegisterNewReservation")
    fun registerNewReservation(
        @Body json: RegisterNewReservationWithUTCModel
    ): Single<ApiResult<SaveSuccessModelApi>>

    @POST("SeminarLocation/UpdateReservation")
    fun updateReservation(
        @Body json: UpdateReservationWithUTCModel
    ): Single<ApiResult<SaveSuccessModelApi>>

    /**
     * Unlike most writes here, deletion comes back as an Observable that emits once and completes.
     */
    @POST("SeminarLocation/DeleteReservation")
    fun deleteReservation(
        @Body json: DeleteReservationArgsModelApi
    ): Observable<ApiResult<Unit>>

    /**
     * Multipart, so every scalar is sent as its own part. A null optInOutType leaves that part out
     * entirely, and so does a null signatureFile.
     */
    @Multipart
    @POST("SeminarLocation/UpdateRoomReservationAttendeeParticipationStatus")
    fun updateRoomReservationAttendeeParticipationStatus(
        @Part("RoomReservationUserID") roomReservationUserId: Long,
        @Part("UserID") userId: Long,
        @Part("ParticipationStatus") participationStatus: Int,
        @Part signatureFile: MultipartBody.Part?,
        @Part("OptInOutType") optInOutType: Int?
    ): Observable<ApiResult<Unit>>

    @GET("SeminarLocation/GetSeminarLocationsRooms")
    fun getSeminarLocationsRooms(
        @Query("SeminarID") seminarId: Long
    ): Single<ApiResult<SeminarLocationApiContainer>>

    /**
     * Opportunies is spelled this way in both the path and the method name, and changing the path
     * changes the request sent.
     */
    @GET("SeminarLocation/GetSeminarOpportunies")
    fun getSeminarOpportunies(
        @Query("SeminarID") seminarId: Long
    ): Observable<ApiResult<List<SeminarOpportunityModel>>>

    /**
     * The result is a single RoomReservationGroupModelApi rather than a List.
     */
    @GET("SeminarLocation/GetRoomReservationGroups")
    fun getRoomReservationGroups(
        @Query("SeminarID") seminarId: Long
    ): Observable<ApiResult<RoomReservationGroupModelApi>>

    @POST("SeminarLocation/AddReservationAttendees")
    fun addReservationAttendees(
        @Body args: AddReservationAttendeesArgs
    ): Single<ApiResult<Unit>>

    /**
     * This method calls the DeleteReservationAttendee endpoint, although its own name differs from
     * the endpoint's.
     */
    @POST("SeminarLocation/DeleteReservationAttendee")
    fun deleteUserFromAppointment(
        @Body args: DeleteReservationAttendeeArgs
    ): Single<ApiResult<Unit>>

    /**
     * Keyed by RoomReservationUserID rather than by a reservation or seminar id.
     */
    @GET("SeminarLocation/GetRoomReservationNotes")
    fun getRoomReservationNotes(
        @Query("RoomReservationUserID") roomReservationUserID: Long
    ): Single<ApiResult<ApiResultList<RoomReservationNoteModelApi>>>

    /**
     * Returns a dedicated result model instead of Unit, unlike addReservationAttendees and
     * deleteUserFromAppointment.
     */
    @POST("SeminarLocation/UpdateRoomReservationAttendeeStatus")
    fun updateRoomReservationAttendeeStatus(
        @Body body: RoomReservationUpdateSingleAttendeeArgs
    ): Single<ApiResult<ApiResultOfUpdateRoomReservationAttendeeStatusModel>>

    @GET("SeminarLocation/GetAllRoomsForRent")
    fun getAllRoomsForRent(@Query("SeminarId") seminarId: Long): Single<ApiResult<ApiResultList<RoomReservationForRentModelApi>>>

    /**
     * Whatever value is passed is sent as RoomReservationDraftID, despite the parameter's name.
     */
    @GET("SeminarLocation/GetRoomReservationDraft")
    fun getReservationDraft(
        @Query("RoomReservationDraftID") roomReservationUserId: Long
    ): Single<ApiResult<RoomReservationItemCombinedModelApi>>

    @POST("SeminarLocation/SaveRoomReservationDraft")
    fun saveRoomReservationDraft(
        @Body args: RoomReservationDraftEditModelArgs
    ): Single<ApiResult<SaveSuccessModelApi>>

    /**
     * Takes its id inside a JSON body, whereas reading a draft passes the id as a query value.
     */
    @POST("SeminarLocation/DeleteRoomReservationDraft")
    fun deleteRoomReservationDraft(
        @Body args: DeleteRoomReservationDraftArgs
    ): Single<ApiResult<Unit>>

    /**
     * A null query omits Query, which leaves only SeminarID in the URL.
     */
    @GET("SeminarLocation/GetRealLocations")
    fun getRealLocations(
        @Query("SeminarID") seminarId: Long,
        @Query("Query") query: String?
    ): Single<ApiResult<ApiResultListWrapOfRoomReservationRealLocationAutocompleteModel>>

    @POST("SeminarLocation/ReSendInvitationForAttendee")
    fun resendInvitationForAttendee(
        @Body json: ReSendInvitationForAttendeeArgs
    ): Single<ApiResult<Unit>>

    @POST("SeminarLocation/RequestInvite")
    fun requestInvite(
        @Body body: RequestInviteArgs
    ): Single<ApiResult<Unit>>

    /**
     * Counterpart of requestInvite; it posts the reply to ResponseToRequestInvite.
     */
    @POST("SeminarLocation/ResponseToRequestInvite")
    fun requestInviteAction(
        @Body body: RoomReservationResponseToRequestInviteArgs
    ): Single<ApiResult<Unit>>
}
