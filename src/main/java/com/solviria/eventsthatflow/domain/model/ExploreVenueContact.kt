/*
 * Carries a venue's phone number in raw and formatted form as a Parcelable: two strings written
 * and then read in the same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

class ExploreVenueContact(
	val phone: String?,
	val formattedPhone: String?
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(phone)
		parcel.writeString(formattedPhone)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<ExploreVenueContact> {
		override fun createFromParcel(parcel: Parcel): ExploreVenueContact {
			return ExploreVenueContact(parcel)
		}

		override fun newArray(size: Int): Array<ExploreVenueContact?> {
			return arrayOfNulls(size)
		}
	}
}
