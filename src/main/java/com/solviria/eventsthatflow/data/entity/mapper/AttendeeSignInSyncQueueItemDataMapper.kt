/*
 * Converts queued attendee sign-in entities into domain items, turning the stored status text into
 * a participation status.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.AttendeeSignInSyncQueueItemEntity
import com.solviria.eventsthatflow.domain.model.AttendeeSignInSyncQueueItem
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus

object AttendeeSignInSyncQueueItemDataMapper {
    /**
     * Both ids are asserted non-null, so an entity missing either one throws NullPointerException,
     * and mapList then fails as a whole.
     */
    fun map(entity: AttendeeSignInSyncQueueItemEntity): AttendeeSignInSyncQueueItem =
            AttendeeSignInSyncQueueItem(
                    entity.attendeeUserId!!,
                    entity.roomReservationUserId!!,
                    createParticipationStatusFromString(entity.status)
            )

    fun mapList(entityList: List<AttendeeSignInSyncQueueItemEntity>) =
            entityList.map { map(it) }

    /**
     * Matching is exact and case-sensitive; null or any unrecognised text, such as "noshow", falls
     * back to NOT_SET.
     */
    fun createParticipationStatusFromString(
            stringStatus: String?) =
            when (stringStatus) {
                "Participated" -> RoomReservationParticipationStatus.PARTICIPATED
                "NotSet" -> RoomReservationParticipationStatus.NOT_SET
                "NoShow" -> RoomReservationParticipationStatus.NO_SHOW
                else -> RoomReservationParticipationStatus.NOT_SET
            }
}
