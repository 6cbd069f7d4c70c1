/*
 * Carries one calendar entry, including its identifiers, flags, times, reminder settings, creator
 * and host and user lists, as a Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor form a pair that must stay in lockstep, with each field
 * at the same position on both sides. Nested User and ReminderSettings values go through their own
 * Parcelable code. The CREATOR companion is what Android calls to rebuild instances.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class UserCalendar(
    val contentID: Long,
    val contentForeignID: String?,
    val contentType: String?,
    val allDayEvent: Boolean?,
    val name: String?,
    val description: String?,
    val showAttachmentIndicator: Boolean?,
    val showTimeAsAvailable: Boolean?,
    val status: String?,
    val reminderSettingsModel: ReminderSettings?,
    val isSupportVideoCall: Boolean?,
    val imagePath: String?,
    val contentLocation: String?,
    val startDateTime: Date,
    val endDateTime: Date,
    val startDateUTC: Date?,
    val endDateUTC: Date?,
    val contentDisplayID: String?,
    val creator: User?,
    val contentHostsList: List<User>?,
    val contentUsersList: List<User>?
) : Parcelable {

    /**
     * Read order must match writeToParcel field for field. Nullable Booleans use readValue and
     * writeValue so null survives the round trip. UTC dates are read with readValue too, so a
     * missing UTC date comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readParcelable(ReminderSettings::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        Date(parcel.readLong()),
        Date(parcel.readLong()),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        parcel.readString(),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.createTypedArrayList(User.CREATOR),
        parcel.createTypedArrayList(User.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(contentID)
        parcel.writeString(contentForeignID)
        parcel.writeString(contentType)
        parcel.writeValue(allDayEvent)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(showAttachmentIndicator)
        parcel.writeValue(showTimeAsAvailable)
        parcel.writeString(status)
        // writeParcelable stores the class name with the data, which readParcelable resolves
        // through the ReminderSettings class loader. A null value is written as a marker and read
        // back as null.
        parcel.writeParcelable(reminderSettingsModel, flags)
        parcel.writeValue(isSupportVideoCall)
        parcel.writeString(imagePath)
        parcel.writeString(contentLocation)
        // Start and end are required, so they are stored as plain epoch milliseconds and rebuilt
        // with Date(long), unlike the nullable UTC pair below.
        parcel.writeLong(startDateTime.time)
        parcel.writeLong(endDateTime.time)
        // Missing UTC dates are written as null values
        parcel.writeValue(startDateUTC?.time)
        parcel.writeValue(endDateUTC?.time)
        parcel.writeString(contentDisplayID)
        parcel.writeParcelable(creator, flags)
        // writeTypedList writes a length and then each User through its writeToParcel, and the
        // read side rebuilds them with User.CREATOR. A null list is written as length -1 and comes
        // back as null.
        parcel.writeTypedList(contentHostsList)
        parcel.writeTypedList(contentUsersList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCalendar> {
        override fun createFromParcel(parcel: Parcel): UserCalendar {
            return UserCalendar(parcel)
        }

        override fun newArray(size: Int): Array<UserCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
