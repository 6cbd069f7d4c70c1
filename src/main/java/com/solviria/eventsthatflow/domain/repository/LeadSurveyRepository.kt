/*
 * Domain contract for lead surveys within a seminar: loading their metadata, saving list and note
 * answers, reading a lead's answers and deleting note answers. Saves and deletes report their
 * outcome as Observable<Boolean>, while the metadata load is one-shot.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.api.model.LeadSurveyAnswerModelApi
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveListAnswerArgs
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveNoteAnswerArgs
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem

import io.reactivex.Observable
import io.reactivex.Single

interface LeadSurveyRepository {

    /**
     * A Single, so it emits exactly one list or one error.
     */
    fun getLeadSurveysMetaData(seminarId: Long): Single<List<LeadSurveyListItem>>

    fun saveListAnswer(listAnswerArgs: LeadSurveySaveListAnswerArgs): Observable<Boolean>

    fun saveNoteAnswer(noteAnswerArgs: LeadSurveySaveNoteAnswerArgs): Observable<Boolean>

    fun getLeadAnswers(leadMasterId: Long): Observable<List<LeadSurveyAnswerModelApi>>

    fun deleteNoteAnswer(noteAnswerId: Long): Observable<Boolean>
}
