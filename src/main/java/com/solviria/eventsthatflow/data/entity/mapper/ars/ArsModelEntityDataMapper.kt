/*
 * Converts an ARS record between its stored entity form and its domain model, in both directions.
 * Date fields are stored as nullable epoch milliseconds and become Joda DateTime values in UTC,
 * and back again. Each nested question is converted through QuestionModelEntityDataMapper, which
 * needs the parent ARS id when going to the entity form.
 */
package com.solviria.eventsthatflow.data.entity.mapper.ars

import com.solviria.eventsthatflow.data.entity.ArsModelEntity
import com.solviria.eventsthatflow.domain.model.ars.ArsModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object ArsModelEntityDataMapper {

    /**
     * A null byQuestion becomes false. Each stored Long date is read as milliseconds since the
     * epoch, so 0L becomes 1970-01-01T00:00Z.
     */
    fun mapToDomain(model: ArsModelEntity) =
        with(model) {
            ArsModel(
                id = id,
                byQuestion = byQuestion ?: false,
                closedDate = closedDate?.let { DateTime(it, DateTimeZone.UTC) },
                currentQuestionId = currentQuestionId,
                eventId = eventId,
                lastSentDate = lastSentDate?.let { DateTime(it, DateTimeZone.UTC) },
                name = name,
                openedDate = openedDate?.let { DateTime(it, DateTimeZone.UTC) },
                questionSetId = questionSetId,
                questions = questions.map { QuestionModelEntityDataMapper.mapToDomain(it) },
                seminarArsInstanceId = seminarArsInstanceId,
                seminarId = seminarId
            )
        }

    /**
     * Questions are set after construction and are stamped with the parent id. The !! runs once
     * per question, so a null id throws only when the list holds at least one question.
     */
    fun mapToEntity(model: ArsModel) =
        with(model) {
            ArsModelEntity(
                id = id,
                byQuestion = byQuestion,
                closedDate = closedDate?.millis,
                currentQuestionId = currentQuestionId,
                eventId = eventId,
                lastSentDate = lastSentDate?.millis,
                name = name,
                openedDate = openedDate?.millis,
                questionSetId = questionSetId,
                seminarArsInstanceId = seminarArsInstanceId,
                seminarId = seminarId
            ).apply { questions = model.questions.map { QuestionModelEntityDataMapper.mapToEntity(it, model.id!!) } }
        }
}
