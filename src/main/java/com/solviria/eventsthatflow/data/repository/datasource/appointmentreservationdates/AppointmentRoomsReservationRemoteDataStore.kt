/*
 * Fetches appointment reservation data from SeminarLocationApiService and unwraps each response
 * into the list its callers need. Each method forwards its arguments by name to one service call
 * and maps the response envelope through returnValue. It keeps no state, and the Observables are
 * returned as they are.
 */
package com.solviria.eventsthatflow.data.repository.datasource.appointmentreservationdates

import com.solviria.eventsthatflow.data.api.model.ReservationAvailableDateModelApi
import com.solviria.eventsthatflow.data.api.model.RoomReservationGroupListItemModelApi
import com.solviria.eventsthatflow.data.api.model.RoomWithReservationModelApi
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService
import io.reactivex.Observable

class AppointmentRoomsReservationRemoteDataStore constructor(
        private val seminarLocationApiService: SeminarLocationApiService) {

    /**
     * The date arguments are passed on unparsed, so their format is whatever the service expects.
     */
    fun getAppointmentAvailableReservationDates(
            seminarId: Long,
            fromDate: String,
            toDate: String): Observable<List<ReservationAvailableDateModelApi>> {

        // The non-null assertion turns a response with a null returnValue into a
        // NullPointerException, which reaches subscribers as onError instead of an empty list.
        return seminarLocationApiService
                .getAvailableReservationDates(
                        seminarId = seminarId,
                        fromDate = fromDate,
                        toDate = toDate)
                .map { it.returnValue!!.items }
    }

    fun getAppointmentAvailableRooms(
            seminarId: Long,
            date: String,
            isFloatingDate: Boolean,
            reportAvailabilityFrom: String,
            reportAvailabilityTo: String,
            roomReservationType: String,
            roomReservationUserId: Long?,
            roomReservationGroupId: Long?): Observable<List<RoomWithReservationModelApi>> {

        // Here returnValue is already the room list, so it is returned directly. The nullable user
        // and group ids are forwarded unchanged, and groupId goes to the parameter named
        // roomReservationGroupID.
        return seminarLocationApiService
                .getAvailableRooms(
                        seminarId = seminarId,
                        date = date,
                        isFloatingDate = isFloatingDate,
                        reportAvailabilityFrom = reportAvailabilityFrom,
                        reportAvailabilityTo = reportAvailabilityTo,
                        roomReservationType = roomReservationType,
                        roomReservationUserId = roomReservationUserId,
                        roomReservationGroupID = roomReservationGroupId)
                .map { it.returnValue!! }
    }

    fun getRoomReservationGroups(
            seminarId: Long): Observable<List<RoomReservationGroupListItemModelApi>> {

        // The safe call followed by !! means a null returnValue and a null roomReservationGroups
        // both end as a NullPointerException error on the stream.
        return seminarLocationApiService
                .getRoomReservationGroups(
                        seminarId = seminarId)
                .map { it.returnValue?.roomReservationGroups!! }
    }
}
