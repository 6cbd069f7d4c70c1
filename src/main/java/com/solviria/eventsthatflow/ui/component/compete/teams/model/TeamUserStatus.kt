/*
 * Keeps a user's team roles as bits of one Int, set with +=, cleared with -= and tested with in or
 * containsAny. The whole value is written to and read back from a Parcel as that single Int, so it
 * can travel between Android components.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.model

import android.os.Parcel
import android.os.Parcelable

data class TeamUserStatus(
    private var flagSet: Int = DEFAULT_EMPTY_MASK
) : Parcelable {

    operator fun plusAssign(flag: Int) {
        flagSet = flagSet or flag
    }

    operator fun minusAssign(flag: Int) {
        flagSet = flagSet and flag.inv()
    }

    /**
     * True only when every bit of flag is already set: with flagSet 0b01, 0b01 passes and 0b11
     * fails, while a flag of 0 always passes.
     */
    operator fun contains(flag: Int) = (flagSet or flag) == flagSet

    fun containsAny(vararg flags: Int) = flags.any(::contains)

    private constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flagSet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val STATUS_ADMIN = 0b1
        const val STATUS_MEMBER = 0b10

        const val DEFAULT_EMPTY_MASK = 0
        const val EDIT_MODE_NONE = DEFAULT_EMPTY_MASK

        @JvmField val CREATOR = object : Parcelable.Creator<TeamUserStatus> {
            override fun createFromParcel(parcel: Parcel): TeamUserStatus {
                return TeamUserStatus(parcel)
            }

            override fun newArray(size: Int): Array<TeamUserStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
