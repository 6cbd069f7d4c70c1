/*
 * Declares the reactive reads behind room reservation for a seminar: reservation groups,
 * reservable dates between two string bounds, and available rooms for one date. Each read returns
 * an RxJava Observable of a list.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.AppointmentAvailableReservationDate
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import io.reactivex.Observable

interface AppointmentRoomsReservationRepository {
    fun getRoomReservationGroups(
        seminarId: Long,
    ): Observable<List<RoomReservationGroup>>

    fun getAvailableReservationDates(
        seminarId: Long,
        fromDate: String,
        toDate: String,
    ): Observable<List<AppointmentAvailableReservationDate>>

    /**
     * The user and group IDs are nullable, so either may be omitted. Dates and the reservation
     * type are plain strings, so their format is not checked by the type system.
     */
    fun getAvailableRooms(
        seminarId: Long,
        reportAvailabilityFrom: String,
        reportAvailabilityTo: String,
        date: String,
        isFloatingDate: Boolean,
        roomReservationType: String,
        roomReservationUserID: Long?,
        roomReservationGroupId: Long?,
    ): Observable<List<RoomWithReservation>>
}
