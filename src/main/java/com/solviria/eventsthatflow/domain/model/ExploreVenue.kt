/*
 * Holds one venue's summary data and makes it a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ExploreVenue(
	val id: String?,
	val name: String?,
	val pluralName: String?,
	val distance: Float?,
	val rating: Float?,
	val photo: ExploreVenuePhoto?
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Float::class.java.classLoader) as? Float,
		parcel.readValue(Float::class.java.classLoader) as? Float,
		parcel.readParcelable(ExploreVenuePhoto::class.java.classLoader)) {
	}

	/**
	 * Null whenever photo is null; otherwise it is the url that the photo holds.
	 */
	val photoUrl: String?
		get() = photo?.url

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(pluralName)
		// writeValue tags the value's type, so a null distance or rating survives and comes back
		// as null.
		parcel.writeValue(distance)
		parcel.writeValue(rating)
		parcel.writeParcelable(photo, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExploreVenue> {
		override fun createFromParcel(parcel: Parcel): ExploreVenue {
			return ExploreVenue(parcel)
		}

		override fun newArray(size: Int): Array<ExploreVenue?> {
			return arrayOfNulls(size)
		}
	}
}
