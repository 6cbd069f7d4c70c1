/*
 * Converts an API question session into a storage entity, or returns null for null input. It
 * renames questionSessionId to id and isSignaturePresent to signaturePresent, and copies the other
 * fields unchanged.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.QuestionSessionModelApi
import com.solviria.eventsthatflow.data.entity.QuestionSessionEntity

object QuestionSessionApiMapper {

    fun map(api: QuestionSessionModelApi?): QuestionSessionEntity? {
        return api?.let {
            QuestionSessionEntity(
                id = it.questionSessionId,
                attempts = it.attempts,
                sessionTimeLeftSeconds = it.sessionTimeLeftSeconds,
                assessmentStartingScreen = it.assessmentStartingScreen,
                signaturePresent = it.isSignaturePresent,
                assessmentStartingScreenMessage = it.assessmentStartingScreenMessage,
            )
        }
    }

}
