/*
 * Maps one ARS question from its Firebase form either to the stored QuestionModelEntity, tagged
 * with the owning ARS id that the caller passes in, or to the domain QuestionModel, which carries
 * no ARS id.
 */
package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.entity.QuestionModelEntity
import com.solviria.eventsthatflow.data.firebase.model.QuestionModelFirebase
import com.solviria.eventsthatflow.domain.model.ars.QuestionModel

object QuestionModelFirebaseMapper {
    fun mapToEntity(model: QuestionModelFirebase, arsId: String): QuestionModelEntity {
        return with(model) {
            QuestionModelEntity(
                id = id,
                arsId = arsId,
                lockResponses = lockResponses,
                questionId = questionId
            )
        }
    }

    fun mapToDomain(model: QuestionModelFirebase): QuestionModel {
        return QuestionModel(
                id = model.id,
                lockResponses = model.lockResponses,
                questionId = model.questionId
        )
    }
}
