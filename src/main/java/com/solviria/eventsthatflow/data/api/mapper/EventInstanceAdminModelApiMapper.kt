/*
 * Turns an admin event-instance API model into its domain model in one pass. Start and end epoch
 * millis are wrapped as UTC DateTimes, teams and users go through their own mappers in list order,
 * and absent location data stays null instead of being mapped.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.event.EventInstanceAdminModelApi
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.domain.model.event.EventInstanceAdminModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventInstanceAdminModelApiMapper {
    fun mapToDomain(api: EventInstanceAdminModelApi): EventInstanceAdminModel {
        return EventInstanceAdminModel(
            api.eventInstanceID,
            api.name,
            api.description,
            DateTime(api.startDateTime.time, DateTimeZone.UTC),
            DateTime(api.endDateTime.time, DateTimeZone.UTC),
            api.subTitle,
            api.roomID,
            api.seminarLocationID,
            api.isForAll,
            api.hardConflict,
            api.teams.map { TeamShortModelApiMapper.mapToDomain(it) },
            api.users.map { it.toDomain() },
            api.seminarTrackIds,
            api.locationData?.let { LocationApiMapper.mapToDomain(it) },
            api.customRoomName
        )
    }
}
