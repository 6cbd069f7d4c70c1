/*
 * Carries a competition team, its responsible user and its members across a Parcel, and derives
 * initials from the team name. teamInitials drops blank pieces, so extra spaces do not count: "
 * blue   sharks fc" keeps "blue" and "sharks" and gives "BS". An all-blank name gives an empty
 * string.
 */
package com.solviria.eventsthatflow.domain.model.compete.team

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.User

data class CompeteTeam(
    val seminarID: Long,
    val teamID: Long,
    val name: String,
    val motto: String?,
    val teamOrdinal: Int,
    val responsibleUserID: Int,
    val responsibleUser: User?,
    val competeIcon: String?,
    val users: List<User>
) : Parcelable {

    /**
     * A null name reads back as ""; members come back through User.CREATOR, and an absent list
     * becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long,
        parcel.readValue(Long::class.java.classLoader) as Long,
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(User::class.java.classLoader) as? User,
        parcel.readString(),
        parcel.createTypedArrayList(User.CREATOR) ?: arrayListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(seminarID)
        parcel.writeValue(teamID)
        parcel.writeString(name)
        parcel.writeString(motto)
        parcel.writeValue(teamOrdinal)
        parcel.writeValue(responsibleUserID)
        // The responsible user goes through writeValue, so null is allowed and is read back as
        // null by the as? cast.
        parcel.writeValue(responsibleUser)
        parcel.writeString(competeIcon)
        parcel.writeTypedList(users)
    }

    override fun describeContents(): Int = 0

    /** The first letters of the first two words of the team's name, e.g. "Blue Sharks" gives "BS". */
    val teamInitials: String
        get() = name.split(" ").filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }

    companion object CREATOR : Parcelable.Creator<CompeteTeam> {
        override fun createFromParcel(parcel: Parcel): CompeteTeam = CompeteTeam(parcel)

        override fun newArray(size: Int): Array<CompeteTeam?> = arrayOfNulls(size)
    }
}
