/*
 * Converts confirmed room reservation entities into domain models, one at a time or as a list. The
 * reservation user, the room and both users go to their own mappers, and team entries are reduced
 * to their values.
 */
package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.RoomReservationUserModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.RoomWithReservationModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel

object RoomReservationModelDataMapper {

	/**
	 * Calls the single-item map on each element and keeps the non-null results in input order. An
	 * empty input returns an empty list.
	 */
	fun map(entities: List<RoomReservationModelEntity>): List<RoomReservationModel> {
		val models: MutableList<RoomReservationModel> = mutableListOf()
		for (entity in entities) {
			map(entity)?.let { models.add(it) }
		}
		return models
	}

	fun map(entity: RoomReservationModelEntity?): RoomReservationModel? {
		return if (entity != null) {
			val roomReservationUser = RoomReservationUserModelDataMapper.map(entity.roomReservationUser)
			val roomWithReservation = RoomWithReservationModelDataMapper.map(entity.room)
			val user = UserDataMapper.map(entity.user)
			val creator = UserDataMapper.map(entity.creator)
			// Team entries with a null value are dropped instead of failing, unlike the draft
			// mapper's teams.
			val userTeamItemValues = entity.userTeams.mapNotNull { it.value }.toList()
			val creatorTeamItemValues = entity.creatorTeams.mapNotNull { it.value }.toList()
			RoomReservationModel(roomReservationUser = roomReservationUser,
				room = roomWithReservation,
				user = user,
				creator = creator,
				userTeams = userTeamItemValues,
				creatorTeams = creatorTeamItemValues)
		} else null
	}
}
