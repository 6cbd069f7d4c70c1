/*
 * Combines a seminar and the current user's profile into two role flags for the reservation given
 * at construction.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import io.reactivex.functions.BiFunction

// Pairs "current user owns or booked the reservation" with "current user is a seminar admin".
internal class UserRoleCheck(val reservation: RoomReservationWithEditAllowed) : BiFunction<Seminar, UserProfile, Pair<Boolean, Boolean>> {
    override fun apply(seminar: Seminar, userProfile: UserProfile): Pair<Boolean, Boolean> {
        // True if the user id matches the seminar's roomaBookAdminUserId, the reservation's user
        // or its creator; a null user or creator just fails to match. Example: userId 7, user id
        // 3, creator id 7 gives true.
        val isMeetingCreator = seminar.roomaBookAdminUserId == userProfile.userId
                || userProfile.userId == reservation.user?.id || userProfile.userId == reservation.creator?.id
        val isCurrentUserAdmin = isCurrentUserAdmin(seminar)
        // Order matters: the first element is the creator flag, the second the admin flag.
        return isMeetingCreator to isCurrentUserAdmin
    }
}
