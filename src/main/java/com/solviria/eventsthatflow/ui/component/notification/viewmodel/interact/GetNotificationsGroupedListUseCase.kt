/*
 * Turns a seminar's notifications from the repository into day groups for the notification list.
 * Each emission's result is unwrapped as Result.Success and, unless the build enables live
 * presentations, stripped of StartPresentation notifications. The list is then sorted newest
 * first, grouped by DateUtils.onlyDate and wrapped as NotificationsGroup values keyed by a UTC
 * DateTime, and the whole chain subscribes on the background executor.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact

import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.NotificationsGroup

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetNotificationsGroupedListUseCase(
    private val appExecutors: AppExecutors,
    private val notificationRepository: NotificationRepository) {

    /**
     * [isLivePresentationAllow] определяет, должны ли отображаться в этом приложении
     * уведомления о начале презентации.
     * */
    private val isLivePresentationAllow: Boolean = AppBuildConfig.get().ENABLE_LIVE_PRESENTATION

    /**
     * By default the repository is queried with a strategy built from parallel() and
     * delayError(true); the refresh use case passes single-source strategies instead.
     */
    fun react(seminarId: Long,
              strategy: RepositoryStrategy = RepositoryStrategy.Builder()
                  .parallel()
                  .delayError(true)
                  .build()): Observable<List<NotificationsGroup>> =
        notificationRepository.getNotifications(seminarId, strategy)
            .map { (it.result as Result.Success).data  }
            .map {
                if (!isLivePresentationAllow)
                    it.filter { notification -> notification.originalType != "StartPresentation" }
                else
                    it
            }
            .map {
                // Sorting before grouping matters because groupBy keeps keys in order of first
                // appearance and items in input order, so both groups and their items come out
                // newest first; notifications with a null date sort last.
                it.sortedByDescending { it.date }
                    .groupBy { DateUtils.onlyDate(it.date?.toDate()) }
            }
            .map { it.map { entry -> NotificationsGroup(DateTime(entry.key.time, DateTimeZone.UTC), entry.value) } }
            .subscribeOn(Schedulers.from(appExecutors.background))
}
