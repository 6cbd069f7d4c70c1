/*
 * Holds one team's scoreboard details and turns them into an Android Parcel and back, so the
 * object can travel in intents or saved state. The secondary constructor reads the fields in
 * exactly the order writeToParcel writes them. CREATOR passes that constructor to the platform.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

import android.os.Parcel
import android.os.Parcelable

data class ScoreboardTeamModel(
    val teamVersionId: Long,
    val name: String,
    val description: String?,
    val competeIcon: String?,
    val usersCount: Int
): Parcelable {
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString() ?: "",
        source.readString(),
        source.readString(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(teamVersionId)
        writeString(name)
        writeString(description)
        writeString(competeIcon)
        writeInt(usersCount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardTeamModel> = object : Parcelable.Creator<ScoreboardTeamModel> {
            override fun createFromParcel(source: Parcel): ScoreboardTeamModel = ScoreboardTeamModel(source)
            override fun newArray(size: Int): Array<ScoreboardTeamModel?> = arrayOfNulls(size)
        }
    }
}
