/*
 * Holds the mutable form state of an event's details step and carries it between components as a
 * Parcelable. The two location setters keep the selected-location and created-location ids
 * mutually exclusive, and both derive the city used for image search. checkFullModelData returns
 * one string resource id per failed check, and an empty list means the data is complete. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.solviria.eventsthatflow.ui.component.event_create.details

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.extention.withTimeAtEndOfDay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class DetailsActivityData(
    var name: String = STRING_EMPTY,
    var isEventMultiDaysMode: Boolean = false,
    var startDate: DateTime? = null,
    var endDate: DateTime? = null,
    var locationName: String = STRING_EMPTY,
    var locationAddress: String = STRING_EMPTY,
    var locationSelectedId: String? = null,
    var locationCreatedId: Long? = null,
    var noTimeSelected: Boolean = false,
    var imageSearchCity: String? = null,
    var timeInterval: TimeIntervalModel? = null,
) : Parcelable {

    /**
     * The -1 markers turn back into null, and dates are rebuilt in UTC, so the zone they had
     * before parcelling is not kept. The !! reads are only for strings that writeToParcel gets
     * from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        isEventMultiDaysMode = parcel.readByte() == 1.toByte(),
        startDate = parcel.readLong().let { if (it != -1L) DateTime(it, DateTimeZone.UTC) else null },
        endDate = parcel.readLong().let { if (it != -1L) DateTime(it, DateTimeZone.UTC) else null },
        locationName = parcel.readString()!!,
        locationAddress = parcel.readString()!!,
        locationSelectedId = parcel.readString(),
        locationCreatedId = parcel.readLong().let { if (it != -1L) it else null },
        noTimeSelected = parcel.readByte() == 1.toByte(),
        imageSearchCity = parcel.readString(),
        timeInterval = parcel.readParcelable(TimeIntervalModel::class.java.classLoader)
    )

    /**
     * Throws if startDate is null, so call it only after checkFullModelData reports no missing
     * start date.
     */
    fun getEventStartDate() = startDate!!.withTimeAtStartOfDay()
    fun getEventEndDate() = endDate?.withTimeAtEndOfDay()

    fun setLocationSelected(location: RealLocationAutocompleteItemModel) {
        locationSelectedId = location.realLocationId
        locationName = location.name
        locationAddress = location.address
        locationCreatedId = null
        // The city is the second ", "-separated part of the address, so "Main St 1, Lyon, France"
        // gives "Lyon"; an address with no ", " gives null.
        imageSearchCity = locationAddress.split(", ").getOrNull(1)
    }

    fun setLocationCreated(location: SeminarLocation) {
        locationCreatedId = location.seminarLocationID
        // Null name or address from the created location falls back to an empty string, keeping
        // these properties non-null for parcelling.
        locationName = location.name ?: ""
        locationAddress = location.address ?: ""
        locationSelectedId = null
        imageSearchCity = location.city
    }

    fun checkFullModelData(): List<Int> = ArrayList<Int>().apply {
        if (name.isBlank()) add(R.string.create_event_details_missing_name)
        if (startDate == null) add(R.string.create_event_details_missing_start_date)
        if (isEventMultiDaysMode && endDate == null) add(R.string.create_event_details_missing_end_date)
        // With no end date the comparison uses 0 millis, so any start after the epoch also adds
        // this error next to the missing-end-date one.
        if (isEventMultiDaysMode && startDate?.isAfter(endDate?.millis ?: 0L) == true) add(R.string.create_event_details_incorrect_time_interval)
        // A time interval is required only for single-day events where the user has not chosen "no
        // time".
        if (!noTimeSelected && timeInterval == null && !isEventMultiDaysMode) add(R.string.create_event_details_missing_time)
        if (locationCreatedId == null && locationSelectedId == null) add(R.string.create_event_details_missing_location)
    }

    // Missing dates and ids are written as -1
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeByte(if (isEventMultiDaysMode) 1 else 0)
        parcel.writeLong(startDate?.millis ?: -1)
        parcel.writeLong(endDate?.millis ?: -1)
        parcel.writeString(locationName)
        parcel.writeString(locationAddress)
        parcel.writeString(locationSelectedId)
        parcel.writeLong(locationCreatedId ?: -1)
        parcel.writeByte(if (noTimeSelected) 1 else 0)
        parcel.writeString(imageSearchCity)
        // Nested parcelable; the constructor reads it back with TimeIntervalModel's class loader
        // as the last field.
        parcel.writeParcelable(timeInterval, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DetailsActivityData> {
        private const val STRING_EMPTY = ""

        override fun createFromParcel(parcel: Parcel): DetailsActivityData {
            return DetailsActivityData(parcel)
        }

        override fun newArray(size: Int): Array<DetailsActivityData?> {
            return arrayOfNulls(size)
        }
    }
}
