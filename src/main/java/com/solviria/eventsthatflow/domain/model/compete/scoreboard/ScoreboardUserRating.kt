/*
 * Ranks one user with a score and an optional details link, and parcels them with the user nested
 * as its own Parcelable.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.User

data class ScoreboardUserRating (
    val rank: Int,
    val score: Int,
    val user: User,
    val detailsUrl: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: rank, score, user, then detailsUrl. The non-null
     * assertion throws if no user was stored, while a missing detailsUrl stays null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readParcelable<User>(User::class.java.classLoader)!!,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(rank)
        writeInt(score)
        writeParcelable(user, 0)
        writeString(detailsUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardUserRating> = object : Parcelable.Creator<ScoreboardUserRating> {
            override fun createFromParcel(source: Parcel): ScoreboardUserRating = ScoreboardUserRating(source)
            override fun newArray(size: Int): Array<ScoreboardUserRating?> = arrayOfNulls(size)
        }
    }
}
