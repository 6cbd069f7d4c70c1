/*
 * Converts attendee users between the stored entity and the domain model in both directions,
 * translating participation status between text and enum through a pair of private
 * parseParticipationStatus overloads.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.AttendeeUserEntity
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus

object AttendeeUserDataMapper {
    fun map(entity: AttendeeUserEntity?): AttendeeUser? {
        // A null entity gives null, but a non-null entity whose isCustomer is null throws
        // NullPointerException from the assertion below.
        entity ?: return null
        return AttendeeUser(
            entity.status,
            entity.statusId,
            parseParticipationStatus(entity.participationStatus),
            entity.isCustomer!!,
            entity.signaturePath,
            entity.userId,
            entity.firstName,
            entity.lastName,
            entity.email,
            entity.iconPath,
            entity.position,
            entity.company,
            entity.fullName,
            entity.required
        )
    }

    /**
     * Unrecognised or null text maps to null here, unlike the sign-in queue mapper, which falls
     * back to NOT_SET.
     */
    private fun parseParticipationStatus(status: String?): RoomReservationParticipationStatus? {
        return when (status) {
            "Participated" -> RoomReservationParticipationStatus.PARTICIPATED
            "NotSet" -> RoomReservationParticipationStatus.NOT_SET
            "NoShow" -> RoomReservationParticipationStatus.NO_SHOW
            else -> null
        }
    }

    /**
     * Inverse of the overload above, so each of the three values survives a round trip through the
     * entity unchanged.
     */
    private fun parseParticipationStatus(status: RoomReservationParticipationStatus?): String? {
        return when (status) {
            RoomReservationParticipationStatus.PARTICIPATED -> "Participated"
            RoomReservationParticipationStatus.NOT_SET -> "NotSet"
            RoomReservationParticipationStatus.NO_SHOW -> "NoShow"
            else -> null
        }
    }

    /**
     * The caller supplies roomReservationUserId, which the domain model does not carry. The entity
     * constructor takes signaturePath before isCustomer, the reverse of the domain constructor's
     * order.
     */
    fun mapToEntity(attendeeUser: AttendeeUser, roomReservationUserId: Long): AttendeeUserEntity =
            AttendeeUserEntity(
                    attendeeUser.status,
                    attendeeUser.statusId,
                    parseParticipationStatus(attendeeUser.participationStatus),
                    attendeeUser.signaturePath,
                    attendeeUser.isCustomer,
                    attendeeUser.userId,
                    attendeeUser.firstName,
                    attendeeUser.lastName,
                    attendeeUser.email,
                    attendeeUser.iconPath,
                    attendeeUser.position,
                    attendeeUser.company,
                    attendeeUser.fullName,
                    roomReservationUserId,
                    attendeeUser.required
            )
}
