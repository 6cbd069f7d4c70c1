/*
 * Converts a stored question session into the domain QuestionSession, field by field, in
 * constructor order.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.QuestionSessionEntity
import com.solviria.eventsthatflow.domain.model.QuestionSession

object QuestionSessionDataMapper {

    /**
     * A null entity yields null; otherwise every field is passed through unchanged.
     */
    fun map(entity: QuestionSessionEntity?): QuestionSession? = entity?.run {
        QuestionSession(
            id,
            attempts,
            sessionTimeLeftSeconds,
            signaturePresent,
            assessmentStartingScreen,
            assessmentStartingScreenMessage
        )
    }
}
