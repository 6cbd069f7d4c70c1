/*
 * Converts a full room reservation from the API into either a domain model or a storage entity.
 * Both paths hand the reservation user and the room to their own mappers, and pass
 * isSeminarVirtual on to the reservation-user mapper. User and creator are converted only when
 * present.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RoomReservationModelApi
import com.solviria.eventsthatflow.data.entity.RoomReservationCreatorTeamEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserTeamEntity
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.data.mapper.users.toEntity
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel

object RoomReservationModelApiMapper {

    fun map(api: RoomReservationModelApi?, isSeminarVirtual: Boolean): RoomReservationModel? {
        api?.let {
            return RoomReservationModel(
                    RoomReservationUserModelApiMapper.mapToDomain(api.roomReservationUser, isSeminarVirtual),
                    RoomWithReservationModelApiMapper.mapToDomain(api.room),
                    api.user?.toDomain(),
                    api.creator?.toDomain(),
                    api.userTeams,
                    api.creatorTeams
            )
        }
        // Reached only when api is null, because the let block returns from the function
        // otherwise.
        return null
    }

    fun mapToEntity(api: RoomReservationModelApi,
                    forCurrentUser: Boolean,
                    isSeminarVirtual: Boolean
    ): RoomReservationModelEntity {

        val roomReservationUserFromApi = RoomReservationUserModelApiMapper.mapToEntity(
            api.roomReservationUser,
            isSeminarVirtual
        )

        val roomFromApi = RoomWithReservationModelApiMapper.map(api.room)

        // Team lists are wrapped in link entities keyed by the reservation user's id, so without a
        // reservation user those rows carry a null id; a null team list becomes an empty list.
        return RoomReservationModelEntity(
                roomReservationUserFromApi,
                roomFromApi,
                api.user?.toEntity(),
                api.creator?.toEntity(),
                api.userTeams?.map { RoomReservationUserTeamEntity(api.roomReservationUser?.roomReservationUserId, it) } ?: listOf(),
                api.creatorTeams?.map { RoomReservationCreatorTeamEntity(api.roomReservationUser?.roomReservationUserId, it) } ?: listOf(),
                forCurrentUser = forCurrentUser
        )
    }
}
