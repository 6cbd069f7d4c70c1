/*
 * Holds a venue's address and coordinates as strings, and parcels them as three strings in a fixed
 * order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

class ExploreVenueLocation(
	val address: String?,
	val lat: String?,
	val lng: String?
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	/**
	 * This order must match the Parcel constructor; because all three values are strings, a
	 * mismatch would swap them without any error.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(address)
		parcel.writeString(lat)
		parcel.writeString(lng)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExploreVenueLocation> {
		override fun createFromParcel(parcel: Parcel): ExploreVenueLocation {
			return ExploreVenueLocation(parcel)
		}

		override fun newArray(size: Int): Array<ExploreVenueLocation?> {
			return arrayOfNulls(size)
		}
	}
}
