/*
 * Rebuilds the domain presentation model from its stored entity, reversing
 * SeminarPresentationModelApiMapper.mapToEntity. The opened and closed dates, kept as epoch
 * milliseconds, become DateTimes in UTC, and a null column stays null. All other fields pass
 * through by position.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.entity.SeminarPresentationEntity
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object SeminarPresentationModelDataMapper {

    fun mapToDomain(entity: SeminarPresentationEntity): SeminarPresentationModel {
        return SeminarPresentationModel(
                entity.seminarPresentationID,
                entity.seminarID,
                entity.name,
                entity.eventID,
                entity.eventName,
                entity.openedDate?.let { DateTime(it, DateTimeZone.UTC) },
                entity.closedDate?.let { DateTime(it, DateTimeZone.UTC) },
                entity.presentationUrl,
                entity.presentationZipUrl,
            entity.supportAskQuestion)
    }

}
