/*
 * Defines participation outcomes, each with a status name and a numeric code from 0 to 2, and maps
 * each outcome to a color resource and a display string resource.
 */
package com.solviria.eventsthatflow.domain.model.type

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solviria.eventsthatflow.R

enum class RoomReservationParticipationStatus(val statusName: String, val statusValue: Int) {
    NOT_SET(statusName = "NotSet", statusValue = 0),
    PARTICIPATED(statusName = "Participated", statusValue = 1),
    NO_SHOW(statusName = "NoShow", statusValue = 2);


    /**
     * The when has no else, so a new constant won't compile until it gets a color here.
     */
    @ColorRes
    fun colorRes(): Int = when (this) {
        NOT_SET -> R.color.black_two
        PARTICIPATED -> R.color.pine_two
        NO_SHOW -> R.color.orange
    }

    /**
     * Returns a string resource ID, not text; resolve it through a Context or Resources.
     */
    @StringRes
    fun displayName(): Int = when (this) {
        NOT_SET -> R.string.customer_engagement_item_participation_status_not_set
        PARTICIPATED -> R.string.customer_engagement_item_participation_status_participated
        NO_SHOW -> R.string.customer_engagement_item_participation_status_no_show
    }
}
