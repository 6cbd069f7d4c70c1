/*
 * Holds a room reservation with its related users and rooms, and tells when a draft still needs
 * dates from the customer.
 */
package com.solviria.eventsthatflow.domain.model

import org.joda.time.DateTime

data class RoomReservationWithEditAllowed(
	val type: RoomReservationType,
	val roomReservationUser: RoomReservationUser? = null,
	val room: RoomWithReservation? = null,
	val user: User?,
	val creator: User?,
	val roomsList: List<RoomWithReservation>?,
	val lastInvitationSentDate: DateTime? = null
) {
	fun isAskCustomer(): Boolean {
		if (type != RoomReservationType.DRAFT) return false
		val roomReservationUser = roomReservationUser ?: return false
		// Either missing date is enough; a draft with both dates set returns false.
		return (roomReservationUser.startDate == null || roomReservationUser.endDate == null)
	}
}
