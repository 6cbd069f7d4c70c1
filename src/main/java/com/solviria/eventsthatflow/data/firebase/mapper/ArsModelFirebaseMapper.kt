/*
 * Converts one ArsModelFirebase either to the domain ArsModel or to the ArsModelEntity, mapping
 * each nested question through QuestionModelFirebaseMapper. The domain form keeps the date objects
 * as they are. The entity form stores each date as its millis value and tags every question with
 * this ARS's id.
 */
package com.solviria.eventsthatflow.data.firebase.mapper

import com.solviria.eventsthatflow.data.entity.ArsModelEntity
import com.solviria.eventsthatflow.data.firebase.model.ArsModelFirebase
import com.solviria.eventsthatflow.domain.model.ars.ArsModel

object ArsModelFirebaseMapper {
    /**
     * Questions keep their order, and all other fields, dates included, pass through unchanged.
     */
    fun mapToDomain(model: ArsModelFirebase): ArsModel {
        return ArsModel(
                id = model.id,
                byQuestion = model.byQuestion,
                closedDate = model.closedDate,
                currentQuestionId = model.currentQuestionId,
                eventId = model.eventId,
                lastSentDate = model.lastSentDate,
                name = model.name,
                openedDate = model.openedDate,
                questionSetId = model.questionSetId,
                questions = model.questions.map { QuestionModelFirebaseMapper.mapToDomain(it) },
                seminarArsInstanceId = model.seminarArsInstanceId,
                seminarId = model.seminarId
        )
    }

    fun mapToEntity(model: ArsModelFirebase): ArsModelEntity {
        return with(model) {
            // Each nullable date becomes null or its millis Long, so a null closedDate stays null.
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
            ).apply {
                // model.id!! is evaluated once per question, so an ARS with a null id throws
                // NullPointerException only when it has at least one question; an empty list maps
                // to an empty list without touching the id.
                this.questions = model.questions.map { question ->
                    QuestionModelFirebaseMapper.mapToEntity(question, model.id!!)
                }
            }
        }
    }
}
