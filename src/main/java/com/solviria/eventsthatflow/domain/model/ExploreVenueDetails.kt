/*
 * Holds the full details of one venue, with nested contact, location, price, tips, subtitles and
 * opening hours, as a Parcelable. writeToParcel writes each field in declaration order and nests
 * the child Parcelables. The Parcel constructor reads them in exactly that order, so changing the
 * order on one side only would shift every later read.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ExploreVenueDetails(
	val id: String?,
	val name: String?,
	val contact: ExploreVenueContact,
	val location: ExploreVenueLocation,
	val price: ExploreVenuePrice,
	val url: String?,
	val rating: Float?,
	val ratingSignals: Int?,
	val description: String?,
	val tips: List<ExploreVenueTip>,
	val subtitles: List<ExploreVenueSubtitle>,
	val openTime: ExploreVenueOpenTime?
) : Parcelable {

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readParcelable<ExploreVenueContact>(ExploreVenueContact::class.java.classLoader)!!,
		parcel.readParcelable<ExploreVenueLocation>(ExploreVenueLocation::class.java.classLoader)!!,
		parcel.readParcelable<ExploreVenuePrice>(ExploreVenuePrice::class.java.classLoader)!!,
		parcel.readString(),
		parcel.readValue(Float::class.java.classLoader) as? Float,
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readString(),
		parcel.createTypedArrayList(ExploreVenueTip.CREATOR) ?: emptyList(),
		parcel.createTypedArrayList(ExploreVenueSubtitle.CREATOR) ?: emptyList(),
		parcel.readParcelable(ExploreVenueOpenTime::class.java.classLoader)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeParcelable(contact, flags)
		parcel.writeParcelable(location, flags)
		parcel.writeParcelable(price, flags)
		parcel.writeString(url)
		parcel.writeValue(rating)
		parcel.writeValue(ratingSignals)
		parcel.writeString(description)
		parcel.writeTypedList(tips)
		parcel.writeTypedList(subtitles)
		parcel.writeParcelable(openTime, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExploreVenueDetails> {
		override fun createFromParcel(parcel: Parcel): ExploreVenueDetails {
			return ExploreVenueDetails(parcel)
		}

		override fun newArray(size: Int): Array<ExploreVenueDetails?> {
			return arrayOfNulls(size)
		}
	}
}
