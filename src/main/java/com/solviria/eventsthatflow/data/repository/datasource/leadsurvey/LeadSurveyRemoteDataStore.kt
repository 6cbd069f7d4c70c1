/*
 * Wraps the lead survey API calls. Reads unwrap the response payload and return the API models
 * without converting them to domain types. Writes and deletes are reduced to a success flag.
 */
package com.solviria.eventsthatflow.data.repository.datasource.leadsurvey

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.LeadSurveyAnswerModelApi
import com.solviria.eventsthatflow.data.api.model.LeadSurveyListModelApi
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveListAnswerArgs
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveNoteAnswerArgs
import com.solviria.eventsthatflow.data.api.service.LeadSurveyApiService
import io.reactivex.Observable
import io.reactivex.Single

class LeadSurveyRemoteDataStore(private val apiService: LeadSurveyApiService) {

    /**
     * A null returnValue throws inside map, which turns the Single into an error.
     */
    fun getLeadSurveysMetaData(seminarID: Long): Single<LeadSurveyListModelApi> = apiService.getLeadSurveysMetaData(seminarID).map { it.returnValue!! }
    /**
     * Fails with an error if either returnValue or its items list is null, while an empty list
     * passes through unchanged.
     */
    fun getLeadAnswers(leadMasterId: Long): Observable<List<LeadSurveyAnswerModelApi>> = apiService.getLeadAnswers(leadMasterId).map { it.returnValue?.items!! }
    /**
     * Only a result code equal to SUCCESS yields true. A response with any other code emits false
     * rather than an error.
     */
    fun deleteNoteAnswer(getByLongId: GetByLongId): Observable<Boolean> = apiService.deleteNoteAnswer(getByLongId).map { it.resultCode == WebApiResultCode.SUCCESS.value }
    fun saveNoteAnswer(noteAnswerArgs: LeadSurveySaveNoteAnswerArgs): Observable<Boolean> = apiService.saveNoteAnswer(noteAnswerArgs).map { it.resultCode == WebApiResultCode.SUCCESS.value }
    fun saveListAnswer(listAnswerArgs: LeadSurveySaveListAnswerArgs): Observable<Boolean> = apiService.saveListAnswer(listAnswerArgs).map { it.resultCode == WebApiResultCode.SUCCESS.value }
}
