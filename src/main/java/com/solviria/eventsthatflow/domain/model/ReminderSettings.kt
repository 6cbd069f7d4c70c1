/*
 * Pairs an optional reminder type with an optional override of minutes before, and flattens both
 * into a Parcel. The enum is written by its constant name and restored through valueOf.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.CalendarItemReminder

data class ReminderSettings(
    val reminderType: CalendarItemReminder?,
    val reminderOverrideMinutesBefore: Long?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ReminderSettings> {
        override fun createFromParcel(parcel: Parcel): ReminderSettings {
            return ReminderSettings(parcel)
        }

        override fun newArray(size: Int): Array<ReminderSettings?> {
            return arrayOfNulls(size)
        }

        /**
         * A null name gives null, but a name that matches no CalendarItemReminder constant makes
         * valueOf throw IllegalArgumentException.
         */
        private fun getEnumValueOrNull(name: String?): CalendarItemReminder? {
            return if (name == null) {
                null
            } else {
                CalendarItemReminder.valueOf(name)
            }
        }
    }

    /**
     * A null override is written as 0, so it comes back as 0L rather than null, which means null
     * and zero cannot be told apart after a round trip.
     */
    constructor(parcel: Parcel) : this(
        getEnumValueOrNull(parcel.readString()),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both values are always written so the reading constructor stays aligned
        parcel.writeString(reminderType?.name)
        parcel.writeLong(reminderOverrideMinutesBefore ?: 0L)
    }

    override fun describeContents(): Int {
        return 0
    }
}
