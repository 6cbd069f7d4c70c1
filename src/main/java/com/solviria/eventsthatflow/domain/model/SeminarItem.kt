/*
 * Carries an event entry across a Parcel, with its place, texts, image paths, dates, time zone and
 * status. writeToParcel and the Parcel constructor walk thirty-two fields in one fixed order. Most
 * fields are nullable, and nulls survive because numbers and flags go through writeValue and are
 * read back with as? casts. The nested Location rides along as its own Parcelable. Only the id and
 * the status must be present.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.SeminarStatus
import java.util.Date

/**
 * An event in the list of events the user can switch to.
 */
data class SeminarItem(
    val seminarVersionId: Float?,
    val seminarId: Long,
    val primary: Boolean?,
    val name: String?,
    val seminarCountry: String?,
    val seminarCity: String?,
    val seminarState: String?,
    val seminarZip: String?,
    val description: String?,
    val descriptionHtml: String?,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val startDateTimeUTC: Date?,
    val endDateTimeUTC: Date?,
    val seminarDateString: String?,
    val introVideoPath: String?,
    val imagePath: String?,
    val ipadBackgroundImagePath: String?,
    val topRightImagePath: String?,
    val detailsSmallImagePath: String?,
    val imageInListPath: String?,
    val global: Boolean?,
    val siteBackgroundImagePath: String?,
    val siteImageInListPath: String?,
    val location: Location?,
    val multiLanguage: Boolean?,
    val attendeesCount: Int?,
    val seminarStatus: SeminarStatus,
    val timeZoneId: String?,
    val timeZoneAbbr: String?,
    val timeZoneOffsetMinutes: Int?,
    val companyName: String?
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them; the status travels by name and
     * dates as epoch milliseconds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Long::class.java.classLoader) as Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        SeminarStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    /**
     * seminarId is written with writeValue but read with a plain Long cast, which holds because
     * the property is non-null and always written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(seminarVersionId)
        parcel.writeValue(seminarId)
        parcel.writeValue(primary)
        parcel.writeString(name)
        parcel.writeString(seminarCountry)
        parcel.writeString(seminarCity)
        parcel.writeString(seminarState)
        parcel.writeString(seminarZip)
        parcel.writeString(description)
        parcel.writeString(descriptionHtml)
        // Each date is written as its getTime milliseconds, or as null; the constructor turns the
        // number back into a Date, so a Date of 1,000 ms returns as a Date equal to it.
        parcel.writeValue(startDateTime?.time)
        parcel.writeValue(endDateTime?.time)
        parcel.writeValue(startDateTimeUTC?.time)
        parcel.writeValue(endDateTimeUTC?.time)
        parcel.writeString(seminarDateString)
        parcel.writeString(introVideoPath)
        parcel.writeString(imagePath)
        parcel.writeString(ipadBackgroundImagePath)
        parcel.writeString(topRightImagePath)
        parcel.writeString(detailsSmallImagePath)
        parcel.writeString(imageInListPath)
        parcel.writeValue(global)
        parcel.writeString(siteBackgroundImagePath)
        parcel.writeString(siteImageInListPath)
        // writeParcelable stores Location's class name with its fields, or a null marker, and
        // readParcelable needs Location's class loader to rebuild it.
        parcel.writeParcelable(location, flags)
        parcel.writeValue(multiLanguage)
        parcel.writeValue(attendeesCount)
        // The status travels as its constant name and returns through valueOf, so reading gives
        // back the same constant; the !! holds because the name of a non-null enum is never null.
        parcel.writeString(seminarStatus.name)
        parcel.writeString(timeZoneId)
        parcel.writeString(timeZoneAbbr)
        // The offset is an Int count of minutes kept beside the zone id and abbreviation; it goes
        // through writeValue, so a missing offset stays null.
        parcel.writeValue(timeZoneOffsetMinutes)
        parcel.writeString(companyName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SeminarItem> {
        override fun createFromParcel(parcel: Parcel): SeminarItem = SeminarItem(parcel)

        override fun newArray(size: Int): Array<SeminarItem?> = arrayOfNulls(size)
    }
}
