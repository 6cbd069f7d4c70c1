/*
 * Implements the lead survey repository by handing every call to a single remote data store, so
 * network behaviour, threading and errors come straight from that store. Only the metadata query
 * adds work: it converts the response to domain list items. Answers stay in their API model form.
 * Saves and deletes pass the store's Boolean streams back unchanged.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.LeadSurveyMetaDataApiMapper
import com.solviria.eventsthatflow.data.api.model.LeadSurveyAnswerModelApi
import com.solviria.eventsthatflow.data.api.request.GetByLongId
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveListAnswerArgs
import com.solviria.eventsthatflow.data.api.request.LeadSurveySaveNoteAnswerArgs
import com.solviria.eventsthatflow.data.repository.datasource.leadsurvey.LeadSurveyRemoteDataStore
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem
import com.solviria.eventsthatflow.domain.repository.LeadSurveyRepository
import io.reactivex.Observable
import io.reactivex.Single

class LeadSurveyDataRepository(private val remoteDataStore: LeadSurveyRemoteDataStore) : LeadSurveyRepository {

    override fun getLeadSurveysMetaData(seminarId: Long): Single<List<LeadSurveyListItem>> {
        // The two map steps run in order: first the leadSurveys list is pulled out of the
        // response, then the mapper converts it. An error from the store skips both steps and
        // reaches the subscriber.
        return remoteDataStore.getLeadSurveysMetaData(seminarId)
                .map { it.leadSurveys }
                .map { LeadSurveyMetaDataApiMapper.mapModelToDomain(it) }
    }

    override fun getLeadAnswers(leadMasterId: Long): Observable<List<LeadSurveyAnswerModelApi>> {
        return remoteDataStore.getLeadAnswers(leadMasterId)
    }

    override fun deleteNoteAnswer(noteAnswerId: Long): Observable<Boolean> {
        return remoteDataStore.deleteNoteAnswer(GetByLongId(noteAnswerId))
    }

    override fun saveNoteAnswer(noteAnswerArgs: LeadSurveySaveNoteAnswerArgs): Observable<Boolean> {
        return remoteDataStore.saveNoteAnswer(noteAnswerArgs)
    }

    override fun saveListAnswer(listAnswerArgs: LeadSurveySaveListAnswerArgs): Observable<Boolean> {
        return remoteDataStore.saveListAnswer(listAnswerArgs)
    }

}
