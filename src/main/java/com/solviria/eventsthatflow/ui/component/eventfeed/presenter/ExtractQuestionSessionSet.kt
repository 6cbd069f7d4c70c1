/*
 * Each call builds a new RxJava Function that unwraps returnValue from an ApiResult; a null
 * returnValue throws NullPointerException within the stream.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.QuestionSessionSetModelApi
import io.reactivex.functions.Function

@JvmName("extractQuestionSessionSet")
fun ExtractQuestionSessionSet(): Function<ApiResult<QuestionSessionSetModelApi>, QuestionSessionSetModelApi> {
    return Function { it.returnValue!! }
}
