/*
 * Sends a question about an event to the seminar API and converts the save-success part of the
 * reply into a SaveSuccessEntity.
 */
package com.solviria.eventsthatflow.data.repository.datasource.eventquestion

import com.solviria.eventsthatflow.data.api.mapper.SaveSuccessApiMapper
import com.solviria.eventsthatflow.data.api.request.SaveEventInstanceAskedQuestionArgs
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.entity.SaveSuccessEntity
import io.reactivex.Observable

class EventQuestionRemoteDataStore(private val seminarApiService: SeminarApiService) {

    fun submitQuestion(eventId: Long?, question: String) : Observable<SaveSuccessEntity> {
        val submitQuestionRequest = SaveEventInstanceAskedQuestionArgs(eventId, question)

        // A reply with no returnValue is dropped, so the stream completes without emitting
        // anything. A null saveSuccess or a null mapper result ends the stream with an error
        // instead.
        return seminarApiService.submitEventInstanceQuestion(submitQuestionRequest)
            .filter({ e -> e.returnValue != null})
            .map { it.returnValue!! }
            .map { it.saveSuccess!! }
            .map { SaveSuccessApiMapper.map(it)!! }
            .toObservable()

    }
}
