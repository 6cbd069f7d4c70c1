/*
 * Builds the venue-details domain model from a place-details response. Contact, address,
 * coordinates, price tier, website and rating are copied directly, with the coordinates turned
 * into strings and the price text and rating count fixed at empty and zero. Reviews become tips,
 * place types become readable subtitles, and opening hours become a status plus per-day
 * timeframes. Each list helper returns an empty list rather than null when its input is absent.
 * Opening hours instead map to null when missing.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ExploreCategoryGoogleModelApiOpeningHours
import com.solviria.eventsthatflow.data.api.model.ExploreVenueDetailsGoogleModelApiResult
import com.solviria.eventsthatflow.data.api.model.ExploreVenueDetailsGoogleModelApiResultReviews
import com.solviria.eventsthatflow.domain.model.ExploreVenueContact
import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.ExploreVenueOpenTime
import com.solviria.eventsthatflow.domain.model.ExploreVenuePrice
import com.solviria.eventsthatflow.domain.model.ExploreVenueSubtitle
import com.solviria.eventsthatflow.domain.model.ExploreVenueTimeframe
import com.solviria.eventsthatflow.domain.model.ExploreVenueTip

@Suppress("DEPRECATION")
object ExploreVenueDetailsApiMapper {

    fun map(apiModel: ExploreVenueDetailsGoogleModelApiResult): ExploreVenueDetails {
        // If geometry or location is null, lat and lng become the text "null" through toString on
        // a nullable value.
        return ExploreVenueDetails(
            id = apiModel.place_id,
            name = apiModel.name,
            contact = ExploreVenueContact(
                phone = apiModel.international_phone_number,
                formattedPhone = apiModel.formatted_phone_number
            ),
            location = ExploreVenueLocation(
                address = apiModel.formatted_address,
                lat = apiModel.geometry?.location?.lat.toString(),
                lng = apiModel.geometry?.location?.lng.toString()
            ),
            price = ExploreVenuePrice(
                tier = apiModel.price_level,
                text = ""
            ),
            url = apiModel.website,
            rating = apiModel.rating,
            ratingSignals = 0,
            description = apiModel.long_name,
            tips = mapTipsList(apiModel.reviews),
            subtitles = mapSubtitlesList(apiModel.types),
            openTime = mapOpenTimeObject(apiModel.opening_hours)
        )
    }

    /**
     * Per-day timeframes are filled only when open_now is true. A closed or unknown status yields
     * an empty timeframe list.
     */
    private fun mapOpenTimeObject(hoursApiModel: ExploreCategoryGoogleModelApiOpeningHours?): ExploreVenueOpenTime? {
        if (hoursApiModel == null) return null
        return if (hoursApiModel.open_now == true) {
            ExploreVenueOpenTime(
                status = getVenueTimeframeStatus(hoursApiModel.open_now),
                timeframes = getVenueTimeframeList(hoursApiModel.weekday_text)
            )
        } else {
            ExploreVenueOpenTime(
                status = getVenueTimeframeStatus(hoursApiModel.open_now),
                timeframes = ArrayList()
            )
        }
    }

    private fun getVenueTimeframeStatus(openNow: Boolean?): String {
        // A null openNow, which the closed branch of mapOpenTimeObject passes when open_now is
        // missing, is reported as closed.
        return if (openNow == true) {
            "Open"
        } else {
            "Closed"
        }
    }

    /**
     * Each entry is split at the first ": ", so "Monday: 9:00 AM – 5:00 PM" gives days "Mon" and
     * openIntervals "9:00 AM – 5:00 PM". An entry without that separator keeps its whole text on
     * both sides.
     */
    private fun getVenueTimeframeList(openHours: List<String>?): ArrayList<ExploreVenueTimeframe> {
        val timeList = ArrayList<ExploreVenueTimeframe>()
        openHours?.forEach { item ->
            val timeframe = ExploreVenueTimeframe(
                    days = mutateDays(item.substringBefore(": ")),
                    openIntervals = item.substringAfter(": ")
            )
            timeList.add(timeframe)
        }
        return timeList
    }

    /**
     * Only the exact English full day names are shortened. Any other text, including a different
     * case, becomes an empty string.
     */
    private fun mutateDays(item: String): String {
        return when (item) {
            "Monday" -> "Mon"
            "Tuesday" -> "Tue"
            "Wednesday" -> "Wed"
            "Thursday" -> "Thu"
            "Friday" -> "Fri"
            "Saturday" -> "Sat"
            "Sunday" -> "Sun"
            else -> ""
        }
    }

    private fun mapSubtitlesList(titleCategoryModelApi: List<String>?): ArrayList<ExploreVenueSubtitle> {
        if (titleCategoryModelApi.isNullOrEmpty()) return ArrayList()
        val subtitleList = ArrayList<ExploreVenueSubtitle>()
        titleCategoryModelApi.forEach { item ->
            val subtitle = ExploreVenueSubtitle(
                    name = mutateSubtitles(item)
            )
            subtitleList.add(subtitle)
        }
        return subtitleList
    }

    /**
     * For "night_club", the underscores become spaces to give "night club", and then the first
     * occurrence of the first character is capitalised, giving "Night club".
     */
    private fun mutateSubtitles(item: String): String {
        return item.replace("_", " ").replaceFirst(item.first(), item.first().uppercaseChar())
    }

    /**
     * An empty list returns early. A null list also ends up empty, because the safe-call forEach
     * below is skipped. Each review keeps only its text and the profile photo URL.
     */
    private fun mapTipsList(tipsApiModel: List<ExploreVenueDetailsGoogleModelApiResultReviews>?): ArrayList<ExploreVenueTip> {
        if (tipsApiModel != null && tipsApiModel.isEmpty()) return ArrayList()
        val tipsList = ArrayList<ExploreVenueTip>()
        tipsApiModel?.forEach { item ->
            val tip = ExploreVenueTip(
                    text = item.text,
                    userPhotoUrl = item.profile_photo_url
            )
            tipsList.add(tip)
        }
        return tipsList
    }
}
