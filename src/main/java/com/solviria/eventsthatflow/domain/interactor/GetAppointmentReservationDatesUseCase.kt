/*
 * Looks up which dates can be reserved for an appointment. The current seminar id from
 * SeminarRepository is combined with the date bounds in Params and passed to
 * getAvailableReservationDates.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AppointmentAvailableReservationDate
import com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

/**
 * Get the availability of different dates for an appointment.
 */
class GetAppointmentReservationDatesUseCase(
        executor: AppExecutors,
        private val seminarRepository: SeminarRepository,
        private val reservationDatesRepository: AppointmentRoomsReservationRepository)
    : UseCase<List<AppointmentAvailableReservationDate>,
              GetAppointmentReservationDatesUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params)
            : Observable<List<AppointmentAvailableReservationDate>> {
        // The date query runs once for each seminar id that the repository emits. An error in
        // currentSeminarId ends the stream before any query starts.
        return seminarRepository.currentSeminarId()
                .flatMap { seminarId -> reservationDatesRepository
                        .getAvailableReservationDates(seminarId, params.fromDate, params.toDate) }
    }

    /**
     * Both bounds are plain strings, passed on without parsing or any check of their order.
     */
    class Params(val fromDate: String, val toDate: String)
}
