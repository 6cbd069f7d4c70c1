/*
 * Sends a question about one event to the remote store and turns each reply into a domain
 * SaveSuccess.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.SaveSuccessDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.eventquestion.EventQuestionRemoteDataStore
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.repository.EventQuestionRepository

import io.reactivex.Observable

/**
 * Event Question repository implementation
 */
class EventQuestionDataRepository(
    private val mRemoteDataStore: EventQuestionRemoteDataStore
) : EventQuestionRepository {

    override fun submitInstanceQuestion(
        eventId: Long,
        question: String
    ): Observable<SaveSuccess> {
        // The !! means a null from SaveSuccessDataMapper is not passed on. It throws inside map,
        // and the Observable ends with that error.
        return mRemoteDataStore.submitQuestion(eventId, question)
            .map { SaveSuccessDataMapper.map(it)!! }
    }

}
