/*
 * Loads one room reservation, regular or draft, and converts it to a
 * RoomReservationWithEditAllowed. The public methods read the local store, the remote one, or
 * local first with remote as the fallback. Each one does its work on the io scheduler and delivers
 * on the Android main thread. The two extension functions at the end do the conversion for both
 * model kinds.
 */
package com.solviria.eventsthatflow.domain.interactor.reservation

import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationDraftModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.repository.ReservationRepository

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetReservationModelUseCase(private val reservationRepository: ReservationRepository) {

    fun getReservationModel(
        reservationId: Long,
        isForCurrentUser: Boolean,
        reservationType: RoomReservationType? = null): Observable<RoomReservationWithEditAllowed> {

        // The local lookup is tried first, and any error from it switches to the remote lookup.
        // The remote Single is built when this chain is assembled but is only subscribed after the
        // local one fails. The resulting Observable emits at most one item.
        return getReservationLocalDataSource(reservationId, isForCurrentUser, reservationType)
                .onErrorResumeNext (getReservationRemoteDataSource(reservationId, isForCurrentUser))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getReservationModelRemote(
        reservationId: Long,
        reservationIsForCurrentUser: Boolean
    ): Single<RoomReservationWithEditAllowed> {
        // Goes straight to the combined remote call, with no local attempt and no fallback.
        return getReservationRemoteDataSource(reservationId, reservationIsForCurrentUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getReservationModelLocal(
        reservationId: Long,
        isForCurrentUser: Boolean,
        reservationType: RoomReservationType? = null): Single<RoomReservationWithEditAllowed> {

        // Local only: an error from the local store reaches the subscriber unchanged, with no
        // remote retry.
        return getReservationLocalDataSource(reservationId, isForCurrentUser, reservationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getReservationLocalDataSource(
        reservationId: Long,
        forCurrentUser: Boolean,
        reservationType: RoomReservationType?): Single<RoomReservationWithEditAllowed> {

        // A known type selects exactly one source: COMMON reads regular reservations and DRAFT
        // reads drafts. Any other value, including the default null, yields null here, so the
        // elvis branch below runs instead. That branch tries the regular record first and, on
        // error, the draft with the same id.
        return when (reservationType) {
            RoomReservationType.COMMON -> {
                reservationRepository.getReservationModelLocal(reservationId, forCurrentUser)
                        .map { it.toEditAllowModel() }
            }
            RoomReservationType.DRAFT -> {
                reservationRepository.getDraftReservationModelLocal(reservationId, forCurrentUser)
                        .map { it.toEditAllowModel() }
            }
            else -> null
        } ?: reservationRepository.getReservationModelLocal(reservationId, forCurrentUser)
                .map { reservation -> reservation.toEditAllowModel() }
                .onErrorResumeNext (
                        reservationRepository.getDraftReservationModelLocal(reservationId, forCurrentUser)
                                .map { it.toEditAllowModel() })
    }

    private fun getReservationRemoteDataSource(reservationId: Long, forCurrentUser: Boolean): Single<RoomReservationWithEditAllowed> {
        // The combined response may carry a regular reservation, a draft or both. When both are
        // present the result is a COMMON model and the draft is ignored.
        return reservationRepository.getReservationCombinedRemote(reservationId, forCurrentUser)
                .map {
                // Prefer the regular reservation, fall back to the draft one
                it.reservation?.run { toEditAllowModel() }?.let { reservation ->
                    return@map reservation
                } ?: it.draftReservation?.toEditAllowModel()

        }
    }
}

/**
 * A regular reservation has a single room, so the type is always COMMON and the room list argument
 * is null.
 */
fun RoomReservationModel.toEditAllowModel() = RoomReservationWithEditAllowed(
            RoomReservationType.COMMON,
            roomReservationUser,
            room,
            user,
            creator,
            null
        )

/**
 * A draft can hold several rooms. The first one, or null when the list is empty, fills the
 * single-room slot, and the whole list is passed along as well.
 */
fun RoomReservationDraftModel.toEditAllowModel() =
    RoomReservationWithEditAllowed(
        RoomReservationType.DRAFT,
        selectRoomReservationUser(),
        rooms.firstOrNull(),
        user,
        creator,
        rooms
    )
