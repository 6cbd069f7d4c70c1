/*
 * Copies one ARS question field by field between the entity and domain forms; only the entity form
 * carries the owning ARS id.
 */
package com.solviria.eventsthatflow.data.entity.mapper.ars

import com.solviria.eventsthatflow.data.entity.QuestionModelEntity
import com.solviria.eventsthatflow.domain.model.ars.QuestionModel

object QuestionModelEntityDataMapper {

    fun mapToDomain(model: QuestionModelEntity) =
        with(model) {
            QuestionModel(
                id = id,
                lockResponses = lockResponses,
                questionId = questionId
            )
        }

    /**
     * arsId comes from the caller; ArsModelEntityDataMapper passes the parent ARS id.
     */
    fun mapToEntity(model: QuestionModel, arsId: String) =
        QuestionModelEntity(
            id = model.id,
            arsId = arsId,
            lockResponses = model.lockResponses,
            questionId = model.questionId
        )
}
