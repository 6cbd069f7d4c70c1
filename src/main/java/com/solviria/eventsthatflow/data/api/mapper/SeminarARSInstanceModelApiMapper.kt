/*
 * Converts a SeminarARSInstanceModelApi into either the domain SeminarARSInstance or the storable
 * SeminarARSInstanceEntity, copying ids, name and byQuestion unchanged. Both methods treat the
 * three date strings the same way: an empty string becomes null, and any other value is parsed and
 * its wall-clock fields are relabelled as UTC. The entity keeps only the epoch milliseconds of
 * that relabelled value.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarARSInstanceModelApi
import com.solviria.eventsthatflow.data.entity.SeminarARSInstanceEntity
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object SeminarARSInstanceModelApiMapper {

    /**
     * A non-empty date string that DateTime.parse cannot read throws, failing the whole mapping,
     * and only closedDate may be null. Example: "2020-05-01T10:00+02:00" keeps 10:00 but becomes
     * 10:00 UTC rather than 08:00 UTC.
     */
    fun mapToDomain(api: SeminarARSInstanceModelApi): SeminarARSInstance = SeminarARSInstance(
        api.seminarARSInstanceID,
        api.name,
        api.eventID,
        api.questionSetID,
        api.openedDate.takeIf(String::isNotEmpty)?.let { DateTime.parse(it).withZoneRetainFields(DateTimeZone.UTC) },
        api.lastSentDate.takeIf(String::isNotEmpty)?.let { DateTime.parse(it).withZoneRetainFields(DateTimeZone.UTC) },
        api.seminarID,
        api.closedDate?.takeIf(String::isNotEmpty)?.let { DateTime.parse(it).withZoneRetainFields(DateTimeZone.UTC) },
        api.byQuestion
    )

    /**
     * Because the millis come from the UTC-relabelled value, rebuilding them in UTC in
     * SeminarARSInstanceModelDataMapper.mapToDomain gives the same fields as mapToDomain here.
     */
    fun mapToEntity(api: SeminarARSInstanceModelApi): SeminarARSInstanceEntity = SeminarARSInstanceEntity(
        api.seminarARSInstanceID,
        api.name,
        api.eventID,
        api.questionSetID,
        api.openedDate.takeIf(String::isNotEmpty)?.let { DateTime.parse(it).withZoneRetainFields(DateTimeZone.UTC) }?.millis,
        api.lastSentDate.takeIf(String::isNotEmpty)?.let { DateTime.parse(it).withZoneRetainFields(DateTimeZone.UTC) }?.millis,
        api.seminarID,
        api.closedDate?.takeIf(String::isNotEmpty)?.let { DateTime.parse(it).withZoneRetainFields(DateTimeZone.UTC) }?.millis,
        api.byQuestion
    )
}
