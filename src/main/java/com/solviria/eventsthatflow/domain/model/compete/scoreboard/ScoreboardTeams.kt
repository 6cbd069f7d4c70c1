/*
 * Wraps a scoreboard id, its team ratings and an optional restriction message as one Parcelable,
 * writing the ratings as a typed list of ScoreboardTeamRating.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

import android.os.Parcel
import android.os.Parcelable

data class ScoreboardTeams (
    val id: Long,
    val teamRatings: List<ScoreboardTeamRating>,
    val restrictionMessage: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.createTypedArrayList(ScoreboardTeamRating.CREATOR) ?: listOf(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeTypedList(teamRatings)
        writeString(restrictionMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScoreboardTeams> {
        override fun createFromParcel(parcel: Parcel): ScoreboardTeams = ScoreboardTeams(parcel)
        override fun newArray(size: Int): Array<ScoreboardTeams?> = arrayOfNulls(size)
    }
}
