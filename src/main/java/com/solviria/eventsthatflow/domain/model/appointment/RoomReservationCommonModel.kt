/*
 * Groups a room reservation, its room, user and creator, each possibly null, with the team id
 * lists of the user and creator.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import com.solviria.eventsthatflow.domain.model.RoomReservationUser
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.User

/**
 * The class is open so other models can extend it; the team lists can never be null but may be
 * empty.
 */
open class RoomReservationCommonModel(
    var roomReservationUser : RoomReservationUser?,
    var room : RoomWithReservation?,
    var user : User?,
    var creator : User?,
    var userTeams : MutableList<Long>,
    var creatorTeams : MutableList<Long>
)
