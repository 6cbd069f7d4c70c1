/*
 * Moves ARS instance data between the stored SeminarARSInstanceEntity and the domain layer. Epoch
 * milliseconds become UTC DateTimes on the way in and become milliseconds again on the way out,
 * with null dates kept null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntity
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.ars.ArsModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object SeminarARSInstanceModelDataMapper {
    /**
     * Throws NullPointerException if the entity lacks seminarARSInstanceID or eventID, and a
     * missing name becomes an empty string.
     */
    fun mapToDomain(entity: SeminarARSInstanceEntity): SeminarARSInstance = SeminarARSInstance(
        entity.seminarARSInstanceID!!,
        entity.name ?: "",
        entity.eventID!!,
        entity.questionSetID,
        entity.openedDate?.let { DateTime(it, DateTimeZone.UTC) },
        entity.lastSentDate?.let { DateTime(it, DateTimeZone.UTC) },
        entity.seminarID,
        entity.closedDate?.let { DateTime(it, DateTimeZone.UTC) },
        entity.byQuestion
    )

    /**
     * Takes an ArsModel rather than a SeminarARSInstance, so the two directions here work with
     * different domain types.
     */
    fun mapToEntity(model: ArsModel): SeminarARSInstanceEntity = SeminarARSInstanceEntity(
        model.seminarArsInstanceId,
        model.name,
        model.eventId,
        model.questionSetId,
        model.openedDate?.millis,
        model.lastSentDate?.millis,
        model.seminarId,
        model.closedDate?.millis,
        model.byQuestion
    )
}
