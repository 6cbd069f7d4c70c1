/*
 * Fetches the optional ARS metadata of a question set by ARS instance id and seminar id, and
 * converts the repository result into an Observable for the UseCase base.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.pushtorefresh.storio3.Optional
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.ars.QuestionSetMetaModel
import com.solviria.eventsthatflow.domain.repository.ars.ArsRepository

import io.reactivex.Observable

class GetQuestionSetArsMetadataByIdUseCase(executor: AppExecutors,
                                           private val arsRepository: ArsRepository)
    : UseCase<Optional<QuestionSetMetaModel>, GetQuestionSetArsMetadataByIdUseCase.Params>(executor) {
    override fun buildUseCaseObservable(params: Params): Observable<Optional<QuestionSetMetaModel>> {
        // Destructuring follows the Params order (arsInstanceId, then seminarId), but the
        // repository takes seminarId first; because the types differ (String and Long), swapping
        // them would not compile.
        val (arsInstanceId, seminarId) = params
        return arsRepository.getArsMetadataById(seminarId, arsInstanceId).toObservable()
    }

    data class Params(val arsInstanceId: String, val seminarId: Long)
}
