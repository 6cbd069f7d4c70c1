/*
 * Each call builds a new RxJava Function that takes the question session out of a set; a null
 * session throws NullPointerException inside the stream.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.model.QuestionSessionModelApi
import com.solviria.eventsthatflow.data.api.model.QuestionSessionSetModelApi
import io.reactivex.functions.Function

@JvmName("extractQuestionSession")
fun ExtractQuestionSession(): Function<QuestionSessionSetModelApi, QuestionSessionModelApi> {
    return Function {
        it.questionSession!!
    }
}
