/*
 * Holds one entry of a home screen section and makes it Parcelable so Android components can pass
 * it along. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and the CREATOR companion hands that constructor to the framework.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.domain.model.type.HomeSectionLinkToTypes

/**
 * Section Link object
 * @property linkToType kind of item the link points to
 * @property name display value
 */
data class HomeSectionLink(
    val id : Long?,
    val sectionId : Long?,
    val ordinal : Int?,
    val linkToType : HomeSectionLinkToTypes?,
    val name : String?,
    val location : Location?,
    val user : User?,
    val facilitator : FacilitatorItem?,
    val event : EventShortInfo?,
    val sponsor : CompanySponsor?
) : Parcelable{
    /**
     * Boxed values come back through readValue, so a null written there returns as null, and the
     * as? casts give null rather than throwing when the stored type differs.
     */
    constructor(source: Parcel):this(
        source.readValue(Long::class.java.classLoader) as? Long,
        source.readValue(Long::class.java.classLoader) as? Long,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(HomeSectionLinkToTypes::class.java.classLoader) as? HomeSectionLinkToTypes,
        source.readString(),
        source.readParcelable(Location::class.java.classLoader),
        source.readParcelable(User::class.java.classLoader),
        source.readParcelable(FacilitatorItem::class.java.classLoader),
        source.readParcelable(EventShortInfo::class.java.classLoader),
        source.readParcelable(CompanySponsor::class.java.classLoader)
    )
    override fun describeContents(): Int = 0
    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeValue(id)
        writeValue(sectionId)
        writeValue(ordinal)
        writeValue(linkToType)
        writeString(name)
        writeParcelable(location, flags)
        writeParcelable(user, flags)
        writeParcelable(facilitator, flags)
        writeParcelable(event, flags)
        writeParcelable(sponsor, flags)
    }

    /**
     * The name CREATOR matters because Android looks up a static field of that name to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<HomeSectionLink>{
        override fun createFromParcel(parcel: Parcel): HomeSectionLink {
            return HomeSectionLink(parcel)
        }
        /**
         * The array starts filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<HomeSectionLink?> {
            return arrayOfNulls(size)
        }

    }
}
