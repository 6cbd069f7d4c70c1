/*
 * Builds the domain view of a customer's room reservation from the API model. Ids and duration
 * pass through unchanged. The start date is rebuilt as a Joda DateTime in UTC from its epoch
 * milliseconds. Extension functions parse the two status values into attendee and user statuses.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.customers.RoomReservationForCustomerModelApi
import com.solviria.eventsthatflow.data.entity.mapper.parseToRoomReservationAttendeeStatus
import com.solviria.eventsthatflow.data.entity.mapper.parseToRoomReservationUserStatus
import com.solviria.eventsthatflow.domain.model.customer.RoomReservationForCustomerModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object RoomReservationForCustomerModelApiMapper {

    fun mapToDomain(api: RoomReservationForCustomerModelApi): RoomReservationForCustomerModel {
        // Each nullable source stays null here, so an absent start date or status gives a null
        // field rather than an error.
        return RoomReservationForCustomerModel(
            api.userId,
            api.roomReservationUserId,
            api.roomReservationDraftId,
            api.startDate?.let { DateTime(it.time, DateTimeZone.UTC) },
            api.durationInMinutes,
            api.status?.parseToRoomReservationAttendeeStatus(),
            api.reservationStatus?.parseToRoomReservationUserStatus()
        )
    }

}
