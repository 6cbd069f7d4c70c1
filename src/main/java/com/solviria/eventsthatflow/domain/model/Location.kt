/*
 * Carries a place between screens through a Parcel, writing each field in a fixed order that the
 * Parcel constructor reads back in the same order. Non-null texts that arrive as null are read as
 * empty strings. The coordinates travel as boxed values, so an unset one stays null. The builder
 * collects values through small lambda setters and turns them into an instance with a single build
 * call.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A place: the real location of a session or feed post, or the venue of a link. Built directly,
 * or with [CREATOR.create], whose builder leaves every text empty and the coordinates unset
 * unless a block sets them.
 */
data class Location(
    val name: String,
    val description: String?,
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String,
    val latitude: Float?,
    val longitude: Float?,
    val realLocationId: String
) : Parcelable {

    /**
     * Must read exactly in writeToParcel's order; a null for a non-null text becomes "", while
     * description and the coordinates keep their null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(country)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(realLocationId)
    }

    override fun describeContents(): Int = 0

    /**
     * Each setter runs its block with the builder as receiver, so a block can read values set
     * before it; for example, city { name } copies the name set earlier.
     */
    class Builder {
        var name: String = ""
        var description: String? = null
        var address: String = ""
        var city: String = ""
        var state: String = ""
        var zipCode: String = ""
        var country: String = ""
        var latitude: Float? = null
        var longitude: Float? = null
        var realLocationId: String = ""

        fun name(block: Builder.() -> String) { name = block() }
        fun description(block: Builder.() -> String?) { description = block() }
        /**
         * address takes a nullable block but stores "" for null, so address { null } leaves an
         * empty address instead of failing.
         */
        fun address(block: Builder.() -> String?) { address = block() ?: "" }
        fun city(block: Builder.() -> String) { city = block() }
        fun state(block: Builder.() -> String) { state = block() }
        fun zipCode(block: Builder.() -> String) { zipCode = block() }
        fun country(block: Builder.() -> String) { country = block() }
        fun latitude(block: Builder.() -> Float?) { latitude = block() }
        fun longitude(block: Builder.() -> Float?) { longitude = block() }
        fun realLocationId(block: Builder.() -> String) { realLocationId = block() }

        fun build() = Location(name, description, address, city, state, zipCode, country, latitude, longitude, realLocationId)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location = Location(parcel)

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)

        fun create(block: Builder.() -> Unit): Location = Builder().apply(block).build()
    }
}
