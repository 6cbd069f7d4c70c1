/*
 * Converts a seminar presentation from the API into either a database entity or a domain model,
 * copying the fields by position. The opened and closed dates arrive as strings, and each present
 * value is parsed by Joda and moved to UTC. The entity stores that value as epoch milliseconds,
 * while the domain model keeps the DateTime, and a missing date stays null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarPresentationModelApi
import com.solviria.eventsthatflow.data.entity.SeminarPresentationEntity
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object SeminarPresentationModelApiMapper {

    /**
     * withZone changes only the zone, not the instant, so the stored millis are the same instant
     * that was parsed. SeminarPresentationModelDataMapper relies on this when it rebuilds the date
     * in UTC.
     */
    fun mapToEntity(api: SeminarPresentationModelApi): SeminarPresentationEntity {
        return SeminarPresentationEntity(
                api.seminarPresentationID,
                api.seminarID,
                api.name,
                api.eventID,
                api.eventName,
                api.openedDate?.let { DateTime.parse(it).withZone(DateTimeZone.UTC) }?.millis,
                api.closedDate?.let { DateTime.parse(it).withZone(DateTimeZone.UTC) }?.millis,
                api.presentationUrl,
                api.presentationZipUrl,
                api.supportAskQuestion)
    }

    fun mapToDomain(api: SeminarPresentationModelApi): SeminarPresentationModel {
        return SeminarPresentationModel(
                api.seminarPresentationID,
                api.seminarID,
                api.name,
                api.eventID,
                api.eventName,
                api.openedDate?.let { DateTime.parse(it).withZone(DateTimeZone.UTC) },
                api.closedDate?.let { DateTime.parse(it).withZone(DateTimeZone.UTC) },
                api.presentationUrl,
                api.presentationZipUrl,
                api.supportAskQuestion)
    }
}
