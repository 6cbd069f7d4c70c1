/*
 * Fetches one appointment's notes from the server and emits only the items list of the response; a
 * null returnValue makes the !! throw and fails the Single.
 */
package com.solviria.eventsthatflow.data.repository.datasource.room_reservation_notes

import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationNoteModelApi
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService

import io.reactivex.Single

/**
 * The notes of an appointment from the server.
 */
class RoomReservationNotesRemoteDataSource(private val apiService: SeminarLocationApiService) {

    fun getRoomReservationNotes(roomReservationUserId: Long): Single<List<RoomReservationNoteModelApi>> =
        apiService.getRoomReservationNotes(roomReservationUserId)
            .map { it.returnValue!!.items }
}
