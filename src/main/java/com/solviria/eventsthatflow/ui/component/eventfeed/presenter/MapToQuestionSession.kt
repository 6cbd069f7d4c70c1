/*
 * An RxJava Function that copies an API question session into the domain QuestionSession model,
 * field for field.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.data.api.model.QuestionSessionModelApi
import com.solviria.eventsthatflow.domain.model.QuestionSession
import io.reactivex.functions.Function

internal val MapToQuestionSession = Function<QuestionSessionModelApi, QuestionSession> {
    // Arguments are positional, so their order must match the QuestionSession constructor
    // parameters exactly.
    QuestionSession(
            it.questionSessionId,
            it.attempts,
            it.sessionTimeLeftSeconds,
            it.isSignaturePresent,
            it.assessmentStartingScreen,
            it.assessmentStartingScreenMessage
    )
}
