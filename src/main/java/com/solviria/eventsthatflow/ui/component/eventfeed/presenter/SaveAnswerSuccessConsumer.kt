/*
 * Runs assertSuccess on each API result of saving an answer and keeps nothing. Whatever that check
 * does is this consumer's only effect on the stream.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.assertSuccess
import com.solviria.eventsthatflow.data.api.model.SaveQuestionSessionAnswerResultModelApi

import io.reactivex.functions.Consumer

object SaveAnswerSuccessConsumer : Consumer<ApiResult<SaveQuestionSessionAnswerResultModelApi>> {
    override fun accept(response: ApiResult<SaveQuestionSessionAnswerResultModelApi>) {
        response.assertSuccess()
    }
}
