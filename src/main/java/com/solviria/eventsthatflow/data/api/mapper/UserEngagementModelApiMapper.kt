/*
 * Turns an engagement record from the API into the domain model. The three status strings go
 * through parse extensions from the entity mapper package. Start and end become UTC DateTime
 * values via the two extension functions below, which take the seminar's virtual flag from the
 * caller.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.UserEngagementModelApi
import com.solviria.eventsthatflow.data.entity.mapper.parseToRoomReservationAttendeeStatus
import com.solviria.eventsthatflow.data.entity.mapper.parseToRoomReservationParticipationStatus
import com.solviria.eventsthatflow.data.entity.mapper.parseToRoomReservationUserStatus
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object UserEngagementModelApiMapper {

    /**
     * isSeminarVirtual is not part of the API object, so the caller must supply it; it only
     * affects startDate and endDate.
     */
    fun mapToDomain(api : UserEngagementModelApi, isSeminarVirtual: Boolean): UserEngagementModel {
        return UserEngagementModel(
            userID = api.userID,
            status = api.status?.parseToRoomReservationAttendeeStatus(),
            participationStatus = api.participationStatus?.parseToRoomReservationParticipationStatus(),
            roomReservationStatus = api.reservationStatus?.parseToRoomReservationUserStatus(),
            roomReservationUserID = api.roomReservationUserID,
            appointmentName = api.appointmentName,
            hostFullName = api.hostFullName,
            startDate = api.getFixedStartDateTime(isSeminarVirtual),
            endDate = api.getFixedEndDateTime(isSeminarVirtual),
            seminarName = api.seminarName,
            timeZoneID = api.timeZoneID,
            timeZoneAbbr = api.timeZoneAbbr,
            location = api.location,
            hostUserID = api.hostUserID
        )
    }

    // For virtual seminars the UTC instant is shifted by the device's default zone offset
    fun UserEngagementModelApi.getFixedStartDateTime(isSeminarVirtual: Boolean): DateTime {
        return if(isSeminarVirtual && this.startDateUTC != null){
            // The offset is taken at that instant, so daylight saving applies: with a default zone
            // at +02:00, 10:00 UTC becomes 12:00 still labelled UTC.
            DateTime(this.startDateUTC!!.time + DateTimeZone.getDefault().getOffset(startDateUTC!!.time), DateTimeZone.UTC)
        } else{
            // Non-virtual seminars keep the instant unchanged. A null startDateUTC also lands here
            // and the !! throws, so callers need both dates set.
            DateTime(this.startDateUTC!!.time, DateTimeZone.UTC)
        }
    }

    // For virtual seminars the UTC instant is shifted by the device's default zone offset
    fun UserEngagementModelApi.getFixedEndDateTime(isSeminarVirtual: Boolean): DateTime {
        return if(isSeminarVirtual && this.endDateUTC != null){
            DateTime(this.endDateUTC!!.time + DateTimeZone.getDefault().getOffset(endDateUTC!!.time), DateTimeZone.UTC)
        } else{
            DateTime(this.endDateUTC!!.time, DateTimeZone.UTC)
        }
    }


}
