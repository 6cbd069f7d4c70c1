/*
 * Bundles a reservation with its room, user, creator and Long team lists for user and creator.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import com.solviria.eventsthatflow.domain.model.RoomReservationUser
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.User

/**
 * All properties are nullable vars, reassignable after construction.
 */
data class RoomReservationModel(
    var roomReservationUser: RoomReservationUser?,
    var room: RoomWithReservation?,
    var user: User?,
    var creator: User?,
    var userTeams: List<Long>?,
    var creatorTeams: List<Long>?
)
