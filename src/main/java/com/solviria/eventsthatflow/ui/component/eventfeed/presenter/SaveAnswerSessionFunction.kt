/*
 * Maps the API result of saving an answer back to the QuestionSession passed in at construction.
 * The result's contents are ignored, so the chain carries on with the same session once the save
 * emits.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.SaveQuestionSessionAnswerResultModelApi
import com.solviria.eventsthatflow.domain.model.QuestionSession

import io.reactivex.functions.Function

internal class SaveAnswerSessionFunction(private val questionSession: QuestionSession) : Function<ApiResult<SaveQuestionSessionAnswerResultModelApi>, QuestionSession> {
    override fun apply(
        saveAnswerResult: ApiResult<SaveQuestionSessionAnswerResultModelApi>
    ): QuestionSession {
        return questionSession
    }
}
