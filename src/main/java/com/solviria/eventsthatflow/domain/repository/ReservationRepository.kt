/*
 * Domain contract for room reservations in a seminar: combined reservation lists, single
 * reservations and drafts, notes, and invite requests. Methods with Local or Remote in their names
 * return Single, while reservation lists and notes stream through Observable.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.AppointmentQueryFilter
import com.solviria.eventsthatflow.domain.model.appointment.AttendeeRequestInviteUserModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationDraftModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationItemCombinedModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationsCombinedModel

import io.reactivex.Observable
import io.reactivex.Single

interface ReservationRepository {
    /**
     * Only seminarId is required; by default the query is not limited to the current user,
     * includes creator teams, passes null for time zone and room, and uses a strategy built with
     * successively().
     */
    fun getReservationsCombined(
        seminarId: Long,
        forCurrentUser: Boolean = false,
        ianaTimeZoneId: String? = null,
        includeCreatorTeams: Boolean = true,
        roomId: Long? = null,
        strategy: RepositoryStrategy = RepositoryStrategy.Builder().successively().build()
    ): Observable<RoomReservationsCombinedModel>

    /**
     * Alternative entry point taking the query parameters bundled in one AppointmentQueryFilter.
     */
    fun getReservationsCombinedFiltered(filter: AppointmentQueryFilter): Observable<RoomReservationsCombinedModel>

    fun getReservationModelLocal(
        roomReservationUserId: Long,
        isForCurrentUser: Boolean
    ): Single<RoomReservationModel>

    fun getDraftReservationModelLocal(
        roomReservationDraftUserId: Long,
        isForCurrentUser: Boolean
    ): Single<RoomReservationDraftModel>

    fun deleteDraftReservationLocal(roomReservationDraftID: Long): Single<Boolean>

    fun getRoomReservationNotes(roomReservationUserId: Long): Observable<List<RoomReservationNoteModel>>

    fun getReservationCombinedRemote(
        reservationId: Long,
        isForCurrentUser: Boolean
    ): Single<RoomReservationItemCombinedModel>

    /**
     * status and reason are plain strings; sendNotification may be null.
     */
    fun requestInviteAction(
        roomReservationUserId: Long,
        userId: Long,
        status: String,
        reason: String,
        sendNotification: Boolean?
    ): Single<Boolean>

    fun getRequestInvites(roomReservationUserId: Long): Single<List<AttendeeRequestInviteUserModel>>
}
