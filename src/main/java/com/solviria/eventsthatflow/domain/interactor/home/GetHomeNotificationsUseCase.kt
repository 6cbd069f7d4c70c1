package com.solviria.eventsthatflow.domain.interactor.home

import com.solviria.eventsthatflow.GlobalConstants
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.util.logNext
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.mapper.MessageNotificationModelMapper
import com.solviria.eventsthatflow.domain.mapper.NotificationItemMapper
import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.domain.model.MessageNotificationModel
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class GetHomeNotificationsUseCase(
        private val resProvider: ResProviderImpl,
        private val executor: AppExecutors,
        private val notificationRepository: NotificationRepository,
        private val messageNotificationRepository: MessageNotificationRepository,
        private val notificationLiveInterval: Long = GlobalConstants.HOME_NOTIFICATION_AVAILABLE_TIME_INTERVAL_MILLIS,
        private val notificationShownItemsCount: Int = GlobalConstants.HOME_NOTIFICATION_AVAILABLE_ITEMS_COUNT
) {
  private val isLivePresentationAllow = AppBuildConfig.get().ENABLE_LIVE_PRESENTATION

  fun react(): Observable<Pair<Int, List<HomeNotification>>> {
    val seminarId = SeminarUtils.getSeminarId()
    val commonNotifications = createCommonNotifications(seminarId)
    val messageNotifications = createMessageNotificationsObservable(seminarId)

    // combineLatest waits for both sources to emit once, then re-emits on any change; common
    // notifications always come before message ones, each group newest first.
    return Observable.combineLatest(commonNotifications, messageNotifications, BiFunction { commApiResult, messageNotifications ->
      val list = mutableListOf<HomeNotification>()
      list.addAll(commApiResult.second.sortedByDescending { it.dateTime })
      list.addAll(messageNotifications.sortedByDescending { it.dateTime })

      // The count comes only from the common notifications, not from messages.
      return@BiFunction commApiResult.first to list
    })
            .map { result ->
              return@map result.first to result.second.take(notificationShownItemsCount)
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.from(executor.background))
            .logNext("HomeNotification_All")
  }

  /**
   * True when the date lies within the last live interval; with the default 3600000 ms, anything
   * older than one hour is dropped, and a null date always fails.
   */
  private fun isNotificationInTimeInterval(notification: NotificationItem,
                                           currentDateTime: DateTime): Boolean {
    return notification.date != null &&
            notification.date.millis >= (currentDateTime.millis - notificationLiveInterval)
  }

  private fun isNotificationInTimeInterval(notification: MessageNotificationModel,
                                           currentDateTime: DateTime): Boolean {
    return notification.lastUnreadMessageDateTime.millis >= (currentDateTime.millis
            - notificationLiveInterval)
  }

  private fun createCommonNotifications(seminarId: Long)
          : Observable<Pair<Int, List<HomeNotification>>> {

    return notificationRepository.getNotifications(seminarId)
            .map { (it.result as Result.Success<List<NotificationItem>>).data }
            .map { list ->
              // Live presentation notifications are hidden unless the feature is enabled
              if (!isLivePresentationAllow) {
                return@map list.filter { (it.originalType != "StartPresentation") }
              }
              return@map list
            }
            .map { list ->
              val currentTime = DateTime.now(DateTimeZone.UTC)

              // This counts every item left after the presentation filter, read or not, and before
              // the time window is applied.
              val unreadNotificationsCount = list.size
              val filteredNotification = list.filter { !it.isRead && isNotificationInTimeInterval(it, currentTime) }

              return@map unreadNotificationsCount to filteredNotification.map { NotificationItemMapper.map(it) }

            }

            .distinctUntilChanged()
            .logNext("HomeNotification_Common")
  }

  /**
   * The seminar id is accepted but not used; message notifications are filtered only by recency.
   */
  private fun createMessageNotificationsObservable(seminarId: Long): Observable<List<HomeNotification>> {

    return messageNotificationRepository
            .getMessageNotificationsObservable()
            .map { list ->
              val currentTime = DateTime.now(DateTimeZone.UTC)

              list.filter { isNotificationInTimeInterval(it, currentTime) }
                      .map { MessageNotificationModelMapper.map(it) }
            }
            .distinctUntilChanged()
            .logNext("HomeNotification_Messages")
  }

}
