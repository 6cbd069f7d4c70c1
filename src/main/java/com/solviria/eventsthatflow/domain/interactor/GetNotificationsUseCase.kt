/*
 * Emits the current seminar's notifications sorted by date, oldest first, and reloads them each
 * time the seminar id changes. Failed results are filtered out, and an empty list is emitted when
 * no success arrives. distinctUntilChanged suppresses a list equal to the one emitted just before.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GetNotificationsUseCase(executor: AppExecutors,
                              private val notificationRepository: NotificationRepository,
                              private val seminarRepository: SeminarRepository)
    : UseCase<List<NotificationItem>, GetNotificationsUseCase.Params>(executor) {

    /**
     * Defaults to a RepositoryStrategy built with its own defaults.
     */
    class Params(val strategy: RepositoryStrategy = RepositoryStrategy())

    /**
     * flatMap keeps the inner streams of earlier seminar ids subscribed, so their lists can still
     * arrive after a newer id. Each repository call runs on the io scheduler. switchIfEmpty fires
     * only if the inner stream completes without any success.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<NotificationItem>> =
            seminarRepository.currentSeminarId().flatMap { seminarId ->
                notificationRepository.getNotifications(seminarId, params.strategy)
                        .filter { it.result is Result.Success<List<NotificationItem>> }
                        .map { (it.result as Result.Success<List<NotificationItem>>).data }
                        .switchIfEmpty(Observable.just(listOf()))
                        .subscribeOn(Schedulers.io())
                        .map {
                            it.sortedBy { it.date }
                        }
            }.distinctUntilChanged()

}
