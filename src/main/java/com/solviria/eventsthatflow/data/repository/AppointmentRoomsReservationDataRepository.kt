/*
 * Serves appointment room reservation data by passing each request to the remote data store. Each
 * call then maps the returned API list to a domain list with its own Function object. The
 * repository keeps no state of its own, so each call reflects only what the remote Observable
 * emits, converted item by item.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.appointmentreservationdates.AppointmentRoomsReservationRemoteDataStore
import com.solviria.eventsthatflow.domain.model.AppointmentAvailableReservationDate
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository
import io.reactivex.Observable

class AppointmentRoomsReservationDataRepository(private val remoteDataStore: AppointmentRoomsReservationRemoteDataStore) :
    AppointmentRoomsReservationRepository {
    /**
     * The date strings are passed through untouched. AvailableReservationDatesMapper drops entries
     * whose conversion yields null, so the result can be shorter than the server's list.
     */
    override fun getAvailableReservationDates(seminarId: Long,
                                              fromDate: String,
                                              toDate: String): Observable<List<AppointmentAvailableReservationDate>> =
        remoteDataStore.getAppointmentAvailableReservationDates(seminarId, fromDate, toDate)
            .map(AvailableReservationDatesMapper)

    /**
     * The data store takes date and isFloatingDate before the report availability range, which
     * differs from this method's parameter order. Any reordering here must keep that mapping. The
     * nullable user and group ids are forwarded as they are.
     */
    override fun getAvailableRooms(seminarId: Long,
                                   reportAvailabilityFrom: String,
                                   reportAvailabilityTo: String,
                                   date: String,
                                   isFloatingDate: Boolean,
                                   roomReservationType: String,
                                   roomReservationUserID: Long?,
                                   roomReservationGroupId: Long?): Observable<List<RoomWithReservation>> =
        remoteDataStore.getAppointmentAvailableRooms(seminarId,
                                                      date,
                                                      isFloatingDate,
                                                      reportAvailabilityFrom,
                                                      reportAvailabilityTo,
                                                      roomReservationType,
                                                      roomReservationUserID,
                                                      roomReservationGroupId)
            .map(AvailableRoomsMapper)

    /**
     * Each group converts one to one, so the result keeps the server's size and order.
     */
    override fun getRoomReservationGroups(seminarId: Long): Observable<List<RoomReservationGroup>> =
        remoteDataStore.getRoomReservationGroups(seminarId)
            .map(RoomReservationGroupsMapper)

}
