/*
 * Packs a section record into an Android Parcel and rebuilds it, writing the nullable fields and
 * then two typed lists in a fixed order that the parcel constructor reads back.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HomeSection(
    val id: Long?,
    val ordinal: Int?,
    val title: String?,
    val sectionType: Int?,
    val textHtml: String?,
    val seminarId: Long?,
    var materials: List<SeminarModality>,
    var links: List<HomeSectionLink>
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; readValue keeps a null id or
     * number as null, and a missing list becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.createTypedArrayList(SeminarModality.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(HomeSectionLink.CREATOR) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeValue(id)
        writeValue(ordinal)
        writeString(title)
        writeValue(sectionType)
        writeString(textHtml)
        writeValue(seminarId)
        // Lists go last, matching the constructor, which rebuilds them with each element type's
        // CREATOR.
        writeTypedList(materials)
        writeTypedList(links)
    }

    /**
     * Zero: no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeSection> {
        override fun createFromParcel(parcel: Parcel): HomeSection = HomeSection(parcel)
        override fun newArray(size: Int): Array<HomeSection?> = arrayOfNulls(size)
    }
}
