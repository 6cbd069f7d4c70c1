/*
 * Holds the settings for a person-selection screen and passes them between Android components as a
 * Parcelable. Callers set fields on an instance built with the no-argument constructor. The
 * platform rebuilds the instance through CREATOR, which calls the Parcel constructor. That
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.BookAttendeeUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.UsersSource
import org.koin.ext.getFullName
import kotlin.reflect.KClass

class SearchUserParams()  : Parcelable {
    /**
     * Defines from which sources user data will be fetched.
     */
    var personsSourceMode: KClass<out UsersSource> = BookAttendeeUserSource::class

    /**
     * Current checked users for the activity; every one is marked as checked when read
     */
    var checkedUsers: List<UserCheckable> = listOf()
        get() {
            // This changes the shared UserCheckable objects, so any read of checkedUsers,
            // including the one during parcelling, leaves every listed user checked.
            field.forEach {it.checked=true}
            return field
        }

    /**
     * Main activity title
     */
    var activityTitle = ""

    /**
     * Users list title
     */
    var listTitle :String?=null

    /**
     * Main elements color of the activity
     */
    var elementsColor = Color.BLACK

    /**
     * Search behaviour mode
     */
    var behaviourMode :Int?=null

    /**
     * Attendee team parcelable
     */
    var attendeeTeam :AttendeeTeam? = null

    /**
     * Selected tab position
     */
    var tabPosition :Int?= null

    var isCompany = false

    /**
     * Hint of search view
     */
    var searchHint :Int?=null


    constructor(parcel: Parcel) : this() {
        // The source type is stored as its fully qualified class name and resolved by reflection.
        // A missing string throws at !!, and an unknown name throws ClassNotFoundException.
        personsSourceMode = Class.forName(parcel.readString()!!).kotlin as KClass<out UsersSource>
        checkedUsers = ArrayList<UserCheckable>().apply { parcel.readList(this, UserCheckable::class.java.classLoader) }
        activityTitle = parcel.readString() ?:""
        elementsColor = parcel.readInt()
        listTitle  = parcel.readString()
        // Nullable Ints go through writeValue/readValue so that null survives the round trip; as?
        // turns anything that is not an Int into null.
        behaviourMode = parcel.readValue(Int::class.java.classLoader) as? Int
        attendeeTeam = parcel.readParcelable(AttendeeTeam::class.java.classLoader)
        tabPosition = parcel.readValue(Int::class.java.classLoader) as? Int
        // The Boolean is stored as one byte: 1 for true and 0 for false.
        isCompany = parcel.readByte() != 0.toByte()
        searchHint = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If this order drifts from the Parcel constructor, every later field is read at the wrong
        // position.
        parcel.writeString(personsSourceMode.getFullName())
        parcel.writeList(checkedUsers)
        parcel.writeString(activityTitle)
        parcel.writeInt(elementsColor)
        parcel.writeString(listTitle)
        parcel.writeValue(behaviourMode)
        parcel.writeParcelable(attendeeTeam,flags)
        parcel.writeValue(tabPosition)
        parcel.writeByte(if (isCompany) 1 else 0)
        parcel.writeValue(searchHint)
    }

    override fun describeContents(): Int {
        // 0 says the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchUserParams> {
        override fun createFromParcel(parcel: Parcel): SearchUserParams {
            return SearchUserParams(parcel)
        }

        override fun newArray(size: Int): Array<SearchUserParams?> {
            return arrayOfNulls(size)
        }
    }
}
