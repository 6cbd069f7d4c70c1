/*
 * Builds the stream behind a search for rooms that can be booked for an appointment. It first
 * reads the current seminar id from SeminarRepository, then passes that id and every Params field
 * to AppointmentRoomsReservationRepository.getAvailableRooms. The AppExecutors value is only
 * handed to the UseCase superclass.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

/**
 * Get all available rooms for appointment on specific date.
 */
class GetAppointmentAvailableRoomsUseCase(executor: AppExecutors,
                                          private val seminarRepository: SeminarRepository,
                                          private val availableRoomsRepository: AppointmentRoomsReservationRepository)
    : UseCase<List<RoomWithReservation>, GetAppointmentAvailableRoomsUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<List<RoomWithReservation>> {
        // Because of flatMap, each seminar id emitted by currentSeminarId starts its own room
        // query. If that source errors or completes without a value, no query is made.
        return seminarRepository.currentSeminarId()
                .flatMap { seminarId -> availableRoomsRepository.getAvailableRooms(seminarId,
                                                                                  params.reportAvailabilityFrom,
                                                                                  params.reportAvailabilityTo,
                                                                                  params.date,
                                                                                  params.isFloatingDate,
                                                                                  params.roomReservationType,
                                                                                  params.roomReservationUserID,
                                                                                  params.roomReservationGroupId) }
    }

    /**
     * Only the two report-availability bounds are required. The date and roomReservationType
     * default to empty strings, isFloatingDate defaults to false and both ids default to null, and
     * these defaults reach the repository unchanged.
     */
    class Params(val reportAvailabilityFrom: String,
                 val reportAvailabilityTo: String,
                 val roomReservationUserID: Long? = null,
                 val roomReservationGroupId: Long? = null,
                 val date: String = "",
                 val isFloatingDate: Boolean = false,
                 val roomReservationType: String = "")
}
