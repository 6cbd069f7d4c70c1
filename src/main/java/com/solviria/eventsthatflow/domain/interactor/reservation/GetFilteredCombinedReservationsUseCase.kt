/*
 * Loads reservations and draft reservations in one repository call, using a query filter built
 * from FilterParams. Both kinds are converted to RoomReservationWithEditAllowed, so later steps
 * handle them alike. Cancelled entries may then be dropped. What remains is grouped into a TreeMap
 * keyed by AppointmentArrange. The key is built from a customer, start day, host or room name,
 * depending on FilterParams.arrange.
 */
package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.domain.model.AppointmentQueryFilter
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationDraftModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import com.solviria.eventsthatflow.ui.component.appointment.DraftAppointmentMock
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.ui.component.appointment.model.ResultFilter
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode

import io.reactivex.Observable

import java.util.ArrayList
import java.util.TreeMap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetFilteredCombinedReservationsUseCase(private val reservationRepository: ReservationRepository) {

    private val isSeminarVirtual: Boolean = isSeminarVirtualMode()

    fun getCombinedReservations(
        forCurrentUser:Boolean,
        filterParams: FilterParams
    ): Observable<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>> {
        return reservationRepository.getReservationsCombinedFiltered(
            createAppointmentQueryFilter(
                filterParams,
                forCurrentUser
            )
        )
            .map {
                // Common reservations come first and drafts follow, each keeping the order the
                // repository returned.
                it.reservations.map(RoomReservationModelMapper::map) +
                        it.draftReservations.map(RoomReservationDraftModelMapper::map)
            }
            .map {
                // Cancelled reservations are hidden unless requested or no status is selected
                if (!filterParams.statuses.contains("cancelled") && filterParams.statuses.size != 0) {
                    // For example, statuses ["confirmed"] removes cancelled entries, while an
                    // empty list or one containing "cancelled" keeps them. Entries with no
                    // roomReservationUser are always kept, since null never equals CANCELLED.
                    it.filterNot { res ->
                        res.roomReservationUser?.status == RoomReservationUserStatus.CANCELLED
                    }
                } else {
                    it
                }
            }
            .map {
                // Only CUSTOMER selects customer grouping; every other arrange value, including
                // unknown ones, goes to groupByDateHostLocation.
                if (filterParams.arrange == ResultFilter.CUSTOMER)
                    groupByCustomer(it)
                else
                    groupByDateHostLocation(it, filterParams)
            }
    }

    /**
     * The keys of customParams are discarded and all value lists are flattened into one metadata
     * list with duplicates kept, e.g. {1:[4,5], 2:[6,4]} gives [4,5,6,4].
     */
    private fun createAppointmentQueryFilter(filterParams: FilterParams, forCurrentUser:Boolean): AppointmentQueryFilter {
        val metadata = mutableListOf<Long>()
        filterParams.customParams.forEach {
            metadata.addAll(it.value)
        }

        return AppointmentQueryFilter().also {
            it.name = filterParams.name
            it.dates = filterParams.dates
            it.locations = filterParams.locations
            it.hosts = filterParams.hosts
            it.statuses = filterParams.statuses
            it.metadata = metadata
            it.groups = filterParams.groups
            it.isCurrentUser = forCurrentUser
        }
    }

    /**
     * Each reservation lands in exactly one bucket, and buckets iterate in the TreeMap's key
     * order.
     */
    private fun groupByDateHostLocation(
        list: List<RoomReservationWithEditAllowed>,
        filterParams: FilterParams
    ): TreeMap<AppointmentArrange, MutableList<RoomReservationWithEditAllowed>> {
        val result = TreeMap<AppointmentArrange, MutableList<RoomReservationWithEditAllowed>>()
        list.forEach {
            val propertyDate = when (filterParams.arrange) {
                ResultFilter.DATE -> {
                    // Reservations without a start date are grouped under the draft date
                    AppointmentArrange(it.roomReservationUser?.startDate?.let { date ->
                        DateTime(date.time, DateTimeZone.UTC).withTimeAtStartOfDay()
                    } ?: DraftAppointmentMock.draftDate.withTimeAtStartOfDay())
                }
                ResultFilter.HOST -> {
                    AppointmentArrange(it.user ?: DraftAppointmentMock.draftHost)
                }
                ResultFilter.LOCATION -> {
                    // Reservations without a room, or without a rental name, are collected under
                    // the empty-string key.
                    AppointmentArrange(it.room?.roomNameOnRental ?: "")
                }
                else -> {
                    AppointmentArrange(it.roomReservationUser?.startDate?.let { date ->
                        DateTime(date.time, DateTimeZone.UTC).withTimeAtStartOfDay()
                    } ?: DraftAppointmentMock.draftDate.withTimeAtStartOfDay())
                }
            }

            // The bucket list is created the first time a key is seen and appended to afterwards.
            result.getOrPut(propertyDate) { mutableListOf() }.add(it)
        }
        return result
    }

    /**
     * A reservation with two customer attendees appears in two buckets. One with no
     * roomReservationUser, no attendees or no customer attendee appears in none and is dropped
     * from the result.
     */
    private fun groupByCustomer(
        list: List<RoomReservationWithEditAllowed>
    ): TreeMap<AppointmentArrange, MutableList<RoomReservationWithEditAllowed>> {
        val result = TreeMap<AppointmentArrange, MutableList<RoomReservationWithEditAllowed>>()
        list.forEach {
            // Each reservation is listed under every customer attending it
            it.roomReservationUser?.attendees
                ?.filter { user -> user.isCustomer }
                ?.forEach { user ->
                    result.getOrPut(AppointmentArrange(user)) { mutableListOf() }
                        .add(it)
                }
        }
        return result
    }

    private object RoomReservationModelMapper {
        /**
         * Common reservations are tagged COMMON and carry null in place of a room list.
         */
        fun map(model: RoomReservationModel): RoomReservationWithEditAllowed {
            return RoomReservationWithEditAllowed(
                RoomReservationType.COMMON,
                model.roomReservationUser,
                model.room,
                model.user,
                model.creator,
                null
            )
        }
    }

    private object RoomReservationDraftModelMapper {
        fun map(model: RoomReservationDraftModel): RoomReservationWithEditAllowed {
            // Drafts are tagged DRAFT and expose their first room as the single room, or null when
            // rooms is empty, while the full room list is passed as the last argument.
            return RoomReservationWithEditAllowed(
                RoomReservationType.DRAFT,
                model.selectRoomReservationUser(),
                model.rooms.firstOrNull(), model.user, model.creator, model.rooms
            )
        }
    }

    /**
     * arrange is compared against ResultFilter constants, and statuses is matched against the
     * literal "cancelled" when deciding whether to hide cancelled entries.
     */
    class FilterParams(
        val name: String = "",
        val dates: List<Long> = emptyList(),
        val locations: List<String> = emptyList(),
        val hosts: List<Long> = emptyList(),
        val groups: List<Long> = emptyList(),
        val arrange: Int,
        val statuses: ArrayList<String>,
        val customParams: Map<Long, List<Long>>
    )
}
