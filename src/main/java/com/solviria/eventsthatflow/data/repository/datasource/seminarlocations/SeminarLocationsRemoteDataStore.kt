/*
 * Wraps the remote seminar-location service for room reservations, drafts, attendees, rooms and
 * quick-book data, turning API results into entities, domain models or success flags. Reads go
 * through the service, get unwrapped from their result envelope and are mapped per item; only
 * loadAllReservations and deleteReservation also write to the local StorIO SQLite database.
 * Failure handling differs by method: some raise an error when resultCode is missing or not
 * WebApiResultCode.SUCCESS, some turn that into false, and several rely on returnValue being
 * present, failing the stream with NullPointerException when it is not.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminarlocations

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.mapper.RoomReservationModelWithEditAllowedApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarLocationApiMapper
import com.solviria.eventsthatflow.data.api.model.ApiResultOfUpdateRoomReservationAttendeeStatusModel
import com.solviria.eventsthatflow.data.api.model.QuickBookModelApi
import com.solviria.eventsthatflow.data.api.model.SaveSuccessApi
import com.solviria.eventsthatflow.data.api.model.reservation.RoomReservationForRentModelApi
import com.solviria.eventsthatflow.data.api.request.AddReservationAttendeesArgs
import com.solviria.eventsthatflow.data.api.request.DeleteReservationArgsModelApi
import com.solviria.eventsthatflow.data.api.request.DeleteReservationAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.DeleteRoomReservationDraftArgs
import com.solviria.eventsthatflow.data.api.request.ReSendInvitationForAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.RegisterNewReservationWithUTCModel
import com.solviria.eventsthatflow.data.api.request.RequestInviteArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationDraftEditModelArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationUpdateSingleAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.UpdateReservationWithUTCModel
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.domain.model.SaveSuccess
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds no state of its own beyond the injected service and database, so its methods can be called
 * in any order.
 */
class SeminarLocationsRemoteDataStore(
    val seminarLocationApiService: SeminarLocationApiService,
    val storIOSQLite: StorIOSQLite
) {

    /**
     * Refreshes the cached table: fetches every reservation including canceled ones, clears
     * room_reservation_models_with_edit_allowed, stores the list, then fetches and stores the
     * current user's reservations too. Only the first, non-user list is emitted. With no
     * reservations, toList yields an empty list, so the table is still cleared.
     */
    fun loadAllReservations(seminarId: Long): Observable<List<RoomReservationModelWithEditAllowedEntity>> {
        // Read once when the method is called, not when the stream is subscribed, so both mapping
        // passes use the same virtual-mode value.
        val isSeminarVirtual = isSeminarVirtualMode()
        return seminarLocationApiService
            .getReservations(seminarId, forCurrentUser = false, roomId = null, includeCanceled = true)
            .toObservable()
            .flatMapIterable { it.returnValue!! }
            .map {
                // Each API item becomes one entity flagged as not belonging to the current user.
                RoomReservationModelWithEditAllowedApiMapper
                    .map(
                        api = it,
                        forCurrentUser = false,
                        isSeminarVirtual = isSeminarVirtual
                    )
            }
            .toList()
            .toObservable()
            .flatMap({ roomReservations ->
                storIOSQLite
                    .delete()
                    .byQuery(
                        DeleteQuery.builder()
                            .table("room_reservation_models_with_edit_allowed")
                            .build()
                    )
                    .prepare()
                    .asRxSingle()
                    .toObservable()
                    .concatMap {
                        // Runs only after the delete has finished, so the new rows cannot be wiped
                        // by the clear that precedes them.
                        storIOSQLite
                            .put()
                            .objects(roomReservations)
                            .prepare()
                            .asRxSingle()
                            .toObservable()
                    }
            }, { roomReservations, _ -> roomReservations })
            .concatMap { roomReservations ->
                // Also stores the current user's own reservations, then emits the full list
                seminarLocationApiService
                    .getReservations(seminarId, forCurrentUser = true, roomId = null, includeCanceled = true)
                    .toObservable()
                    .flatMapIterable { it.returnValue!! }
                    .map {
                        // The second pass marks entities as the current user's, which is the only
                        // difference from the first mapping.
                        RoomReservationModelWithEditAllowedApiMapper.map(
                            api = it,
                            forCurrentUser = true,
                            isSeminarVirtual = isSeminarVirtual
                        )
                    }
                    .toList()
                    .toObservable()
                    .flatMap({
                        // The put result is discarded; the selector returns the outer full list so
                        // callers get the same emission as before this step.
                        storIOSQLite
                            .put()
                            .objects(it)
                            .prepare()
                            .asRxSingle()
                            .toObservable()
                    }, { _, _ -> roomReservations })
            }
    }

    /**
     * Fetches reservations without touching the database. A null forCurrentUser is sent to the API
     * unchanged but mapped as false, so such entities are flagged as not the current user's.
     */
    fun reservations(seminarId: Long, forCurrentUser: Boolean?, includeCanceled: Boolean): Observable<List<RoomReservationModelWithEditAllowedEntity>> {
        val isSeminarVirtual = isSeminarVirtualMode()
        return seminarLocationApiService
            .getReservations(
                seminarId,
                forCurrentUser,
                roomId = null,
                includeCanceled = includeCanceled
            )
            .toObservable()
            .flatMapIterable { apiResult ->
                return@flatMapIterable apiResult.returnValue!!
            }
            .map {
                return@map RoomReservationModelWithEditAllowedApiMapper.map(
                    api = it,
                    forCurrentUser = forCurrentUser ?: false,
                    isSeminarVirtual = isSeminarVirtual
                )
            }
            .toList()
            .toObservable()
    }

    /**
     * Sends one attendee status change. Emits the returned value on success; a null or non-success
     * resultCode fails the Single with a Throwable carrying the server's errorMessage.
     */
    fun updateRoomReservationAttendeeStatus(
        status: Int,
        roomReservationUserId: Long,
        userId: Long,
        checkAvailability: Boolean
    ) = seminarLocationApiService.updateRoomReservationAttendeeStatus(
        body = RoomReservationUpdateSingleAttendeeArgs(
            statusID = status,
            userID = userId,
            reservationUserID = roomReservationUserId,
            CheckAvailability = checkAvailability
        )
    ).flatMap { result ->
        if (result.resultCode == null || result.resultCode != WebApiResultCode.SUCCESS.value) {
            Single.error(Throwable(result.errorMessage))
        } else {
            Single.just(result.returnValue)
        }
    }

    /**
     * Creates a reservation; a null or non-success resultCode throws with errorMessage, or an
     * empty message when that is null. On success the inner saveSuccess is emitted, and a missing
     * returnValue or saveSuccess fails the stream.
     */
    fun registerNewReservation(newReservationWithUTCModel: RegisterNewReservationWithUTCModel) =
        seminarLocationApiService.registerNewReservation(newReservationWithUTCModel)
            .map { result ->
                if (result.resultCode == null || result.resultCode != WebApiResultCode.SUCCESS.value) {
                    throw Exception(result.errorMessage ?: "")
                }
                result.returnValue!!.saveSuccess!!
            }.toObservable()

    /**
     * Does not inspect resultCode; it emits only when returnValue and its saveSuccess are present,
     * otherwise the !! fails the stream.
     */
    fun updateReservation(newReservationWithUTCModel: UpdateReservationWithUTCModel) =
        seminarLocationApiService.updateReservation(newReservationWithUTCModel)
            .map { it.returnValue!!.saveSuccess!! }.toObservable()

    /**
     * Emits true only if the server reports success and at least one local row in
     * room_reservations with the given roomReservationUserId is deleted. A null resultCode fails
     * the stream instead of giving false.
     */
    fun deleteReservation(deleteReservationArgsModelApi: DeleteReservationArgsModelApi) =
        seminarLocationApiService.deleteReservation(deleteReservationArgsModelApi)
            .map { it.resultCode!! == WebApiResultCode.SUCCESS.value }.flatMap {
                if (it) {
                    storIOSQLite
                        .delete()
                        .byQuery(
                            DeleteQuery.builder()
                                .table("room_reservations")
                                .where("room_reservation_room_reservation_user_id = ?")
                                .whereArgs(deleteReservationArgsModelApi.roomReservationUserId)
                                .build()
                        )
                        .prepare()
                        .asRxSingle()
                        .toObservable()
                        .map { result -> result.numberOfRowsDeleted() > 0 }
                } else {
                    // Server refusal: emits false without touching the local database.
                    Observable.just(it)
                }
            }

    /**
     * Loads one reservation and maps it as the current user's, regardless of who owns it.
     */
    fun getReservationByRoomReservationUserId(roomReservationUserId: Long): Observable<RoomReservationModelWithEditAllowedEntity> {
        val isSeminarVirtual = isSeminarVirtualMode()
        return seminarLocationApiService.getReservation(roomReservationUserId)
            .toObservable()
            .map {
                return@map RoomReservationModelWithEditAllowedApiMapper
                    .map(
                        api = it.returnValue!!,
                        forCurrentUser = true,
                        isSeminarVirtual = isSeminarVirtual
                    )
            }
    }

    /**
     * The service already returns an Observable here, so only the envelope is unwrapped.
     */
    fun getQuickBook(seminarId: Long): Observable<QuickBookModelApi> {
        return seminarLocationApiService.getQuickBook(seminarId)
            .map { it.returnValue!! }
    }

    /**
     * Converts each returned room item to the domain SeminarLocation; an empty items list gives an
     * empty list.
     */
    fun getSeminarLocationsRooms(seminarId: Long): Single<List<SeminarLocation>> {
        return seminarLocationApiService.getSeminarLocationsRooms(seminarId)
            .map { apiResult -> apiResult.returnValue!!.items.map { SeminarLocationApiMapper.toDomain(it) } }
    }

    /**
     * A null resultCode compares unequal to the success value, so it yields false rather than an
     * error; the same holds for the boolean methods below.
     */
    fun resendInvitationForAttendee(args: ReSendInvitationForAttendeeArgs): Single<Boolean> {
        return seminarLocationApiService.resendInvitationForAttendee(args)
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }

    fun getAllRoomsForRent(seminarId: Long): Single<List<RoomReservationForRentModelApi>> {
        return seminarLocationApiService.getAllRoomsForRent(seminarId = seminarId)
            .map { it.returnValue!!.items }
    }

    /**
     * Saves a draft; a null or non-success resultCode throws with errorMessage. The API save
     * result is reduced to a domain SaveSuccess that keeps only its id.
     */
    fun registerNewDraftReservation(args: RoomReservationDraftEditModelArgs): Single<SaveSuccess> {
        return seminarLocationApiService.saveRoomReservationDraft(args = args)
            .map { result ->
                if (result.resultCode == null || result.resultCode != WebApiResultCode.SUCCESS.value) {
                    throw Exception(result.errorMessage)
                }
                result.returnValue?.saveSuccess!!
            }
            .map { return@map SaveSuccess(id = it.id) }
    }

    /**
     * True only when the server reports success; nothing is removed locally.
     */
    fun deleteRoomReservationDraft(args: DeleteRoomReservationDraftArgs): Single<Boolean> {
        return seminarLocationApiService.deleteRoomReservationDraft(args)
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }

    /**
     * Removes one attendee on the server only; the local cache is left as it is.
     */
    fun deleteUserFromAppointment(args: DeleteReservationAttendeeArgs): Single<Boolean> {
        return seminarLocationApiService.deleteUserFromAppointment(args = args)
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }

    /**
     * Packs the reservation id, the user ids and the reason into one request body, passing the
     * reason unchanged.
     */
    fun requestInvite(
        roomReservationUserID: Long,
        listOfIds: List<Long>,
        reason: String
    ): Single<Boolean> {
        val args = RequestInviteArgs(
            roomReservationUserID = roomReservationUserID,
            userIDs = listOfIds,
            reason = reason
        )
        return seminarLocationApiService.requestInvite(args)
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }

    /**
     * companyCustomersIds are sent as ehUserIds alongside the regular userIds in one request, and
     * disableSendNotifications is forwarded as given.
     */
    fun addReservationAttendees(
        roomReservationUserId: Long,
        attendeeIds: List<Long>,
        companyCustomersIds: List<Long>,
        disableSendNotifications: Boolean
    ): Single<Boolean> {
        val args = AddReservationAttendeesArgs(
            roomReservationUserId = roomReservationUserId,
            userIds = attendeeIds,
            ehUserIds = companyCustomersIds,
            disableSendNotifications = disableSendNotifications
        )
        return seminarLocationApiService.addReservationAttendees(args = args)
            .map { it.resultCode == WebApiResultCode.SUCCESS.value }
    }
}
