/*
 * Declares the HTTP endpoints that Retrofit turns into calls on the Seminar, SeminarAdmin and
 * Users paths. The methods map their arguments to query parameters, url-encoded form fields, a
 * serialized body or multipart parts, and return the parsed response wrapped in ApiResult inside
 * an RxJava Single or Observable. Nothing is sent until the returned stream is subscribed, and
 * each subscription issues its own request. Several paths are declared twice with different
 * parameter styles or stream types, so callers pick the overload that matches the data they hold.
 * Kotlin default arguments only help Kotlin callers: Retrofit receives every argument, and it
 * leaves null query or field values out of the request.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.ApiResultList
import com.solviria.eventsthatflow.data.api.model.AddUserApiModel
import com.solviria.eventsthatflow.data.api.model.AddUserApiResult
import com.solviria.eventsthatflow.data.api.model.ApiResultListOfEventInstanceAskedQuestionWithVoteModelApi
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfSeminarTrackModelApi
import com.solviria.eventsthatflow.data.api.model.AttendeeCheckInConfigModelApi
import com.solviria.eventsthatflow.data.api.model.EditEventApiResult
import com.solviria.eventsthatflow.data.api.model.EventElectiveItemModelApi
import com.solviria.eventsthatflow.data.api.model.EventElectiveRegisterModelApi
import com.solviria.eventsthatflow.data.api.model.EventElectiveUnRegisterModelApi
import com.solviria.eventsthatflow.data.api.model.EventInstanceAskQuestionDashboardModelApi
import com.solviria.eventsthatflow.data.api.model.EventModelApi
import com.solviria.eventsthatflow.data.api.model.EventUsersModelApi
import com.solviria.eventsthatflow.data.api.model.FacilitatorEditApiModel
import com.solviria.eventsthatflow.data.api.model.FacilitatorModelApi
import com.solviria.eventsthatflow.data.api.model.GetSeminarRecentCountersByCategoriesArgs
import com.solviria.eventsthatflow.data.api.model.PreLoadEventsModelApi
import com.solviria.eventsthatflow.data.api.model.SaveSuccessApi
import com.solviria.eventsthatflow.data.api.model.SaveSuccessModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarActivityFeedItemModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarItemModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarRecentCountersByCategoriesResultModel
import com.solviria.eventsthatflow.data.api.model.SeminarRecentCountersModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarShortInfoModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarTeamChangeOrdinalArgs
import com.solviria.eventsthatflow.data.api.model.SeminarUserBusyExModel
import com.solviria.eventsthatflow.data.api.model.SeminarUserExModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarUserProfileListModel
import com.solviria.eventsthatflow.data.api.model.SeminarUserProfileModelApi
import com.solviria.eventsthatflow.data.api.model.TeamItemModelApi
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityResultModel
import com.solviria.eventsthatflow.data.api.model.WeatherDarkSkyResponseApi
import com.solviria.eventsthatflow.data.api.model.companies.SeminarSponsorExtendedModelApi
import com.solviria.eventsthatflow.data.api.model.companies.SeminarSponsorWithGroupsModelApi
import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerContainerApi
import com.solviria.eventsthatflow.data.api.model.gallery.SeminarUserPhotosApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SaveSuccessLongModelApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarModelApi
import com.solviria.eventsthatflow.data.api.request.EventInstanceVoteArgs
import com.solviria.eventsthatflow.data.api.request.MeetupConfirmDeclineModel
import com.solviria.eventsthatflow.data.api.request.PagingArgs
import com.solviria.eventsthatflow.data.api.request.RegisterToElectiveEventsParameters
import com.solviria.eventsthatflow.data.api.request.SaveEventInstanceAskedQuestionArgs
import com.solviria.eventsthatflow.data.api.request.SaveSeminarTeemArgsApiModel
import com.solviria.eventsthatflow.data.api.request.UnRegisterToElectiveEventsParameters
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import com.solviria.eventsthatflow.data.api.response.SeminarTeamResponse
import com.solviria.eventsthatflow.data.api.response.SeminarUserProfileResponse
import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.api.type.SeminarMenuWheel
import com.solviria.eventsthatflow.data.entity.intermediate.MapsWithDeviceModelEntity

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface SeminarApiService {
    /**
     * Paging is flattened into the PagingArgs.Page and PagingArgs.PageSize keys. A null team,
     * page, page size or IncludeCustomers flag is dropped from the URL, while Query, SeminarID and
     * IpadMAC are always sent because their types are non-null.
     */
    @GET("Seminar/GetSeminarUsers")
     fun getSeminarUsers(@Query("Query") search: String,
                         @Query("SeminarID") seminarId: Long,
                         @Query("TeamID") TeamID: Long?,
                         @Query("IpadMAC") IPadMAC: String,
                         @Query("PagingArgs.Page") Page: Int?,
                         @Query("PagingArgs.PageSize") PageSize: Int?,
                         @Query("IncludeCustomers") isIncludeCustomers: Boolean?): Single<ApiResult<List<SeminarUserResponseModelApi>>>

    /**
     * Returns an Observable rather than a Single, so subscribers get one emission followed by
     * completion. StartDate and EndDate go out exactly as the caller formatted them, and no date
     * conversion happens here.
     */
    @GET("seminar/GetBookARoomAttendees")
     fun getBookARoomAttendees(@Query("Query") search: String,
                               @Query("SeminarID") seminarId: Long, @Query("IpadMAC") IPadMAC: String, @Query("StartDate") startDate: String, @Query("EndDate") endDate: String, @Query("PagingArgs.Page") page: Int?, @Query("PagingArgs.PageSize") pageSize: Int?): Observable<ApiResult<List<SeminarUserBusyExModel>>>

    /**
     * Unlike getSeminarUsers and getActivityFeeds, the PagingArgs object is sent as one PagingArgs
     * query value, built by the string conversion Retrofit applies to it, rather than being split
     * into Page and PageSize keys. A null RoomID or DesiredDurationInMin is omitted.
     */
    @GET("Seminar/GetBookARoomHosts")
     fun getBookARoomHosts(@Query("Query") search: String,
                           @Query("SeminarID") seminarId: Long, @Query("PagingArgs") pagingArgs: PagingArgs, @Query(
        "RoomID") roomId: Long?, @Query("DesiredDateTime") desiredDateTime: String, @Query("DesiredDurationInMin") desiredDurationInMin: Int?): Single<ApiResult<List<SeminarUserExModelApi>>>

    @GET("Seminar/CheckSeminarAccess")
     fun checkSeminarAccess(@Query("Id") idSeminar: Long): Single<ApiResult<SeminarShortInfoModelApi>>

    @GET("Seminar/GetCompeteTeams")
     fun getCompeteTeams(@Query("SeminarID") seminarId: Long, @Query("ExcludeUsers") excludeUsers: Boolean): Observable<ApiResult<List<TeamItemModelApi>>>

    /**
     * Shares its Kotlin name with the GET overload further down. This one posts the arguments
     * object as a serialized body to a different path and parses into a different result model.
     */
    @POST("Seminar/RetrieveActivityFeedRecentCounters")
     fun getFeedOffset(@Body json: GetSeminarRecentCountersByCategoriesArgs): Single<ApiResult<SeminarRecentCountersByCategoriesResultModel>>


    /**
     * Two overloads share this path. This one sends only SeminarID and UserId and parses into
     * SeminarUserProfileResponse, while the one taking IpadMAC parses into
     * SeminarUserProfileModelApi. Query keys are sent exactly as written, so the mixed spelling
     * SeminarID and UserId must match the server.
     */
    @GET("Seminar/GetSeminarUserProfile")
     fun getSeminarUserProfile(@Query("SeminarID") seminarId: Long,
                               @Query("UserId") userId: Long): Observable<ApiResult<SeminarUserProfileResponse>>

    @GET("Seminar/GetMaps")
     fun getMaps(@Query("SeminarID") id: Long): Observable<ApiResult<MapsWithDeviceModelEntity>>

    /**
     * This endpoint sits under the Users path. UserID, SeminarId, Page and PageSize are left out
     * when null, and the paging keys here are plain Page and PageSize without the PagingArgs
     * prefix.
     */
    @GET("Users/GetConnectedUsers")
     fun getConnectedUsers(@Query(
        "UserID") userID: Long?, @Query("ConnectionType") connectedType: String, @Query("RelationType") relationType: String, @Query("SeminarId") seminarID: Long?, @Query("Page") page: Int?, @Query("PageSize") pageSize: Int?): Observable<ApiResult<List<SeminarUserResponseModelApi>>>

    /**
     * Same path and key as getFacilitator_single. This variant exposes the result as an
     * Observable.
     */
    @GET("Seminar/GetFacilitator")
     fun getFacilitator(@Query("id") facilitatorId: Long): Observable<ApiResult<FacilitatorModelApi>>

    @GET("Seminar/GetPreLoadEntityEvents")
     fun getPreLoadEntityEvents(@Query("SeminarId") seminarId: Long): Observable<ApiResult<PreLoadEventsModelApi>>

    @GET("Seminar/GetActivityFeed")
     fun getActivityFeed(@Query("Id") feedId: Long): Observable<ApiResult<SeminarActivityFeedItemModelApi>>

    /**
     * LoadLastPostsCount is mandatory and CompanyFeedMode is always sent, false by default. The
     * paging, search and filter values are added only when non-null. So a call giving just the
     * seminar id and count sends SeminarID, LoadLastPostsCount and CompanyFeedMode, plus
     * ActivityFeedCategoryID if one is given.
     */
    @GET("Seminar/GetActivityFeeds")
     fun getActivityFeeds(@Query("SeminarID") seminarId: Long,
                          @Query("ActivityFeedCategoryID") categoryID: Long?, @Query(
                              "LoadLastPostsCount") lastPostCount: Int, @Query("CompanyFeedMode") companyFeedMode: Boolean = false,
                          @Query("PagingArgs.Page") page: Int? = null,
                          @Query("PagingArgs.PageSize") pageSize: Int? = null, @Query("Search") search: String? = null, @Query("Filter") filter: Int? = null): Single<ApiResult<List<SeminarActivityFeedItemModelApi>>>

    @GET("Seminar/GetWeatherDarkSky")
     fun getWeatherDarkSky(@Query("SeminarId") seminarId: Long): Single<ApiResult<WeatherDarkSkyResponseApi>>

    /**
     * Form-encoded, so EventID and ValidateWaitingList travel as fields in the request body rather
     * than in the URL.
     */
    @FormUrlEncoded
    @POST("Seminar/RegisterToElectiveEvent")
     fun registerToElectiveEvent(@Field("EventID") eventId: Long, @Field(
        "ValidateWaitingList")
        validateWaitingList: Boolean): Single<ApiResult<EventElectiveRegisterModelApi>>

    /**
     * The Date fields are turned into strings by Retrofit's string conversion, which falls back to
     * Date.toString when no dedicated converter is registered. The server therefore sees whatever
     * format that conversion yields. List fields repeat their key once per element, so the default
     * empty lists add no UsersIds or FacilitatorIds fields at all. Null ids, codes and titles are
     * omitted.
     */
    @FormUrlEncoded
    @POST("SeminarAdmin/EditEventInstance")
     fun editEventInstance(@Field("EventInstanceID") eventInstanceId: Long? = null,
                           @Field("StartDateTime") startDate: Date,
                           @Field("EndDateTime") endDate: Date,
                           @Field("UsersIds") usersIds: List<Long> = listOf(),
                           @Field("EventID") eventId: Long? = null,
                           @Field("InstanceCode") instanceCode: String? = null,
                           @Field("IsSplit") isSplit: Boolean = false,
                           @Field("RoomID") roomId: Long? = null,
                           @Field("PostSubTitle") postSubTitle: String? = null,
                           @Field("FacilitatorIds") facilitatorsIds: List<Long> = listOf(),
                           @Field("SubTitle") subTitle: String? = null): Single<ApiResult<SaveSuccessApi>>

    /**
     * Name and both instance dates are required. Without an eventId or EventInstanceID, the form
     * simply lacks those fields. SeminarTrackIds repeats once per track, so [4, 9] yields
     * SeminarTrackIds=4 and SeminarTrackIds=9.
     */
    @FormUrlEncoded
    @POST("SeminarAdmin/EditEvent")
     fun editEvent(@Field("SeminarID") seminarId: Long, @Field("EventID") eventId: Long? = null, @Field(
        "EventInstanceID") EventInstanceID: Long? = null, @Field(
        "Name") name: String,
                  @Field("Description") description: String? = null,
                  @Field("SupportAskQuestion") supportAskQuestion: Boolean = false,
                  @Field("EventInstanceStartDateTime") date: Date,
                  @Field("EventInstanceEndDateTime") endDate: Date,
                  @Field("SeminarTrackIds")trackIds: List<Long> = listOf()): Single<ApiResult<EditEventApiResult>>

    /**
     * The MeetupConfirmDeclineModel is serialized whole as the body. The result is typed
     * ApiResult<Void> and delivered through an Observable.
     */
    @POST("Seminar/MeetUpConfirmDecline")
     fun meetUpConfirmDecline(@Body parameters: MeetupConfirmDeclineModel): Observable<ApiResult<Void>>

    @POST("SeminarAdmin/AddUser")
     fun addUser(@Body newUser: AddUserApiModel): Single<ApiResult<AddUserApiResult>>

    /**
     * UserIDs repeats once per id, so two users give two UserIDs parameters. The CheckFor[...]
     * keys name nested fields in bracket form, unlike the dot form used for PagingArgs elsewhere.
     * A null duration, room or reservation user id drops that key. FromDate, ToDate and
     * CheckFor[FromDateTime] are required strings formatted by the caller.
     */
    @GET("Seminar/GetUserCalendarAvailability")
     fun getUserCalendarAvailability(@Query("SeminarID") seminarId: Long,
                                     @Query("FromDate") fromDate: String,
                                     @Query("ToDate") toDate: String,
                                     @Query(
                                         "UserIDs")userIds: List<Long>,
                                     @Query("CheckFor[FromDateTime]") checkForFromDate: String,
                                     @Query("CheckFor[DurationInMinutes]") minutes: Int?,
                                     @Query("CheckFor[RoomID]") roomID: Long?,
                                     @Query("CheckFor[RoomReservationUserID]") roomReservationUserID: Long?): Single<ApiResult<UserCalendarAvailabilityResultModel>>

    /**
     * All three ids are non-null, so every key is always present.
     */
    @GET("Seminar/GetAttendeeCheckInConfig")
     fun getAttendeeCheckInConfig(@Query(
        "SeminarID") seminarID: Long, @Query("RoomReservationUserID") roomReservationUserID: Long, @Query("EventID") eventID: Long): Single<ApiResult<AttendeeCheckInConfigModelApi>>

    @GET("Seminar/GetSeminarPhotos")
     fun getSeminarPhotos(@Query("SeminarID") seminarID: Long): Single<ApiResult<SeminarUserPhotosApi>>

    @GET("Seminar/GetTracks")
     fun getTracks(@Query("SeminarID") seminarID: Long): Single<ApiResult<ApiResultListWrapOfSeminarTrackModelApi>>

    /**
     * Paging and OnlyWithReservations are mandatory here. Sorting defaults to LastName ascending.
     * Passing null for sortBy, attendanceStatus or searchString removes that key.
     * AttendanceForSeminarID and SeminarID are separate parameters, so callers can set them to
     * different values.
     */
    @GET("Seminar/GetCompanyCustomers")
     fun getCustomersAttendance(@Query("AttendanceForSeminarID") attendanceForSeminarID: Long, @Query("SeminarID") seminarID: Long, @Query("SearchString") searchString: String?,
                                @Query("PagingArgs.Page") pageNumber: Int, @Query("PagingArgs.PageSize") pageSize: Int, @Query("OnlyWithReservations") onlyWithReservations: Boolean, @Query(
        "SortBy") sortBy: String? = "LastName", @Query("SortDescending") sortDescending: Boolean = false, @Query("AttendanceStatus") attendanceStatus: String? = null): Single<ApiResult<CompanyCustomerContainerApi>>

    @POST("SeminarAdmin/EditFacilitator")
     fun editFacilitator(@Body facilitatorEditModel: FacilitatorEditApiModel): Single<ApiResult<SaveSuccessModelApi>>

    /**
     * The typed payload is Unit, so subscribers learn only whether the call succeeded and what
     * ApiResult itself reports.
     */
    @POST("Seminar/SaveUserActionLog")
     fun saveUserActionLog(@Body json: UserActionLogBuilderGenericParametersApi): Single<ApiResult<Unit>>

    /**
     * The seminar id is sent under the key id, the same key getFacilitator uses for a facilitator
     * id.
     */
    @GET("Seminar/GetFacilitators")
     fun getFacilitators(@Query("id") seminarId: Long): Single<ApiResult<List<FacilitatorModelApi>>>

    /**
     * Same request as getFacilitator, returned as a Single, which emits the one result or an
     * error.
     */
    @GET("Seminar/GetFacilitator")
    fun getFacilitator_single(@Query("id") facilitatorId: Long): Single<ApiResult<FacilitatorModelApi>>

    /**
     * Both sponsor calls use the key Id. Here it holds a sponsor id, while getSeminarSponsors puts
     * a seminar id in it.
     */
    @GET("Seminar/GetSeminarSponsor")
     fun getSeminarSponsor(@Query("Id") id: Long): Single<ApiResult<SeminarSponsorExtendedModelApi>>

    @GET("Seminar/GetSeminarSponsors")
     fun getSeminarSponsors(@Query("Id") seminarID: Long): Single<ApiResult<SeminarSponsorWithGroupsModelApi>>

    /**
     * Every parameter is nullable, so a call with all nulls requests Seminar/GetSeminar with no
     * query values at all.
     */
    @GET("Seminar/GetSeminar")
     fun getSeminar(@Query("SeminarId") id: Long?, @SeminarMenuWheel @Query(
        "DeviceType") deviceType: String?,
                    @Query("IncludeOverallData") includeOverallData: Boolean?): Single<ApiResult<SeminarModelApi>>

    /**
     * A null forUserOnly omits the flag entirely rather than sending false.
     */
    @GET("Seminar/GetSeminars")
     fun getSeminars(@Query("ForUserOnly") forUserOnly: Boolean?): Single<ApiResult<List<SeminarItemModelApi>>>

    /**
     * GET overload of getFeedOffset. Both dates are optional strings, so a call with only the
     * seminar id sends just SeminarID. The company date is keyed CompanyFromDate.
     */
    @GET("Seminar/GetRecentCounters")
     fun getFeedOffset(@Query("SeminarID") seminarID: Long, @Query("FromDate") fromDate: String? = null,
                       @Query("CompanyFromDate") fromDateCompany: String? = null): Single<ApiResult<SeminarRecentCountersModelApi>>

    /**
     * UserIds repeats once per list element, so [3, 7] becomes UserIds=3&UserIds=7. An empty list
     * sends only SeminarId.
     */
    @GET("Seminar/GetSeminarUserProfiles")
     fun getSeminarUserProfiles(@Query("SeminarId") seminarId: Long,
                                @Query("UserIds") userIds: List<Long>): Single<ApiResult<SeminarUserProfileListModel>>

    /**
     * Overload of the profile lookup that adds IpadMAC and returns the other profile model. Kotlin
     * picks this overload when a third argument is passed.
     */
    @GET("Seminar/GetSeminarUserProfile")
     fun getSeminarUserProfile(@Query("SeminarID") seminarId: Long, @Query("UserId") userId: Long,
                               @Query("IpadMAC") ipadMac: String): Observable<ApiResult<SeminarUserProfileModelApi>>

    /**
     * A null trackIds omits SeminarTracksIds, and a list repeats that key once per id. The payload
     * is wrapped twice: ApiResult around ApiResultList.
     */
    @GET("Seminar/GetElectives")
     fun getElectives(@Query("SeminarID") seminarId: Long,
                      @Query("SeminarTracksIds") trackIds: List<Long>? = null): Single<ApiResult<ApiResultList<EventElectiveItemModelApi>>>

    @POST("Seminar/UnregisterElectiveEvent")
     fun unregisterElectiveEvent(@Body parameters: UnRegisterToElectiveEventsParameters): Single<ApiResult<EventElectiveUnRegisterModelApi>>

    /**
     * Marked deprecated, so Kotlin callers get a warning, but it still posts the parameters object
     * as the body to Seminar/RegisterToElectiveEvents.
     */
    @Deprecated(message = "this metor replaced by Seminar/RegisterToElectiveEvents")
    @POST("Seminar/RegisterToElectiveEvents")
     fun registerToElectiveEvents(@Body parameters: RegisterToElectiveEventsParameters): Single<ApiResult<Unit>>

    /**
     * Body-based overload of saveSeminarTeam. The form-based overload below posts to the same
     * SeminarAdmin/EditTeam path, so both reach the same server action.
     */
    @POST("SeminarAdmin/EditTeam")
     fun saveSeminarTeam(@Body parameters: SaveSeminarTeemArgsApiModel): Single<ApiResult<SaveSuccessLongModelApi>>

    /**
     * TeamKind defaults to "Regular". A null teamId leaves TeamID out of the form. The responsible
     * user goes as its id under ResponsibleUser.UserID, the form's name for the JSON body's
     * nested object.
     */
    @FormUrlEncoded
    @POST("SeminarAdmin/EditTeam")
     fun saveSeminarTeam(@Field("TeamID") teamId: Long?,
                         @Field("TeamKind") teamKind: String = "Regular",
                         @Field("SeminarID") seminarId: Long,
                         @Field("Name") name: String,
                         @Field("MOTTO") motto: String,
                         @Field("UserIds") userIds: List<Long>,
                         @Field("ResponsibleUser.UserID") responsibleUserId: Long): Single<ApiResult<SaveSuccessLongModelApi>>

    /**
     * Retrofit ignores annotation order, so FormUrlEncoded still makes TeamID and SeminarID body
     * fields.
     */
    @POST("SeminarAdmin/DeleteTeam")
    @FormUrlEncoded
     fun deleteSeminarTeam(@Field("TeamID") teamId: Long,
                           @Field("SeminarID") seminarId: Long): Single<ApiResult<SaveSuccessLongModelApi>>

    @POST("Seminar/ChangeSeminarTeamOrdinals")
     fun changeSeminarTeamOrdinals(@Body parameters: SeminarTeamChangeOrdinalArgs): Single<ApiResult<Unit>>

    /**
     * The icon is a MultipartBody.Part that carries its own name and headers, so its Part
     * annotation takes no name. TeamID is a named part whose Long value goes through the
     * configured request-body converter.
     */
    @Multipart
    @POST("SeminarAdmin/SetTeamIcon")
     fun saveTeamIcon(@Part teamIcon: MultipartBody.Part, @Part(
        "TeamID") teamId: Long): Single<ApiResult<Unit>>

    /**
     * Both flags are always sent, and they are false unless the caller overrides them.
     */
    @GET("Seminar/GetTeams")
     fun getSeminarTeams(@Query("SeminarID") seminarId: Long,
                         @Query("ExcludeUsers") excludeUsers: Boolean = false, @Query("IncludeWebAdminOnly") includeWebAdminOnly: Boolean = false): Single<ApiResult<List<SeminarTeamResponse>>>

    @GET("Seminar/GetEvent")
     fun getEvent(@Query("EventId") eventId: Long): Single<ApiResult<EventModelApi>>

    @GET("Seminar/GetEventAskedQuestionsForVote")
    fun getEventAskedQuestionsForVote(@Query("EventId") eventId: Long): Single<ApiResult<ApiResultListOfEventInstanceAskedQuestionWithVoteModelApi>>


    /**
     * Keyed by SeminarPresentationID rather than an event id, unlike the neighbouring question
     * calls.
     */
    @GET("Seminar/GetEventAskedQuestionsDashboard")
    fun getEventInstanceAskQuestionDashboard(@Query(
        "SeminarPresentationID") seminarPresentationId: Long): Single<ApiResult<EventInstanceAskQuestionDashboardModelApi>>

    /**
     * Saving and removing votes take the same EventInstanceVoteArgs body and differ only by path,
     * so a caller toggles a vote by choosing which method to call.
     */
    @POST("Seminar/SaveVotesForAskedQuestions")
     fun saveVotesForAskedQuestions(@Body json:EventInstanceVoteArgs): Single<ApiResult<Unit>>



    @POST("Seminar/RemoveVotesForAskedQuestions")
     fun removeVotesForAskedQuestions(@Body json:EventInstanceVoteArgs): Single<ApiResult<Unit>>

    @GET("Seminar/GetEventUsers")
     fun getGetEventUsers(@Query("EventId") eventId: Long): Single<ApiResult<EventUsersModelApi>>

    @POST("Seminar/SubmitEventInstanceQuestion")
     fun submitEventInstanceQuestion(@Body args: SaveEventInstanceAskedQuestionArgs): Single<ApiResult<SaveSuccessModelApi>>

    /**
     * Takes no parameters, so the request is a bare GET that carries no query values.
     */
    @GET("Users/GetRequestedConnections")
     fun requestedConnections(): Single<ApiResult<List<SeminarUserResponseModelApi>>>
}
