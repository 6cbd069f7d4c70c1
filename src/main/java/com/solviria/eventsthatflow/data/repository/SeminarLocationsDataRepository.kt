/*
 * Implements the seminar locations repository on top of a local and a remote store of room
 * reservations. Reservation reads come from the local store, from the remote store, or from both
 * merged. Each reservation is converted to the domain model with
 * RoomReservationModelWithEditAllowedDataMapper before it is emitted. Some remote calls write
 * their results into the local store, so later local reads reflect them. Creating, updating and
 * deleting reservations, drafts and invitations go to the remote store only, with request and
 * response shapes converted by the API mappers.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.DeleteReservationArgsMapper
import com.solviria.eventsthatflow.data.api.mapper.QuickBookModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.RegisterNewReservationApiMapper
import com.solviria.eventsthatflow.data.api.mapper.RoomReservationForRentModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.UpdateReservationApiMapper
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.data.api.request.DeleteReservationAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.DeleteRoomReservationDraftArgs
import com.solviria.eventsthatflow.data.api.request.ReSendInvitationForAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationDraftEditModelArgs
import com.solviria.eventsthatflow.data.entity.mapper.RoomReservationModelWithEditAllowedDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.seminarlocations.SeminarLocationsLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.seminarlocations.SeminarLocationsRemoteDataStore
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
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds no state of its own beyond the two injected stores; every method delegates to one or both
 * of them.
 */
class SeminarLocationsDataRepository(
        private val localDataStore: SeminarLocationsLocalDataStore,
        private val remoteDataStore: SeminarLocationsRemoteDataStore
) : SeminarLocationsRepository {
    /**
     * mergeDelayError emits each non-empty list from either source as it arrives, so a cached list
     * of 3 and a remote list of 5 reach the subscriber as two emissions in arrival order. If
     * neither source emits a non-empty list before both complete, defaultIfEmpty sends a single
     * empty list. switchMap maps each list as a whole and drops any unfinished mapping of an
     * earlier list.
     */
    override fun getReservations(seminarId: Long, forCurrentUser: Boolean): Observable<List<RoomReservationWithEditAllowed>> {
        // Merges cached reservations with remote ones; remote results are cached and remote errors yield an empty list
        return Observable.mergeDelayError(
                localDataStore.reservation(forCurrentUser)
                        .doOnNext { }
                        .filter { it.isNotEmpty() },
                remoteDataStore.reservations(seminarId, forCurrentUser, true)
                        .doOnNext { localDataStore.saveAppointments(forCurrentUser, it) }
                        .doOnError { L.e(it) }
                        .onErrorReturn { arrayListOf() }
                        .filter { it.isNotEmpty() })
                .defaultIfEmpty(emptyList())
                .switchMap { reservations ->
                    Observable.fromIterable(reservations)
                            .map { reservation -> RoomReservationModelWithEditAllowedDataMapper.map(reservation) }
                            .toList()
                            .toObservable()
                }
    }

    /**
     * The first distinctUntilChanged drops repeated raw lists before mapping. The second drops
     * mapped lists equal to the previous emission, so unchanged data does not re-trigger
     * subscribers.
     */
    override fun getReservationsFromLocal(forCurrentUser: Boolean): Observable<List<RoomReservationWithEditAllowed>> {
        return localDataStore.reservation(forCurrentUser)
                .distinctUntilChanged()
                .switchMap { list ->
                    Observable.fromIterable(list)
                            .map { RoomReservationModelWithEditAllowedDataMapper.map(it) }.toList().toObservable()
                }
                .distinctUntilChanged()
    }

    /**
     * Reads the full reservation list for the seminar from the remote store only. It uses the same
     * map-and-deduplicate chain as the local read, and nothing is written to the local store in
     * this method.
     */
    override fun loadAndStoreAllReservations(seminarId: Long): Observable<List<RoomReservationWithEditAllowed>> {
        return remoteDataStore.loadAllReservations(seminarId)
                .distinctUntilChanged()
                .switchMap { list ->
                    Observable.fromIterable(list)
                            .map { RoomReservationModelWithEditAllowedDataMapper.map(it) }.toList().toObservable()
                }
                .distinctUntilChanged()
    }

    /**
     * Looks up the reservation in the local store by room and reservation-user id and maps every
     * emitted item to the domain model.
     */
    override fun getReservationByRoomId(roomId: Long, roomReservationUserId: Long): Observable<RoomReservationWithEditAllowed?> {
        return localDataStore.reservationByRoomId(roomId, roomReservationUserId).map {
            RoomReservationModelWithEditAllowedDataMapper.map(it)
        }
    }

    /**
     * Each remote result is saved to the local store before mapping, so local readers see the
     * fetched reservation. Mapped values equal to the previous one are then suppressed.
     */
    override fun getReservationByRoomReservationUserId(roomReservationUserId: Long): Observable<RoomReservationWithEditAllowed?> {
        return remoteDataStore.getReservationByRoomReservationUserId(roomReservationUserId)
                .doOnNext { localDataStore.saveReservation(it) }
                .map { RoomReservationModelWithEditAllowedDataMapper.map(it) }
                .distinctUntilChanged()
    }

    /**
     * The remote call runs first, and the local store is touched only afterwards depending on its
     * answer.
     */
    override fun updateRoomReservationAttendeeStatus(userStatus: Int, roomReservationUserId: Long, userId: Long, checkUserAvailability: Boolean): Single<Result<UserCalendarAvailabilityModel>> {
        return remoteDataStore.updateRoomReservationAttendeeStatus(userStatus, roomReservationUserId, userId, checkUserAvailability)
                .flatMap {
                    // With no conflict, the status is also written locally and a Result with both
                    // fields null is returned. With a conflict, the local store is left as is and
                    // the conflict goes into the Result's first field.
                    if (it.conflict == null) localDataStore.updateAppointmentAttendeeStatus(roomReservationUserId, userId, userStatus).map { Result(null, null) }
                    else Single.just(Result(it.conflict!!, null))
                }
    }

    override fun getFilterParams(): Observable<AppointmentFilter> = localDataStore.getFilterParams()

    /**
     * An empty filter falls back to the plain reservation list for the filter's isCurrentUser
     * flag. Any other filter runs the local filtered query. Both paths are mapped per list and
     * deduplicated.
     */
    override fun getFilteredData(filter: AppointmentQueryFilter): Observable<List<RoomReservationWithEditAllowed>> {
        return (if (filter.isEmpty()) localDataStore.reservation(filter.isCurrentUser)
        else localDataStore.getFilteredData(filter))
                .switchMap { Observable.fromIterable(it).map { RoomReservationModelWithEditAllowedDataMapper.map(it) }.toList().toObservable() }
                .distinctUntilChanged()
    }

    /**
     * Passed straight to the remote store with no caching.
     */
    override fun getSeminarLocationsRooms(seminarId: Long): Single<List<SeminarLocation>> {
        return remoteDataStore.getSeminarLocationsRooms(seminarId)
    }

    /**
     * The domain model is converted to the API request, and the API response is converted back to
     * SaveSuccess.
     */
    override fun registerNewReservation(newReservationWithUTC: RegisterNewReservationWithUTC): Observable<SaveSuccess> {
        return remoteDataStore.registerNewReservation(RegisterNewReservationApiMapper.mapToApiModel(newReservationWithUTC))
                .map { RegisterNewReservationApiMapper.mapApiResult(it) }
    }

    override fun updateReservation(newReservationWithUTC: UpdateReservationWithUTC): Observable<SaveSuccess> {
        return remoteDataStore.updateReservation(UpdateReservationApiMapper.mapToApiModel(newReservationWithUTC))
                .map { UpdateReservationApiMapper.mapApiResult(it) }
    }

    /**
     * Only the argument shape is converted; the local store is not changed by this method.
     */
    override fun deleteReservation(deleteReservationArgs: DeleteReservationArgs): Observable<Boolean> {
        return remoteDataStore.deleteReservation(DeleteReservationArgsMapper.mapToApiModel(deleteReservationArgs))
    }

    /**
     * The mapper's output is nullable, so subscribers may receive a null QuickBook.
     */
    override fun getQuickBook(seminarId: Long): Observable<QuickBook?> {
        return remoteDataStore.getQuickBook(seminarId).map { QuickBookModelApiMapper.map(it) }
    }

    override fun resendInvitationForAttendee(
            roomReservationUserId: Long,
            userId: Long
    ): Single<Boolean> {
        // Packs the two ids into the request object expected by the remote store.
        val args = ReSendInvitationForAttendeeArgs(
                roomReservationUserId,
                userId
        )
        return remoteDataStore.resendInvitationForAttendee(args)
    }

    /**
     * Converts the remote list of API models to domain models in one pass through mapList.
     */
    override fun getAllRoomsForRent(seminarId: Long): Single<List<RoomReservationForRentModel>> {
        return remoteDataStore.getAllRoomsForRent(seminarId).map { RoomReservationForRentModelApiMapper.mapList(it) }
    }

    /**
     * Both draft operations pass their arguments to the remote store unchanged.
     */
    override fun registerNewDraftReservation(params: RoomReservationDraftEditModelArgs): Single<SaveSuccess> =
            remoteDataStore.registerNewDraftReservation(params)

    override fun deleteDraftReservation(deleteReservationArgs: DeleteRoomReservationDraftArgs): Single<Boolean> =
            remoteDataStore.deleteRoomReservationDraft(deleteReservationArgs)


    /**
     * The local removal runs only after the remote call succeeds; a remote error skips it and
     * reaches the subscriber.
     */
    override fun deleteUserFromAppointment(deleteReservationAttendeeArgs: DeleteReservationAttendeeArgs): Single<Boolean> {
        return remoteDataStore.deleteUserFromAppointment(deleteReservationAttendeeArgs).doOnSuccess {
            // Called without arguments, so the reservation and user ids are not passed to the
            // local store here.
            localDataStore.deleteUserFromAppointment()
        }
    }

    /**
     * The remote result is discarded and replaced with Unit, so callers learn only whether the
     * call succeeded. Nothing is written to the local store.
     */
    override fun addReservationAttendees(roomReservationUserId: Long,
                                         attendeeIds: List<Long>,
                                         companyCustomersIds: List<Long>,
                                         disableSendNotifications: Boolean
    ): Single<Unit> {
        return remoteDataStore
                .addReservationAttendees(
                        roomReservationUserId,
                        attendeeIds,
                        companyCustomersIds,
                        disableSendNotifications
                )
                .map { Unit }
    }
}
