/*
 * Fetches one question's statistics within a session and emits the unwrapped result from each API
 * response.
 */
package com.solviria.eventsthatflow.domain.interactor.feed

import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.data.api.service.QuestionApiService

import io.reactivex.Observable

class GetFeedQuestionStatisticUseCase (private val questionApiService: QuestionApiService) {
    data class Params (val questionSessionId: Long, val questionId: Long)

    fun react(params: Params) : Observable<ApiResultListWrapOfQuestionStatisticsModel> {
        /**
         * The question id goes first and the session id second, the reverse of the field order in
         * Params.
         */
        return questionApiService.getQuestionSessionStatistics(params.questionId, params.questionSessionId).map {
            // A null returnValue throws here, ending the stream with an error.
            it.returnValue!!
        }.doOnNext {
            // Reads the first user answer; the value is not used
            it?.statisticsList?.getOrNull(0)?.userAnsewer?.getOrNull(0)?.answerId
        }
    }
}
