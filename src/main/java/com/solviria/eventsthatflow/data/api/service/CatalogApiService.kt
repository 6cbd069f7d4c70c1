/*
 * Describes the catalog HTTP endpoints as a Retrofit interface. Most calls are GET reads keyed by
 * a seminar, program, activity or menu wheel id sent as a query parameter, and one multipart POST
 * certifies an activity. Every call returns an RxJava stream of an ApiResult-wrapped payload: the
 * metadata dictionary read is an Observable and every other call is a Single. The certification
 * calls work at different levels: requirements are read per seminar, a user's status is read per
 * activity, and the signature is sent per activity.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.ActivityAdditionalInfoModelApi
import com.solviria.eventsthatflow.data.api.model.ActivityItemModel
import com.solviria.eventsthatflow.data.api.model.CatalogConfigModelApi
import com.solviria.eventsthatflow.data.api.model.CatalogItemsCustomModelApi
import com.solviria.eventsthatflow.data.api.model.CertifyCompletionModelApi
import com.solviria.eventsthatflow.data.api.model.CertifyCompletionStatusModelApi
import com.solviria.eventsthatflow.data.api.model.MentionModelApi
import com.solviria.eventsthatflow.data.api.model.MetadataDictionariesModelApi
import com.solviria.eventsthatflow.data.api.model.SpecificProgramsModelApi
import com.solviria.eventsthatflow.data.api.model.TagCloudModel
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CatalogApiService {

    /**
     * The static header asks for a response no older than 3600 seconds (one hour), so a configured
     * HTTP cache may answer repeat requests instead of the network.
     */
    @GET("Catalog/GetMetadataDictionaries")
    @Headers("Cache-Control: max-age=3600")
    fun getMetadataDictionaries(
        @Query("ExcludeStaticDictionaries") excludeStaticDictionaries: Boolean
    ): Observable<ApiResult<MetadataDictionariesModelApi>>

    @GET("Catalog/GetCatalogConfig")
    fun getCatalogConfig(
        @Query("SeminarID") seminarId: Long,
        @Query("IncludeProgramActivities") includeProgramActivities: Boolean
    ): Single<ApiResult<CatalogConfigModelApi>>

    @GET("Catalog/GetProgramItems")
    fun getProgramItems(@Query("Id") programID: Long): Single<ApiResult<CatalogItemsCustomModelApi>>

    @GET("Catalog/GetSpecificPrograms")
    fun getSpecificCatalogPrograms(@Query("MenuWheelID") menuWheelID: Int): Single<ApiResult<SpecificProgramsModelApi>>

    @GET("Catalog/GetActivityTagCloud")
    fun getActivityTagCloud(@Query("Id") activityId: Long): Single<ApiResult<List<TagCloudModel>>>

    @GET("Catalog/GetActivityAdditionalInfo")
    fun getActivityAdditionalInfo(@Query("Id") id: Long): Single<ApiResult<ActivityAdditionalInfoModelApi>>

    @GET("Catalog/GetActivities")
    fun getActivities(@Query("SeminarID") seminarId: Long): Single<ApiResult<List<ActivityItemModel>>>

    @GET("Catalog/GetActivityCertifyCompletion")
    fun getActivityCertifyCompletion(@Query("SeminarID") seminarId: Long): Single<ApiResult<CertifyCompletionModelApi>>

    @GET("Catalog/GetActivityUserCertifyStatus")
    fun getActivityUserCertifyStatus(@Query("ActivityID") activityId: Long): Single<ApiResult<CertifyCompletionStatusModelApi>>

    /**
     * Sends a multipart form. ActivityID becomes a part converted by the configured converter, and
     * signatureFile is added as a ready-built part; when signatureFile is null, Retrofit leaves
     * that part out.
     */
    @Multipart
    @POST("Catalog/SetActivityCertify")
    fun setActivityCertify(
        @Part("ActivityID") activityId: Long,
        @Part signatureFile: MultipartBody.Part?
    ): Single<ApiResult<Unit>>

    /**
     * SeminarID and ConversationKey are optional, and a null value drops that query parameter,
     * while Query and Top are always sent.
     */
    @GET("Catalog/GetMentions")
    fun getMentions(
        @Query("Query") query: String,
        @Query("Top") top: Int,
        @Query("SeminarID") seminarId: Long?,
        @Query("ConversationKey") conversationKey: String?
    ): Single<ApiResult<MentionModelApi>>
}
