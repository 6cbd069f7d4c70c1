/*
 * Declares the Retrofit endpoints under the IpadData path: token lookup by link, registered URLs,
 * languages, upgrade checks, business leads, device registration, disclaimers, file settings,
 * personal teleconferences and user action logs. Retrofit builds the implementation at runtime,
 * and each method becomes one HTTP call relative to the Retrofit instance's base URL. Every
 * payload comes wrapped in ApiResult. Each returned Single or Observable is cold, so no request is
 * sent until it is subscribed, and each new subscription sends a new request.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.SaveContentDisclaimerAcceptedArgs
import com.solviria.eventsthatflow.data.api.model.FileSettingsModel
import com.solviria.eventsthatflow.data.api.model.LanguageModelApi
import com.solviria.eventsthatflow.data.api.model.LeadListModelApi
import com.solviria.eventsthatflow.data.api.model.LegalDisclaimerModelApi
import com.solviria.eventsthatflow.data.api.model.RegisteredUrlModelApi
import com.solviria.eventsthatflow.data.api.model.TeleconferencePersonalModelApi
import com.solviria.eventsthatflow.data.api.model.UpgradeNotificationModelApi
import com.solviria.eventsthatflow.data.api.model.login.RegisterDeviceResultModel
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceArgs
import com.solviria.eventsthatflow.data.api.request.RegisterDeviceLogonArgs
import com.solviria.eventsthatflow.data.api.request.SaveDisclaimerAcceptedArgs
import com.solviria.eventsthatflow.data.api.request.StartPersonalTeleconferenceArgs
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import com.solviria.eventsthatflow.data.api.response.TokenWithLoginRetrieveModel

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IpadDataApiService {

    /**
     * Unlike most methods here, this returns an Observable. With Retrofit's RxJava adapter it
     * still emits one ApiResult per request and then completes, or it signals an error instead.
     */
    @GET("IpadData/RetrieveTokenByLink")
    fun retrieveTokenByLink(@Query("LinkID") linkId: String): Observable<ApiResult<TokenWithLoginRetrieveModel>>

    /**
     * All three IDs are nullable, and Retrofit leaves out a query parameter whose value is null.
     * For example, passing only eventId = 5 requests GetRegisteredUrl?EventID=5, with no
     * RegisteredUrlID or ActivityID keys.
     */
    @GET("IpadData/GetRegisteredUrl")
    fun getRegisteredUrl(
        @Query("RegisteredUrlID") urlId: Long?,
        @Query("EventID") eventId: Long?,
        @Query("ActivityID") activityId: Long?
    ): Observable<ApiResult<RegisteredUrlModelApi>>

    /**
     * The seminar ID is non-null, so the SeminarId key is present in every request.
     */
    @GET("IpadData/GetLanguages")
    fun getLanguages(
        @Query("SeminarId") seminarId: Long
    ): Single<ApiResult<List<LanguageModelApi>>>

    /**
     * The log object becomes the request body through the Retrofit converter. The Unit payload
     * means callers learn only success or failure from the ApiResult wrapper.
     */
    @POST("IpadData/SaveApplicationUserActionLog")
    fun saveApplicationUserActionLog(
        @Body json: UserActionLogBuilderGenericParametersApi
    ): Single<ApiResult<Unit>>

    /**
     * Retrofit URL-encodes the version text before adding it as the Version query value.
     */
    @GET("IpadData/CheckUpgradeInfo")
    fun checkUpgradeInfo(@Query("Version") version: String): Single<ApiResult<UpgradeNotificationModelApi>>

    /**
     * Both values are required. The Int is sent as its decimal text, for example GetForType=2.
     */
    @GET("IpadData/GetExpirientBusinessLeads")
    fun getExpirientBusinessLeads(
        @Query("SeminarID") seminarId: Long,
        @Query("GetForType") getForType: Int
    ): Single<ApiResult<LeadListModelApi>>

    /**
     * A second registerDevice overload below posts to RegisterDeviceV2. Kotlin picks between them
     * by argument types, so a single RegisterDeviceLogonArgs argument selects this one.
     */
    @POST("IpadData/RegisterDevice")
    fun registerDevice(@Body args: RegisterDeviceLogonArgs): Single<ApiResult<RegisterDeviceResultModel>>

    @POST("IpadData/SaveContentDisclaimerAccepted")
    fun saveContentDisclaimerAccepted(
        @Body json: SaveContentDisclaimerAcceptedArgs
    ): Single<ApiResult<Unit>>

    @POST("IpadData/SaveDisclaimerAccepted")
    fun saveDisclaimerAccepted(
        @Body json: SaveDisclaimerAcceptedArgs
    ): Single<ApiResult<Unit>>

    @GET("IpadData/GetCompanyLegalDisclaimer")
    fun getCompanyLegalDisclaimer(): Single<ApiResult<LegalDisclaimerModelApi>>

    @GET("IpadData/GetFileSettings")
    fun getFileSettings(): Single<ApiResult<FileSettingsModel>>

    @POST("IpadData/StartPersonalTeleconference")
    fun startPersonalTeleconference(
        @Body args: StartPersonalTeleconferenceArgs
    ): Single<ApiResult<TeleconferencePersonalModelApi>>

    /**
     * The credentials string goes into the Authorization header exactly as given, so any scheme
     * prefix must already be part of it. The result type is the same as in the overload above.
     */
    @POST("IpadData/RegisterDeviceV2")
    fun registerDevice(
        @Header("Authorization") credentials: String,
        @Body body: RegisterDeviceArgs
    ): Single<ApiResult<RegisterDeviceResultModel>>
}
