/*
 * Turns a stored seminar row into a domain seminar item. Most fields are copied directly, the four
 * stored date fields go through fromSQLiteToDate, the location goes through LocationDataMapper,
 * and the status text is translated into a SeminarStatus enum value. The result is nullable
 * because the input is.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.domain.model.type.SeminarStatus

object SeminarItemDataMapper {

    /**
     * A null entity yields null rather than an item, so callers always get a nullable result.
     */
    fun map(entity: SeminarItemEntity?) = entity?.let {
        SeminarItem(
                seminarVersionId = entity.seminarVersionId,
                seminarId = entity.seminarId!!,
                primary = entity.primary,
                name = entity.name,
                seminarCountry = entity.seminarCountry,
                seminarCity = entity.seminarCity,
                seminarState = entity.seminarState,
                seminarZip = entity.seminarZip,
                description = entity.description,
                descriptionHtml = entity.descriptionHTML,
                startDateTime = fromSQLiteToDate(entity.startDateTime),
                endDateTime = fromSQLiteToDate(entity.endDateTime),
                startDateTimeUTC = fromSQLiteToDate(entity.startDateTimeUTC),
                endDateTimeUTC = fromSQLiteToDate(entity.endDateTimeUTC),
                seminarDateString = entity.seminarDateString,
                introVideoPath = entity.introVideoPath,
                imagePath = entity.imagePath,
                ipadBackgroundImagePath = entity.ipadBackgroundImagePath,
                topRightImagePath = entity.topRightImagePath,
                detailsSmallImagePath = entity.detailsSmallImagePath,
                imageInListPath = entity.imageInListPath,
                global = entity.global,
                siteBackgroundImagePath = entity.siteBackgroundImagePath,
                siteImageInListPath = entity.siteImageInListPath,
                location = LocationDataMapper.map(entity.location),
                multiLanguage = entity.multiLanguage,
                attendeesCount = entity.attendeesCount,
                seminarStatus = statusMap(entity.seminarStatus),
                timeZoneId = entity.timeZoneId,
                timeZoneAbbr = entity.timeZoneAbbr,
                timeZoneOffsetMinutes = entity.timeZoneOffsetMinutes,
                companyName = entity.companyName)
    }


    /**
     * Matches the stored status text exactly and case-sensitively, so "eventLive", any unlisted
     * value or null all fall to UNKNOWN and an unrecognised status never throws.
     */
    private fun statusMap(status: String?): SeminarStatus {

        return when (status) {
            "EventScheduled" -> SeminarStatus.EVENT_SCHEDULED
            "Draft" -> SeminarStatus.DRAFT
            "Completed" -> SeminarStatus.COMPLETED
            "EventClosed" -> SeminarStatus.EVENT_CLOSED
            "EventReview" -> SeminarStatus.EVENT_REVIEW
            "EventLive" -> SeminarStatus.EVENT_LIVE
            else -> SeminarStatus.UNKNOWN
        }
    }
}
