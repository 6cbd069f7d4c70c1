/*
 * An RxJava Consumer that calls assertSuccess on each ApiResult holding a question session set,
 * and passes nothing further downstream.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.assertSuccess
import com.solviria.eventsthatflow.data.api.model.QuestionSessionSetModelApi
import io.reactivex.functions.Consumer

internal val AssertQuestionSessionSuccess = Consumer<ApiResult<QuestionSessionSetModelApi>> {
    it.assertSuccess()
}
