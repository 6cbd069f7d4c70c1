/*
 * Defines the contract for seminar rooms and their reservations: listing rooms and rentable rooms,
 * reading and filtering reservations, creating, updating and deleting reservations and drafts, and
 * managing a reservation's attendees. Reservations come back as RoomReservationWithEditAllowed and
 * are addressed either by room and roomReservationUserId or by roomReservationUserId alone. Drafts
 * use their own data-layer argument types and Single results, separate from the UTC-based
 * registerNewReservation and updateReservation. Some calls return Observable, which can emit more
 * than once, and others return Single, so callers must handle both kinds.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.data.api.request.DeleteReservationAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.DeleteRoomReservationDraftArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationDraftEditModelArgs
import com.solviria.eventsthatflow.domain.model.AppointmentFilter
import com.solviria.eventsthatflow.domain.model.AppointmentQueryFilter
import com.solviria.eventsthatflow.domain.model.DeleteReservationArgs
import com.solviria.eventsthatflow.domain.model.QuickBook
import com.solviria.eventsthatflow.domain.model.RegisterNewReservationWithUTC
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.model.UpdateReservationWithUTC
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.domain.model.common.Result

import io.reactivex.Observable
import io.reactivex.Single

interface SeminarLocationsRepository {

    fun getSeminarLocationsRooms(seminarId: Long): Single<List<SeminarLocation>>

    fun getAllRoomsForRent(seminarId: Long): Single<List<RoomReservationForRentModel>>

    /**
     * The forCurrentUser flag is shared with getReservationsFromLocal, so the same subset can be
     * requested from either method.
     */
    fun getReservations(seminarId: Long, forCurrentUser: Boolean): Observable<List<RoomReservationWithEditAllowed>>

    /**
     * Deleting a full reservation returns an Observable, while deleting a draft returns a Single.
     */
    fun deleteReservation(deleteReservationArgs: DeleteReservationArgs): Observable<Boolean>
    fun deleteDraftReservation(deleteReservationArgs: DeleteRoomReservationDraftArgs): Single<Boolean>

    fun deleteUserFromAppointment(deleteReservationAttendeeArgs: DeleteReservationAttendeeArgs): Single<Boolean>

    fun registerNewReservation(newReservationWithUTC: RegisterNewReservationWithUTC): Observable<SaveSuccess>
    fun registerNewDraftReservation(params: RoomReservationDraftEditModelArgs): Single<SaveSuccess>
    fun updateReservation(newReservationWithUTC: UpdateReservationWithUTC): Observable<SaveSuccess>

    /**
     * The emitted value is nullable, so subscribers must check for null before using it.
     */
    fun getReservationByRoomId(roomId: Long, roomReservationUserId: Long): Observable<RoomReservationWithEditAllowed?>

    fun getReservationByRoomReservationUserId(roomReservationUserId: Long): Observable<RoomReservationWithEditAllowed?>

    /**
     * Returns the same list type as getReservationsFromLocal, which takes no seminarId.
     */
    fun loadAndStoreAllReservations(seminarId: Long): Observable<List<RoomReservationWithEditAllowed>>
    fun getReservationsFromLocal(forCurrentUser: Boolean): Observable<List<RoomReservationWithEditAllowed>>

    /**
     * The two filter types differ, so the AppointmentFilter from getFilterParams cannot be passed
     * to getFilteredData as it stands, because getFilteredData expects an AppointmentQueryFilter.
     */
    fun getFilterParams(): Observable<AppointmentFilter>

    fun getFilteredData(filter: AppointmentQueryFilter): Observable<List<RoomReservationWithEditAllowed>>

    /**
     * The QuickBook value is nullable, so an emitted null must be handled.
     */
    fun getQuickBook(seminarId: Long): Observable<QuickBook?>

    fun resendInvitationForAttendee(roomReservationUserId: Long, userId: Long): Single<Boolean>
    /**
     * The answer is wrapped in Result with a UserCalendarAvailabilityModel payload from the data
     * layer. userStatus is a plain Int whose values are not defined in this interface.
     */
    fun updateRoomReservationAttendeeStatus(userStatus: Int,
                                            roomReservationUserId: Long,
                                            userId: Long,
                                            checkUserAvailability: Boolean): Single<Result<UserCalendarAvailabilityModel>>


    /**
     * Attendee ids and company customer ids travel in separate lists. disableSendNotifications has
     * no default, so every caller chooses the notification behaviour explicitly.
     */
    fun addReservationAttendees(
            roomReservationUserId: Long,
            attendeeIds: List<Long>,
            companyCustomersIds: List<Long>,
            disableSendNotifications: Boolean): Single<Unit>

}
