/*
 * Translates room reservation draft entities into domain draft models, either one at a time or as
 * a list. The single-item map reads each scalar field and wraps every timestamp as a UTC DateTime.
 * It parses status and teleconference type through extension functions. Nested objects (users,
 * attendees, rooms, opportunities, topics, dictionary items and location) go to their own mappers.
 * The list overload calls the single-item map for each element and keeps only non-null results.
 */
package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.LocationDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.RoomWithReservationModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.SeminarOpportunityModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.SeminarTopicModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.parseToRoomReservationUserStatus
import com.solviria.eventsthatflow.data.entity.mapper.parseToTeleconferenceEntityType
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationDraftModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomReservationDraftModelDataMapper {

    /**
     * Builds a fresh mutable list in input order, so an empty input gives an empty list.
     */
    fun map(entities: List<RoomReservationDraftModelEntity>): List<RoomReservationDraftModel> {
        val models: MutableList<RoomReservationDraftModel> = mutableListOf()
        for (entity in entities) {
            map(entity)?.let { models.add(it) }
        }
        return models
    }

    /**
     * Returns null for a null entity. Otherwise each absent collection becomes an empty list,
     * while optional scalar fields stay null.
     */
    fun map(entity: RoomReservationDraftModelEntity?): RoomReservationDraftModel? {
        return if (entity != null) {
            // The draft ID is required. A null value throws NullPointerException before any later
            // field is mapped.
            val roomReservationId = entity.roomReservationDraftId!!
            val appointmentName = entity.appointmentName
            // Joda's DateTime(Object, DateTimeZone) treats the stored value as an absolute instant
            // and shows it in UTC. A missing timestamp stays null.
            val startDate = entity.startDate?.let { DateTime(it, DateTimeZone.UTC) }
            val endDate = entity.endDate?.let { DateTime(it, DateTimeZone.UTC) }
            val seminarVersionId = entity.seminarVersionId
            val seminarTimeZone = entity.seminarTimeZoneId
            val specialInstructions = entity.specialInstructions
            val createdDate = entity.createdDateTime?.let { DateTime(it, DateTimeZone.UTC) }
            val seminarOpportunityOther = entity.seminarOpportunityOther
            val durationInMinutes = entity.durationInMinutes
            // The status is parsed even when the entity's value is absent, so the parser decides
            // how a missing status is handled.
            val status = entity.status.parseToRoomReservationUserStatus()
            val lastInvitationSentDate = entity.lastInvitationSentDate?.let { DateTime(it, DateTimeZone.UTC) }
            // Copies the collection to a list, maps each item and drops items whose mapper returns
            // null. A missing collection becomes an empty list.
            val dictionaryItems = entity.metadataDictionaryItems?.toMutableList()?.mapNotNull {
                MetadataDictionaryItemDataMapper.map(it)
            } ?: emptyList()
            val attendees =
                entity.attendees?.toMutableList()?.mapNotNull { AttendeeDraftUserModelDataMapper.map(it) }
                    ?: emptyList()
            val user = UserDataMapper.map(entity.user)
            val creator = UserDataMapper.map(entity.creator)
            // Opportunities, rooms and topics follow the same rule: null mapper results are
            // dropped and an absent collection becomes empty.
            val seminarOpportunities = entity.seminarOpportunities?.mapNotNull {
                SeminarOpportunityModelDataMapper.map(it)
            } ?: emptyList()
            val rooms = entity.rooms?.mapNotNull { RoomWithReservationModelDataMapper.map(it) } ?: emptyList()

            // Each team entry must carry its item value. Unlike the mapNotNull steps, a null value
            // throws here instead of being skipped.
            val creatorTeamItemValues = entity.creatorTeams?.toList()?.map { it.creatorTeamItemValue!! } ?: emptyList()
            val userTeamItemValues = entity.userTeams?.toList()?.map { it.userTeamItemValue!! } ?: emptyList()

            val customLocation = entity.customLocation

            // The real location is mapped only when present. The custom location string is passed
            // on independently of it.
            val realLocation = entity.realLocation?.let {
                LocationDataMapper.mapRealLocation(it)
            }

            val reservationUrl = entity.reservationUrl
            val seminarTopics = entity.seminarTopics?.toMutableList()?.mapNotNull {
                SeminarTopicModelDataMapper.map(it)
            } ?: emptyList()

            val teleconferenceUrl = entity.teleconferenceUrl
            val teleconferenceDetails = entity.teleconferenceDetails
            // Parsing is skipped when the type is absent, so teleconferenceType stays null and the
            // parser never sees null.
            val teleconferenceEntityType =
                entity.teleconferenceType?.let { it.parseToTeleconferenceEntityType() }

            // Named arguments tie each local to its model property, so the argument order here
            // does not matter.
            RoomReservationDraftModel(
                roomReservationDraftId = roomReservationId,
                appointmentName = appointmentName,
                startDate = startDate,
                endDate = endDate,
                seminarVersionId = seminarVersionId,
                seminarTimeZoneId = seminarTimeZone,
                specialInstructions = specialInstructions,
                createdDateTime = createdDate,
                seminarOpportunityOther = seminarOpportunityOther,
                durationInMinutes = durationInMinutes,
                status = status,
                lastInvitationSentDate = lastInvitationSentDate,
                metadataDictionaryItems = dictionaryItems,
                attendees = attendees,
                user = user,
                creator = creator,
                seminarOpportunities = seminarOpportunities,
                rooms = rooms,
                creatorTeams = creatorTeamItemValues,
                userTeams = userTeamItemValues,
                customLocation = customLocation,
                realLocation = realLocation,
                reservationUrl = reservationUrl,
                seminarTopics = seminarTopics,
                teleconferenceUrl = teleconferenceUrl,
                teleconferenceDetails = teleconferenceDetails,
                teleconferenceType = teleconferenceEntityType
            )
        } else null
    }

}
