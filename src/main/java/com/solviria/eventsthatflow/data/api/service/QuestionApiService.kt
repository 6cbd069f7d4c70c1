/*
 * Declares the Retrofit endpoints for question sessions: reading answer statistics, getting or
 * creating a session for a question set, saving one answer and submitting the session's questions.
 * A caller would typically obtain the session through getOrCreateQuestionSetSession before saving
 * or submitting answers, but no order is enforced here.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.data.api.model.QuestionSessionSetModelApi
import com.solviria.eventsthatflow.data.api.model.SaveQuestionSessionAnswerResultModelApi
import com.solviria.eventsthatflow.data.api.request.GetOrCreateQuestionSetSessionArgs
import com.solviria.eventsthatflow.data.api.request.SaveQuestionSessionAnswerArgs
import com.solviria.eventsthatflow.data.api.request.SubmitQuestionSessionQuestionsArgs

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuestionApiService {

    /**
     * The question ID is nullable and is left out of the query when null, so only
     * QuestionSessionID is sent in that case. The result is an Observable that emits once per
     * request.
     */
    @GET("Question/GetQuestionSessionStatistics")
    fun getQuestionSessionStatistics(
        @Query("QuestionID") questionId: Long?,
        @Query("QuestionSessionID") questionSessionId: Long
    ): Observable<ApiResult<ApiResultListWrapOfQuestionStatisticsModel>>

    /**
     * The method uses POST with a body, even though it can return an existing session.
     */
    @POST("Question/GetOrCreateQuestionSetSession")
    fun getOrCreateQuestionSetSession(@Body args: GetOrCreateQuestionSetSessionArgs): Single<ApiResult<QuestionSessionSetModelApi>>

    /**
     * The result model is returned inside ApiResult, unlike the Unit-only submit call.
     */
    @POST("Question/SaveQuestionSessionAnswer")
    fun saveQuestionSessionAnswer(
        @Body args: SaveQuestionSessionAnswerArgs
    ) : Single<ApiResult<SaveQuestionSessionAnswerResultModelApi>>

    @POST("Question/SubmitQuestionSessionQuestions")
    fun submitQuestionSessionQuestions(@Body json: SubmitQuestionSessionQuestionsArgs): Single<ApiResult<Unit>>
}
