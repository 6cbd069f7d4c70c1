/*
 * Declares the Retrofit endpoints under the LeadSurvey path. They cover loading survey metadata
 * for a seminar, resolving a scanned barcode to a user, processing a scan, and saving, reading or
 * deleting a lead's survey answers. Save and delete calls send their argument objects as request
 * bodies, and reads pass IDs as query parameters. The methods mix Observable and Single return
 * types, so callers must subscribe with the matching RxJava type.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfLeadSurveyAnswerModelApi
import com.solviria.eventsthatflow.data.api.model.LeadSurveyListModelApi
import com.solviria.eventsthatflow.data.api.model.LeadSurveyUserAnswersListModelApi
import com.solviria.eventsthatflow.data.api.model.ProcessScanModelApi
import com.solviria.eventsthatflow.data.api.model.UserApi
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveListAnswerArgs
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveNoteAnswerArgs
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveSingleAnswerArgs
import com.solviria.eventsthatflow.data.api.request.ProcessScanArgsApi

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LeadSurveyApiService {

    @GET("LeadSurvey/GetLeadSurveysMetaData")
    fun getLeadSurveysMetaData(@Query("SeminarID") seminarID: Long): Single<ApiResult<LeadSurveyListModelApi>>

    /**
     * The payload type is nullable, so a successful ApiResult can still carry no user. The barcode
     * text is URL-encoded into the Barcode query value.
     */
    @GET("LeadSurvey/GetUserByBarcode")
    fun getUserByBarcode(@Query("SeminarId") seminarId: Long, @Query("Barcode") barcodeText: String): Single<ApiResult<UserApi?>>

    @POST("LeadSurvey/ProcessScan")
    fun processScan(@Body json: ProcessScanArgsApi): Single<ApiResult<ProcessScanModelApi>>

    /**
     * This returns an Observable with a Unit payload. It emits a single result per request, the
     * same as the Single-based saves.
     */
    @POST("LeadSurvey/SaveNoteAnswer")
    fun saveNoteAnswer(@Body json: LeadSurveySaveNoteAnswerArgs): Observable<ApiResult<Unit>>

    @POST("LeadSurvey/SaveListAnswer")
    fun saveListAnswer(@Body json: LeadSurveySaveListAnswerArgs): Observable<ApiResult<Unit>>

    /**
     * Unlike the note and list saves, this returns the server's Long value inside the ApiResult.
     */
    @POST("LeadSurvey/SaveLeadSurveySingleAnswer")
    fun saveLeadSurveySingleAnswer(@Body json: LeadSurveySaveSingleAnswerArgs): Single<ApiResult<Long>>

    /**
     * The response is a list wrapper model nested inside ApiResult, so callers unwrap two levels
     * to reach the answers.
     */
    @GET("LeadSurvey/GetLeadAnswers")
    fun getLeadAnswers(
        @Query("LeadMasterID") leadMasterId: Long
    ): Observable<ApiResult<ApiResultListWrapOfLeadSurveyAnswerModelApi>>

    /**
     * Both IDs are required and are sent as separate query parameters.
     */
    @GET("LeadSurvey/GetExperientBusinessLeadSurveyAnswers")
    fun getExperientBusinessLeadSurveyAnswers(
        @Query("ExperientBusinessLeadID") experientBusinessLeadID: Long,
        @Query("LeadSurveyID") leadSurveyID: Long
    ): Single<ApiResult<LeadSurveyUserAnswersListModelApi>>

    /**
     * The note to delete is identified by the ID carried in a GetByLongId body, not by a query
     * parameter.
     */
    @POST("LeadSurvey/DeleteNoteAnswer")
    fun deleteNoteAnswer(@Body json: GetByLongId): Observable<ApiResult<Unit>>
}
