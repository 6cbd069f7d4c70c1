/*
 * Converts an event summary from the API into either a database entity, with dates formatted for
 * SQLite, or a domain model, with dates as epoch milliseconds. Both paths get their start and end
 * instants from the same private extensions. For a virtual seminar these take the UTC timestamp
 * and shift it by the device's default time-zone offset; otherwise they use the plain date. Either
 * way, the result is wrapped as a UTC DateTime.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.EventShortInfoApi
import com.solviria.eventsthatflow.data.entity.EventShortInfoEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite
import com.solviria.eventsthatflow.domain.model.EventShortInfo
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object EventShortInfoApiMapper {

    fun map(
        api: EventShortInfoApi?,
        isSeminarVirtual: Boolean
    ): EventShortInfoEntity? {
        // A missing API object yields no entity, while mapToDomain accepts only a non-null object.
        if (api == null) {
            return null
        }
        return EventShortInfoEntity(
            id = api.eventId,
            name = api.name,
            location = api.location,
            iphoneMediumImageUrl = api.iphoneMediumImageUrl,
            ipadDetailImageUrl = api.ipadDetailImageUrl,
            startDate = api.getFixedStartDateTime(isSeminarVirtual).toDate().fromDateToSQLite(),
            subTitle = api.subTitle,
            endDate = api.getFixedEndDateTime(isSeminarVirtual).toDate().fromDateToSQLite()
        )
    }

    fun mapToDomain(
        api: EventShortInfoApi,
        isSeminarVirtual: Boolean
    ): EventShortInfo {
        return EventShortInfo(
            id = api.eventId,
            name = api.name,
            location = api.location,
            subtitle = api.subTitle,
            ipadDetailImageUrl = api.ipadDetailImageUrl,
            iphoneMediumImageUrl = api.iphoneMediumImageUrl,
            startDate = api.getFixedStartDateTime(isSeminarVirtual).millis,
            endData = api.getFixedEndDateTime(isSeminarVirtual).millis
        )
    }

    /**
     * For a virtual seminar at 12:00 UTC on a device whose offset is +2h (7,200,000 ms), the
     * result is a UTC DateTime reading 14:00, so the local wall-clock time is carried under a UTC
     * label. When the seminar is not virtual or the UTC value is null, startDate must be present,
     * because !! throws NullPointerException otherwise.
     */
    private fun EventShortInfoApi.getFixedStartDateTime(isSeminarVirtual: Boolean): DateTime {
        val startDate = this.startDate
        val startDateTimeUTC = this.startDateTimeUTC
        return if (isSeminarVirtual && startDateTimeUTC != null) {
            DateTime(
                startDateTimeUTC.time + DateTimeZone.getDefault().getOffset(startDateTimeUTC.time),
                DateTimeZone.UTC
            )
        } else DateTime(startDate!!.time, DateTimeZone.UTC)
    }

    /**
     * Mirrors getFixedStartDateTime using the end fields, so start and end are shifted by the same
     * rule and stay comparable.
     */
    private fun EventShortInfoApi.getFixedEndDateTime(isSeminarVirtual: Boolean): DateTime {
        val endDate = this.endDate
        val endDateTimeUTC = this.endDateTimeUTC
        return if (isSeminarVirtual && endDateTimeUTC != null) {
            DateTime(
                endDateTimeUTC.time + DateTimeZone.getDefault().getOffset(endDateTimeUTC.time),
                DateTimeZone.UTC
            )
        } else DateTime(endDate!!.time, DateTimeZone.UTC)
    }
}
