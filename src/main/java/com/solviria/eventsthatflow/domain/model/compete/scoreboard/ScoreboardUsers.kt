/*
 * Does for users what ScoreboardTeams does for teams: an id, the list of user ratings and an
 * optional restriction message, parcelled in that order.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

import android.os.Parcel
import android.os.Parcelable

data class ScoreboardUsers(
    val id: Long,
    val userRatings: List<ScoreboardUserRating>,
    val restrictionMessage: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.createTypedArrayList(ScoreboardUserRating.CREATOR) ?: listOf(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeTypedList(userRatings)
        writeString(restrictionMessage)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ScoreboardUsers> {
        override fun createFromParcel(parcel: Parcel): ScoreboardUsers = ScoreboardUsers(parcel)
        override fun newArray(size: Int): Array<ScoreboardUsers?> = arrayOfNulls(size)
    }
}
