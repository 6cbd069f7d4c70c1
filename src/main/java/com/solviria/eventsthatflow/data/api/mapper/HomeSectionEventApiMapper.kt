/*
 * Maps an event summary from the API into a HomeSectionEventShortInfoEntity with start and end
 * stored as epoch millis. For virtual seminars with a UTC time present, the time is shifted by the
 * device's default zone offset. Otherwise the plain API date is used unchanged.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EventShortInfoApi
import com.solviria.eventsthatflow.data.entity.HomeSectionEventShortInfoEntity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object HomeSectionEventApiMapper {

    /**
     * Returns null for a null event; both dates are resolved through the helpers below, so they
     * follow the same virtual/non-virtual rule.
     */
    fun map(event: EventShortInfoApi?, isSeminarVirtual: Boolean) = event?.let { event ->
        HomeSectionEventShortInfoEntity(
            eventID = event.eventId,
            name = event.name,
            location = event.location,
            eventIphoneMediumImageUrl = event.iphoneMediumImageUrl,
            eventIpadDetailImageUrl = event.ipadDetailImageUrl,
            startDate = getFixedStartDateTime(event, isSeminarVirtual).millis,
            subTitle = event.subTitle,
            endDate = getFixedEndDateTime(event, isSeminarVirtual).millis
        )
    }

    /**
     * The returned DateTime is always in UTC, and only its millis are kept by the caller.
     */
    private fun getFixedStartDateTime(event: EventShortInfoApi, isSeminarVirtual: Boolean): DateTime {
        val apiStartDate = event.startDate
        val apiStartDateTimeUTC = event.startDateTimeUTC
        if (isSeminarVirtual && apiStartDateTimeUTC != null) {
            // The offset is taken at that instant, so daylight saving is respected. Example: 12:00
            // UTC with a +2h offset (7,200,000 ms) becomes 14:00 stored as UTC, which is the local
            // wall-clock time.
            val offset = DateTimeZone.getDefault().getOffset(apiStartDateTimeUTC.time)
            return DateTime(apiStartDateTimeUTC.time + offset, DateTimeZone.UTC)
        }
        // In this branch startDate must be non-null, otherwise !! throws a NullPointerException.
        return DateTime(apiStartDate!!.time, DateTimeZone.UTC)
    }

    /**
     * Same rule as the start date: the shift is applied only when virtual and endDateTimeUTC is
     * present, otherwise endDate must be non-null.
     */
    private fun getFixedEndDateTime(event: EventShortInfoApi, isSeminarVirtual: Boolean): DateTime {
        val apiEndDate = event.endDate
        val apiEndDateTimeUTC = event.endDateTimeUTC
        if (isSeminarVirtual && apiEndDateTimeUTC != null) {
            val offset = DateTimeZone.getDefault().getOffset(apiEndDateTimeUTC.time)
            return DateTime(apiEndDateTimeUTC.time + offset, DateTimeZone.UTC)
        }
        return DateTime(apiEndDate!!.time, DateTimeZone.UTC)
    }
}
