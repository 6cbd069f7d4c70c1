/*
 * Pushes locally queued attendee sign-in status changes to the remote side and clears each one
 * that succeeds. Every queue list the repository emits becomes a single Boolean. Each entry is
 * updated remotely, then locally, then removed from the queue. The entries run one after another
 * through concat, and their results are folded with logical AND.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.AttendeeSignInQueueRepository
import io.reactivex.Observable

class SyncAttendeesSignInStatusQueueUseCase(executor: AppExecutors,
                                            private val repository: AttendeeSignInQueueRepository)
    : UseCase<Boolean, SyncAttendeesSignInStatusQueueUseCase.Params>(executor) {

    class Params

    override fun buildUseCaseObservable(params: Params): Observable<Boolean> {
        return repository.getAttendeesFromSyncQueue()
                .flatMap<Boolean> { queueList ->
                    if (queueList.isEmpty()) {
                        // An empty queue counts as fully synced. Without this branch, reduce over
                        // no items would complete without emitting anything.
                        return@flatMap Observable.just(true)
                    } else {

                        // Emits true only if every queued item was synced
                        return@flatMap Observable.concat(queueList.map {
                            repository.updateAttendeeParticipationStatusRemote(it.attendeeUserId,
                                    it.roomReservationUserId, null, it.status)
                                    .flatMap { isSignedIn ->
                                        if (isSignedIn) {
                                            // The local update and the queue deletion run in that
                                            // order, and only their completion matters. The item's
                                            // true is emitted again afterwards, so reduce still
                                            // gets one value for each item.
                                            return@flatMap repository.updateAttendeeParticipationStatusLocal(it.attendeeUserId,
                                                    it.roomReservationUserId, it.status)
                                                    .concatWith(repository.deleteAttendeeFromLocalQueue(it.attendeeUserId,
                                                    it.roomReservationUserId))
                                                    .ignoreElements().andThen(Observable.just(isSignedIn))
                                        }
                                        // A false remote result leaves the entry in the local
                                        // queue and skips the local update. Later items still run,
                                        // because concat does not stop on a false value.
                                        return@flatMap Observable.just(isSignedIn)
                                    }
                        }).reduce { t1: Boolean, t2: Boolean -> t1 && t2 }.toObservable()
                    }
                }
    }
}
