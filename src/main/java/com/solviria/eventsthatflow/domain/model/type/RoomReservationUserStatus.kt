/*
 * Defines reservation user states, each with a status name, a numeric code from 0 to 4 and a
 * display string resource, plus a color for the status text.
 */
package com.solviria.eventsthatflow.domain.model.type

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solviria.eventsthatflow.R

enum class RoomReservationUserStatus(
    val statusName: String,
    val statusValue: Int,
    @StringRes val displayStringValue: Int,
) {
    PENDING(statusName = "Pending", statusValue = 0, displayStringValue = R.string.pending),
    CONFIRMED(statusName = "Confirmed", statusValue = 1, displayStringValue = R.string.confirmed),
    DECLINED(statusName = "Declined", statusValue = 2, displayStringValue = R.string.declined_responses),
    CANCELLED(statusName = "Cancelled", statusValue = 3, displayStringValue = R.string.appointment_status_cancelled),
    /**
     * The constant is named PLANNED but its statusName is "Proposed", so matching by name must
     * compare against statusName rather than the constant name.
     */
    PLANNED(statusName = "Proposed", statusValue = 4, displayStringValue = R.string.proposed);

    /**
     * Represent only status mapping to color.
     */
    @ColorRes
    fun getStatusTextColor() = when (this) {
        CONFIRMED -> R.color.msu_green
        PENDING -> R.color.black_two
        DECLINED -> R.color.harvard_crimson
        CANCELLED -> R.color.warm_grey_three
        PLANNED -> R.color.customers
    }

    @get:ColorRes
    val statusTextColor: Int @JvmName("statusTextColorValue") get() = getStatusTextColor()
}
