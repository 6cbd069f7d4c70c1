/*
 * Defines attendee response states, each with a string name and a numeric code from 0 to 4, and
 * maps each state to a color resource for display.
 */
package com.solviria.eventsthatflow.domain.model.type

import androidx.annotation.ColorRes
import com.solviria.eventsthatflow.R

enum class RoomReservationAttendeeStatus(val itemName: String, val itemValue: Int) {
    PENDING(itemName = "Pending", itemValue = 0),
    DECLINED(itemName = "Declined", itemValue = 1),
    MAYBE(itemName = "Maybe", itemValue = 2),
    ACCEPTED(itemName = "Accepted", itemValue = 3),
    ATTENDED(itemName = "Attended", itemValue = 4);

    /**
     * PENDING, MAYBE and ATTENDED share one color, so the color alone can't tell them apart.
     */
    @ColorRes
    fun colorRes(): Int = when (this) {
        PENDING,
        MAYBE,
        ATTENDED -> R.color.black_two
        ACCEPTED -> R.color.pine_two
        DECLINED -> R.color.harvard_crimson
    }

}
