/*
 * Streams the notes of one room reservation, oldest change first, through the shared UseCase base.
 */
package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.domain.repository.ReservationRepository

import io.reactivex.Observable

class GetReservationNotesUseCase(
    appExecutors: AppExecutors,
    private val reservationRepository: ReservationRepository
) : UseCase<List<RoomReservationNoteModel>, GetReservationNotesUseCase.Params>(appExecutors, true) {

    override fun buildUseCaseObservable(params: Params): Observable<List<RoomReservationNoteModel>> {
        // The sort is ascending and stable, so notes with equal timestamps keep the repository's
        // order. Because sorting comes before distinctUntilChanged, an emission that differs from
        // the previous one only in order is dropped.
        return reservationRepository.getRoomReservationNotes(params.roomReservationId)
                .map { it.sortedBy { note -> note.lastModifiedByDateTime } }
                .distinctUntilChanged()
    }

    data class Params(val roomReservationId: Long)

}
