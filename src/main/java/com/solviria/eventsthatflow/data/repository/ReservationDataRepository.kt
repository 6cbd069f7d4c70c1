/*
 * Serves room reservations and their notes by combining a local store with a remote service behind
 * the domain repository interface. Reads that take a RepositoryStrategy build a local and a remote
 * stream, and the strategy decides how they are combined. Remote results are saved to the local
 * data source before they are mapped to domain models, so later local reads return what the last
 * successful fetch brought. Most calls move their work off the caller's thread with io or
 * newThread schedulers, and empty results are filtered out so that fallbacks can apply.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.RoomReservationModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.reservation.RoomReservationDraftModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.reservation.RoomReservationCombinedModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.RoomReservationNoteModelApiMapper
import com.solviria.eventsthatflow.data.entity.RoomReservationCombinedModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationItemCombinedModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.reservation.AttendeeRequestInviteUserModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.reservation.RoomReservationCombinedModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.reservation.RoomReservationDraftModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.reservation.RoomReservationItemCombinedModelMapper
import com.solviria.eventsthatflow.data.entity.mapper.reservation.RoomReservationModelDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.reservation.RoomReservationNoteModelDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.reservation.ReservationsLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.reservation.ReservationsRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.room_reservation_notes.RoomReservationNotesLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.room_reservation_notes.RoomReservationNotesRemoteDataSource
import com.solviria.eventsthatflow.domain.model.AppointmentQueryFilter
import com.solviria.eventsthatflow.domain.model.appointment.AttendeeRequestInviteUserModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationDraftModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationItemCombinedModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationsCombinedModel
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

class ReservationDataRepository(
    private val localDataSource: ReservationsLocalDataSource,
    private val remoteDataSource: ReservationsRemoteDataSource,
    private val notesRemoteDataSource: RoomReservationNotesRemoteDataSource,
    private val notesLocalDataSource: RoomReservationNotesLocalDataSource,
) : ReservationRepository {

    /**
     * Both sources deliver entity models that pass through the same data mapper, so local and
     * remote emissions share one domain shape.
     */
    override fun getReservationsCombined(
        seminarId: Long,
        forCurrentUser: Boolean,
        ianaTimeZoneId: String?,
        includeCreatorTeams: Boolean,
        roomId: Long?,
        strategy: RepositoryStrategy
    ): Observable<RoomReservationsCombinedModel> {

        // The virtual-mode flag is read once, when the streams are built, and every remote item
        // mapped by this call uses that value.
        val isVirtual = isSeminarVirtualMode()

        // Empty local results are dropped, so a strategy that reads local data first gets nothing
        // instead of an empty model.
        val local = localDataSource.getReservationCombined(forCurrentUser)
            .subscribeOn(Schedulers.io())
            .map { RoomReservationCombinedModelDataMapper.map(it) }
            .filter { !it.isEmpty() }

        // A remote failure becomes an empty model that is then filtered out, so the remote stream
        // completes with no value instead of erroring.
        val remote = remoteDataSource.getReservationCombined(
            seminarId,
            forCurrentUser,
            ianaTimeZoneId,
            includeCreatorTeams,
            roomId,
        )
            .subscribeOn(Schedulers.newThread())
            .map { RoomReservationCombinedModelApiMapper.map(it, forCurrentUser, isVirtual) }
            .map {
                // The entity is saved before the data mapper runs, so the local copy is updated
                // even if a later step fails.
                localDataSource.saveReservationCombinedModel(it, forCurrentUser)
                it
            }
            .map { RoomReservationCombinedModelDataMapper.map(it) }
            .onErrorReturn { RoomReservationsCombinedModel.empty() }
            .filter { !it.isEmpty() }
            .toObservable()

        // If both sources are filtered to nothing, the subscriber still receives exactly one empty
        // model instead of only a completion.
        return strategy.toObservable(local, remote)
            .subscribeOn(Schedulers.newThread())
            .defaultIfEmpty(RoomReservationsCombinedModel.empty())
    }

    override fun getReservationCombinedRemote(
        reservationId: Long,
        isForCurrentUser: Boolean
    ): Single<RoomReservationItemCombinedModel> {
        // The draft and the confirmed reservation in the response are each optional, and they are
        // mapped independently. If both are null, the result holds two nulls.
        val isVirtual = isSeminarVirtualMode()

        return remoteDataSource.getReservationModel(reservationId)
            .map {
                val draft = it.draftReservation?.let { dto ->
                    RoomReservationDraftModelApiMapper.map(dto, isForCurrentUser, isVirtual)
                }
                val reservation = it.reservation?.let { dto ->
                    RoomReservationModelApiMapper.mapToEntity(dto, isForCurrentUser, isVirtual)
                }
                RoomReservationItemCombinedModelEntity(draft, reservation)
            }
            .map { dto ->
                dto.reservation?.let(localDataSource::saveReservationModel)
                // Only the parts that are present are saved locally. The same entity is passed on
                // unchanged for domain mapping.
                dto.draftReservation?.let(localDataSource::saveDraftReservationModel)
                dto
            }
            .map { RoomReservationItemCombinedModelMapper.mapToDomain(it) }
    }

    override fun getReservationsCombinedFiltered(
        filter: AppointmentQueryFilter
    ): Observable<RoomReservationsCombinedModel> {
        // The zip emits only after both local queries succeed. An error from either query fails
        // the whole result.
        return Singles.zip(
            localDataSource.getReservationCombinedFiltered(filter),
            localDataSource.getDraftReservationCombinedFiltered(filter)
        ) { res, drafts -> RoomReservationCombinedModelEntity(res, drafts) }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .map { RoomReservationCombinedModelDataMapper.map(it) }
    }

    override fun getReservationModelLocal(
        roomReservationUserId: Long
        , isForCurrentUser: Boolean
    ): Single<RoomReservationModel> {
        // If the mapper returns null, the Single fails with NullPointerException instead of
        // emitting a value.
        return localDataSource.getReservationModel(roomReservationUserId)
            .map { entity ->
                RoomReservationModelDataMapper.map(entity)
                    ?: throw NullPointerException()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun getDraftReservationModelLocal(
        roomReservationDraftUserId: Long
        , isForCurrentUser: Boolean
    ): Single<RoomReservationDraftModel> {
        // Null mapping is handled the same way as for confirmed reservations: it becomes an error
        // instead of a value.
        return localDataSource.getReservationDraftModel(roomReservationDraftUserId)
            .map { entity ->
                RoomReservationDraftModelDataMapper.map(entity)
                    ?: throw NullPointerException()
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Invites are read from a fresh remote copy of the reservation. Nothing is saved locally, and
     * remote errors reach the caller.
     */
    override fun getRequestInvites(roomReservationUserId: Long): Single<List<AttendeeRequestInviteUserModel>> {
        return remoteDataSource.getReservationModel(roomReservationUserId)
            .map { it.requestInvites.toList().map(AttendeeRequestInviteUserModelDataMapper::transform) }
            .subscribeOn(Schedulers.io())
    }

    override fun requestInviteAction(
        roomReservationUserId: Long,
        userId: Long,
        status: String,
        reason: String,
        sendNotification: Boolean?
    ): Single<Boolean> {
        // The call is passed through unchanged. No scheduler is applied here, so threading depends
        // on the remote data source.
        return remoteDataSource.requestInviteAction(
            roomReservationUserId,
            userId,
            status,
            reason,
            sendNotification
        )
    }

    override fun getRoomReservationNotes(roomReservationUserId: Long): Observable<List<RoomReservationNoteModel>> {
        // An empty local list is dropped, so only stored notes that exist are emitted.
        val local = notesLocalDataSource.getRoomReservationNotes(roomReservationUserId).toObservable()
            .filter { it.isNotEmpty() }

        // Remote notes are stored locally before being emitted; failures yield nothing
        val remote = notesRemoteDataSource.getRoomReservationNotes(roomReservationUserId)
            .map { RoomReservationNoteModelApiMapper.mapToEntity(it, roomReservationUserId) }
            .flatMap {
                // The notes that are emitted are the ones returned by the save step, not the
                // mapped remote list.
                notesLocalDataSource.saveNotesAndReturn(it, roomReservationUserId)
            }
            .doOnError { e -> L.e(e) }
            .onErrorReturn { emptyList() }
            .toObservable()
            .filter { it.isNotEmpty() }

        // The local and remote lists are merged in arrival order, and an error from the local side
        // is held back until the remote side finishes. If both are filtered to nothing, one empty
        // list is emitted. A remote list that maps to a result equal to the local one is
        // suppressed by distinctUntilChanged.
        return Observable.mergeDelayError(local, remote)
            .defaultIfEmpty(emptyList())
            .map { RoomReservationNoteModelDataMapper.mapToDomain(it) }
            .distinctUntilChanged()
    }

    /**
     * Only the local copy is deleted. No remote call is made.
     */
    override fun deleteDraftReservationLocal(roomReservationDraftID: Long): Single<Boolean> {
        return localDataSource.deleteDraftReservation(roomReservationDraftID)
    }

}
