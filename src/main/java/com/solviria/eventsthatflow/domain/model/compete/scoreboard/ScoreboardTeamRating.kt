/*
 * Pairs a team with its rank and score on a scoreboard and parcels all three, nesting the team as
 * its own Parcelable.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

import android.os.Parcel
import android.os.Parcelable

class ScoreboardTeamRating (
    val rank: Int,
    val score: Int,
    val team: ScoreboardTeamModel
) : Parcelable {
    /**
     * Reads rank, score, then team, in the same order as writeToParcel. The team's class loader
     * lets the nested object be found, and the non-null assertion throws if no team was stored.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readParcelable<ScoreboardTeamModel>(ScoreboardTeamModel::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(rank)
        writeInt(score)
        writeParcelable(team, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardTeamRating> = object : Parcelable.Creator<ScoreboardTeamRating> {
            override fun createFromParcel(source: Parcel): ScoreboardTeamRating = ScoreboardTeamRating(source)
            override fun newArray(size: Int): Array<ScoreboardTeamRating?> = arrayOfNulls(size)
        }
    }
}
