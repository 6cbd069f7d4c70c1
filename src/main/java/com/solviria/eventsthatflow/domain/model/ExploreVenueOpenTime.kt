/*
 * Holds a venue's opening status and its list of timeframes as a Parcelable; the list goes through
 * the typed-list calls with the ExploreVenueTimeframe CREATOR.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

class ExploreVenueOpenTime(
	val status: String?,
	val timeframes: List<ExploreVenueTimeframe>
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.createTypedArrayList(ExploreVenueTimeframe.CREATOR) ?: emptyList()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		parcel.writeTypedList(timeframes)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExploreVenueOpenTime> {
		override fun createFromParcel(parcel: Parcel): ExploreVenueOpenTime {
			return ExploreVenueOpenTime(parcel)
		}

		override fun newArray(size: Int): Array<ExploreVenueOpenTime?> {
			return arrayOfNulls(size)
		}
	}
}
