/*
 * Loads the current seminar's confirmed and draft room reservations and turns each repository
 * emission into a map grouped by day. The two private mappers convert both kinds into
 * RoomReservationWithEditAllowed, tagged COMMON or DRAFT. Cancelled and declined entries are
 * dropped, and the rest are sorted by start date. They are then grouped under the UTC midnight of
 * their start day in a TreeMap, and an emission that gives an equal map is suppressed.
 */
package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationDraftModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import com.solviria.eventsthatflow.ui.component.appointment.DraftAppointmentMock
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.TreeMap

class GetCombinedReservationsUseCase(private val reservationRepository: ReservationRepository) {

    /**
     * Emits one map per repository emission; forCurrentUser goes straight to the repository
     * together with the seminar id taken from SeminarUtils.
     */
    fun getCombinedReservations(forCurrentUser: Boolean,
                                strategy: RepositoryStrategy = RepositoryStrategy.Builder()
                                        .successively()
                                        .build()): Observable<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>> {

        return reservationRepository.getReservationsCombined(SeminarUtils.getSeminarId(), forCurrentUser, strategy = strategy)
                .map {
                    val list: ArrayList<RoomReservationWithEditAllowed> = ArrayList()

                    list.addAll(it.reservations.map { RoomReservationModelMapper.map(it) })
                    list.addAll(it.draftReservations.map { RoomReservationDraftModelMapper.map(it) })

                    list
                }
                .map { appointments: List<RoomReservationWithEditAllowed> ->
                    appointments.filter {
                        // An entry whose roomReservationUser is null passes this filter, because
                        // null differs from both statuses.
                        it.roomReservationUser?.status != RoomReservationUserStatus.CANCELLED
                                && it.roomReservationUser?.status != RoomReservationUserStatus.DECLINED
                    }
                }
                .map { appointments: List<RoomReservationWithEditAllowed> ->
                    appointments.sortedBy { it.roomReservationUser?.startDate }
                }
                .map { appointments: List<RoomReservationWithEditAllowed> ->

                    val map = TreeMap<AppointmentArrange, MutableList<RoomReservationWithEditAllowed>>()
                    // The input is already sorted, with null start dates first, and each entry is
                    // appended in that order, so every day's list keeps start-time order.
                    for (it in appointments) {
                        // The start time is read in UTC, so a start at 23:30 UTC on the 4th lands
                        // under the 4th at 00:00 UTC whatever the device zone; entries without a
                        // start date go under DraftAppointmentMock.draftDate.
                        val day = it.roomReservationUser?.startDate?.let {
                            DateTime(it.time, DateTimeZone.UTC)
                        } ?: DraftAppointmentMock.draftDate

                        // A TreeMap without a comparator orders days by AppointmentArrange's
                        // natural ordering, so that type must be Comparable.
                        map.getOrPut(AppointmentArrange(day.withTimeAtStartOfDay())) { ArrayList() }.add(it)
                    }
                    // distinctUntilChanged below compares maps with equals, so a grouping equal to
                    // the previous one is not delivered.
                    map
                }
                .distinctUntilChanged()
                .map { it as Map<AppointmentArrange, List<RoomReservationWithEditAllowed>> }
    }

    private object RoomReservationModelMapper {
        /**
         * Common reservations keep their single room and set roomsList to null.
         */
        fun map(userReservationModel: RoomReservationModel): RoomReservationWithEditAllowed =
                RoomReservationWithEditAllowed(
                        type = RoomReservationType.COMMON,
                        roomReservationUser = userReservationModel.roomReservationUser,
                        room = userReservationModel.room,
                        creator = userReservationModel.creator,
                        user = userReservationModel.user,
                        roomsList = null)
    }

    private object RoomReservationDraftModelMapper {
        /**
         * A draft's room is its first room, or null when it has none; the full list goes to
         * roomsList, and selectRoomReservationUser supplies the entry used for filtering and
         * dating.
         */
        fun map(userReservationModel: RoomReservationDraftModel): RoomReservationWithEditAllowed =
                RoomReservationWithEditAllowed(
                        type = RoomReservationType.DRAFT,
                        roomReservationUser = userReservationModel.selectRoomReservationUser(),
                        room = userReservationModel.rooms.firstOrNull(),
                        creator = userReservationModel.creator,
                        user = userReservationModel.user,
                        roomsList = userReservationModel.rooms,
                        lastInvitationSentDate = userReservationModel.lastInvitationSentDate)
    }
}
