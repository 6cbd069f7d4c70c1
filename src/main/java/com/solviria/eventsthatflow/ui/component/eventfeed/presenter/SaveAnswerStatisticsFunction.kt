/*
 * Pairs each statistics response with the QuestionSession given at construction. A later step in
 * the RxJava chain then gets the session and its statistics together as one emitted value.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.model.ApiResultListWrapOfQuestionStatisticsModel
import com.solviria.eventsthatflow.domain.model.QuestionSession

import io.reactivex.functions.Function

internal class SaveAnswerStatisticsFunction(private val questionSession: QuestionSession) : Function<ApiResultListWrapOfQuestionStatisticsModel, Pair<QuestionSession, ApiResultListWrapOfQuestionStatisticsModel>> {
    override fun apply(statistics: ApiResultListWrapOfQuestionStatisticsModel): Pair<QuestionSession, ApiResultListWrapOfQuestionStatisticsModel> {
        // The session is first and the response second, which is the order downstream code must
        // unpack.
        return Pair(questionSession, statistics)
    }
}
