/*
 * Turns a room reservation draft from the API into the database entity and records whether it
 * belongs to the current user. Nested lists go through their own mappers, and team id lists become
 * join rows keyed by the draft id. Date objects become epoch millis, and null lists and dates stay
 * null. Start and end times first pass through the two private helpers, which pick a source
 * depending on whether the seminar is virtual.
 */
package com.solviria.eventsthatflow.data.api.mapper.reservation

import com.solviria.eventsthatflow.data.api.mapper.LocationApiMapper
import com.solviria.eventsthatflow.data.api.mapper.RoomWithReservationModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarOpportunityModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarTopicModelApiMapper
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationDraftModelApi
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftCreatorTeamsEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftUserTeamsEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomReservationDraftModelApiMapper {

    /**
     * isSeminarVirtual only selects the date source for start and end. Opportunities, rooms and
     * topics use mapNotNull, so entries their mapper returns null for are dropped, while metadata
     * items and attendees are mapped one for one.
     */
    fun map(
        api: RoomReservationDraftModelApi,
        forCurrentUser: Boolean,
        isSeminarVirtual: Boolean
    ): RoomReservationDraftModelEntity = RoomReservationDraftModelEntity(
        roomReservationDraftId = api.roomReservationDraftId,
        appointmentName = api.appointmentName,
        startDate = api.getFixedStartDateTime(isSeminarVirtual)?.millis,
        endDate = api.getFixedEndDateTime(isSeminarVirtual)?.millis,
        seminarVersionId = api.seminarVersionId,
        seminarTimeZoneId = api.seminarTimeZoneId,
        specialInstructions = api.specialInstructions,
        createdDateTime = api.createdDateTime?.time,
        seminarOpportunityOther = api.seminarOpportunityOther,
        durationInMinutes = api.durationInMinutes,
        status = api.status,
        lastInvitationSentDate = api.lastInvitationSentDate?.time,
        user = api.user?.toEntity(),
        creator = api.creator?.toEntity(),
        metadataDictionaryItems = api.metadataDictionaryItems?.map(MetadataDictionaryItemModelApiMapper::map),
        attendees = api.attendees?.map(AttendeeDraftUserModelApiMapper::map),
        seminarOpportunities = api.seminarOpportunities?.mapNotNull(SeminarOpportunityModelApiMapper::map),
        rooms = api.rooms?.mapNotNull(RoomWithReservationModelApiMapper::map),
        creatorTeams = api.creatorTeams?.map { creatorTeamId ->
            RoomReservationDraftCreatorTeamsEntity(api.roomReservationDraftId, creatorTeamId)
        },
        userTeams = api.userTeams?.map { userTeamId ->
            RoomReservationDraftUserTeamsEntity(api.roomReservationDraftId, userTeamId)
        },
        forCurrentUser = forCurrentUser,
        customLocation = api.customRoomName,
        realLocation = api.realLocation?.let(LocationApiMapper::map),
        reservationUrl = api.reservationUrl,
        seminarTopics = api.topics?.mapNotNull(SeminarTopicModelApiMapper::map),
        teleconferenceUrl = api.teleconferenceUrl,
        teleconferenceDetails = api.teleconferenceDetails,
        teleconferenceType = api.teleconferenceType
    )

    // Virtual seminars take the UTC date shifted by the device's time zone offset.
    private fun RoomReservationDraftModelApi.getFixedStartDateTime(isSeminarVirtual: Boolean): DateTime? {
        // A null startDate yields null even when startDateUTC is set. Otherwise the date's millis
        // are kept as they are, because wrapping them in the UTC zone does not move the instant.
        return startDate?.let {
            if (isSeminarVirtual && startDateUTC != null) {
                // The offset is read at the instant itself, so daylight saving at that date
                // applies. For example, a device offset of +2h (7,200,000 ms) turns UTC millis
                // 1,000,000,000 into 1,007,200,000.
                DateTime(startDateUTC.time + DateTimeZone.getDefault().getOffset(startDateUTC.time), DateTimeZone.UTC)
            } else {
                DateTime(it.time, DateTimeZone.UTC)
            }
        }
    }

    private fun RoomReservationDraftModelApi.getFixedEndDateTime(isSeminarVirtual: Boolean): DateTime? {
        // Follows the same rule as the start date. Each end is offset at its own instant, so
        // across a daylight saving change the stored span can differ from the UTC span by that
        // shift.
        return endDate?.let {
            if (isSeminarVirtual && endDateUTC != null) {
                DateTime(endDateUTC.time + DateTimeZone.getDefault().getOffset(endDateUTC.time), DateTimeZone.UTC)
            } else {
                DateTime(it.time, DateTimeZone.UTC)
            }
        }
    }
}
