/*
 * Holds the notifications screen state for one seminar and turns user actions into use-case calls
 * whose results replace the whole grouped list in one LiveData. The first load starts during
 * construction, and the list is republished after each refresh, delete, clear and connection
 * reply. The mutating actions each run their use case, re-read the list with the local-only
 * strategy and publish it, toggling isProgress, while their failures become TRY_AGAIN alerts.
 * Reads are collected in notificationsToReadQueue and sent in one batch by ReadNotificationTask on
 * a Timer. Every subscription is added to the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.deeplink.MaterialDeepLink
import com.solviria.eventsthatflow.domain.interactor.notification.UpdateNotificationsUnreadCountUseCase
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.types.MassNotificationType
import com.solviria.eventsthatflow.domain.utils.LivePollingArsManager
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.AcceptDeclineUserConnectionByNotificationUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.ClearAllNotificationsUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.DeleteNotificationItemUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.DeleteNotificationsUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.GetNotificationsGroupedListUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.RefreshNotificationsGroupsUseCase
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact.SetNotificationsReadStateUseCase
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import java.util.Timer
import java.util.concurrent.TimeUnit

/**
 * setNotificationsReadStateUseCase is internal because ReadNotificationTask calls it from outside
 * this class, and isCompanyMode turns admin permissions off.
 */
class NotificationsViewModel(
    private val isCompanyMode: Boolean,
    private val deepLinkHandler: DeepLinkHandler,
    private val getNotificationsGroupedUseCase: GetNotificationsGroupedListUseCase,
    private val refreshNotificationsUseCase: RefreshNotificationsGroupsUseCase,
    private val acceptDeclineUserConnectionUseCase: AcceptDeclineUserConnectionByNotificationUseCase,
    private val deleteNotificationItemUseCase: DeleteNotificationItemUseCase,
    private val deleteNotificationsUseCase: DeleteNotificationsUseCase,
    private val clearAllNotificationsUseCase: ClearAllNotificationsUseCase,
    internal val setNotificationsReadStateUseCase: SetNotificationsReadStateUseCase,
    private val updateNotificationsUnreadCountUseCase: UpdateNotificationsUnreadCountUseCase,
) : BaseViewModel() {

    /**
     * Alerts posted through alertToOpen: TRY_AGAIN after a failed delete, clear or connection
     * reply, and ARS_EXPIRED when an ARS notification has no usable active instance.
     */
    enum class AlertType {
        TRY_AGAIN, ARS_EXPIRED;
    }

    private val seminarId: Long = SeminarUtils.getSeminarId()

    private val _notificationsGroups: MutableLiveData<List<NotificationsGroup>> by lazy {
        MutableLiveData<List<NotificationsGroup>>().also { loadNotificationsList() }
    }

    private val _isUserHasAdminPermissions: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().also {
            val seminarCache = UserSessionHelper.seminarCache
            val isAdmin = seminarCache?.isCurrentUserAdmin() ?: false
            it.value = isAdmin && !isCompanyMode
        }
    }

    /**
     * isProgress goes true when a delete, clear or connection reply subscribes and false on its
     * first result or on error; isShimmering does the same for the first load.
     */
    public val isProgress: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    public val isShimmering: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * The event holders below are set on the main thread by executeNotificationDeepLink or by the
     * error paths.
     */
    public val deepLinkToOpen = MutableLiveData<LiveDataEvent<DeepLink>>()

    /**
     * Set only for an ARS notification of the current seminar whose active instance is by
     * question.
     */
    public val livePollingActivityToOpen =
        MutableLiveData<LiveDataEvent<SeminarARSInstance>>()

    public val alertToOpen = MutableLiveData<LiveDataEvent<AlertType>>()

    public val notificationsGroups: LiveData<List<NotificationsGroup>> = _notificationsGroups
    /**
     * Recomputed from each new list; for example, groups holding 2 and 3 notifications give 5, and
     * an empty list gives 0.
     */
    public val notificationsCount: LiveData<Int> =
        _notificationsGroups.map(::getNotificationsCount)
    public val isUserHasAdminPermissions: LiveData<Boolean> = _isUserHasAdminPermissions

    /**
     * Keys waiting to be marked read. This method fills it, ReadNotificationTask copies it on the
     * Timer thread, and ReadNotificationsSuccessHandler removes the sent keys on the main thread.
     * Because it is a set, reading one notification twice before a send queues its key once.
     */
    internal val notificationsToReadQueue: MutableSet<String> = hashSetOf()
    /**
     * Replaced on each read, because a java.util.Timer cannot schedule anything once it has been
     * cancelled.
     */
    private var notificationReadTimer: Timer = Timer()

    /**
     * Example: three reads within half a second leave one pending task, which fires one second
     * after the third read and sends all three keys together.
     */
    public fun readNotification(notification: NotificationItem) {
        notificationsToReadQueue.add(notification.key)

        // A new task is made each time because a TimerTask can be scheduled only once.
        val readTask = ReadNotificationTask(this)

        // Each new read restarts the one-second delay so reads are sent in a batch.
        notificationReadTimer.cancel()
        notificationReadTimer = Timer().apply {
            val triggerDelay = TimeUnit.SECONDS.toMillis(1)
            schedule(readTask, triggerDelay)
        }
    }

    /**
     * Replaces the list with the refresh use case's result and then updates the unread count. On
     * error the list is kept and the error is only logged; isProgress is not touched.
     */
    public fun refreshNotifications() {
        refreshNotificationsUseCase
            .react(seminarId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _notificationsGroups.value = it
                // Runs only after the new list is published, as its own subscription.
                updateUnreadNotificationsCount()
            }, RefreshNotificationsErrorLogger)
            .also { disposables += it }
    }

    /**
     * Clears everything, then re-reads the list from local storage only and publishes it. Each
     * re-read emission replaces the list and sets isProgress to false.
     */
    public fun clearAllNotifications() {
        clearAllNotificationsUseCase
            .react()
            .flatMapObservable {
                (getNotificationsGroupedUseCase)
                    .react(seminarId, RepositoryStrategy.justLocal)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isProgress.value = true }
            .doOnError { isProgress.value = false }
            .doOnNext { isProgress.value = false }
            .subscribe({
                _notificationsGroups.value = it
            }, {
                // On failure the shown list stays unchanged and the user gets a TRY_AGAIN alert.
                L.e(it)
                showDeleteErrorAlert(it)
            })
            .also { disposables += it }
    }

    /**
     * Throws IllegalArgumentException for a null or empty deep link before parsing. A link that
     * does not parse opens nothing and logs no analytics.
     */
    public fun executeNotificationDeepLink(item: NotificationItem) {
        val deepLink = item.deepLink
        require(!deepLink.isNullOrEmpty())

        // A notification without a seminarId is parsed as a company link.
        val localNotification = item.seminarId == null

        var activityToOpen: SeminarARSInstance? = null
        // An ARS notification needs originalType "ArsQuestionSet" and a numeric instance id; for
        // example, "42" qualifies, while "abc" or null does not.
        var isArsInstance =
            item.originalType == "ArsQuestionSet" && item.seminarArsInstanceId?.toLongOrNull() != null

        val deeplinkUri = Uri.parse(deepLink)
        val deeplinkParsed = deepLinkHandler.getDeepLink(
            uri = deeplinkUri, isCompany = localNotification
        )

        if (deeplinkParsed != null) {
            if (isArsInstance) {
                if (deeplinkParsed.isForCurrentSeminar()) {
                    // The non-null assertion cannot fail here, because isArsInstance already
                    // required the id to parse as a Long.
                    activityToOpen = LivePollingArsManager.getInstance().getActiveById(item.seminarArsInstanceId!!.toLong())?.let {
                        // An instance counts only when byQuestion is exactly true; anything else,
                        // or no active instance, leads to the expired alert.
                        when (it.byQuestion) {
                            true -> it
                            else -> null
                        }
                    }

                    if (activityToOpen != null) {
                        livePollingActivityToOpen.value = LiveDataEvent(activityToOpen)
                    } else {
                        showArsExpiredDialog()
                    }
                } else {
                    // An ARS notification for another seminar opens its deep link instead.
                    deepLinkToOpen.value = LiveDataEvent(deeplinkParsed)
                }
            } else {
                if (deeplinkParsed is MaterialDeepLink) {
                    // A material link carries the mass notification id so the opened screen gets
                    // it.
                    deeplinkParsed.notificationId = item.massNotificationId
                }

                deepLinkToOpen.value = LiveDataEvent(deeplinkParsed)
            }

            // Both analytics events are logged for every parsed link, including when the expired
            // alert was shown.
            AppAnalytics.get().logEvent(
                LogEventKey.APPLICATION_OPEN_NOTIFICATION, AppLogParams(
                    notificationId = item.massNotificationId,
                    notificationCategory = MassNotificationType.NOTIFICATION_SCREEN.value
                ))
            OutsideAnalytics.get().logEvent(
                OutsideLogEventKey.ACTION_OPEN_NOTIFICATION
            )
        }
    }

    /**
     * Deletes one notification and republishes the local list, following the same pattern as
     * clearAllNotifications.
     */
    public fun deleteNotification(notification: NotificationItem) {
        deleteNotificationItemUseCase
            .react(notification)
            .flatMapObservable {
                (getNotificationsGroupedUseCase)
                    .react(seminarId, RepositoryStrategy.justLocal)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isProgress.value = true }
            .doOnError { isProgress.value = false }
            .doOnNext { isProgress.value = false }
            .subscribe({
                _notificationsGroups.value = it
            }, {
                L.e(it)
                showDeleteErrorAlert(it)
            })
            .also { disposables += it }
    }

    /**
     * Deletes several notifications in one use-case call and then republishes the local list.
     */
    public fun deleteNotifications(notifications: List<NotificationItem>) {
        deleteNotificationsUseCase
            .react(notifications)
            .flatMapObservable {
                (getNotificationsGroupedUseCase)
                    .react(seminarId, RepositoryStrategy.justLocal)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isProgress.value = true }
            .doOnError { isProgress.value = false }
            .doOnNext { isProgress.value = false }
            .subscribe({
                _notificationsGroups.value = it
            }, {
                L.e(it)
                showDeleteErrorAlert(it)
            })
            .also { disposables += it }
    }

    public fun acceptConnectionRequest(item: NotificationItem) {
        // Throws before any request if the item is not a connection request.
        require(item.sourceType == NotificationItem.SourceType.CONNECTION_REQUEST)

        // true accepts the request; the notification key identifies it.
        acceptDeclineUserConnectionUseCase
            .react(item.key, true)
            .flatMapObservable {
                (getNotificationsGroupedUseCase)
                    .react(seminarId, RepositoryStrategy.justLocal)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isProgress.value = true }
            .doOnError { isProgress.value = false }
            .doOnNext { isProgress.value = false }
            .subscribe({
                _notificationsGroups.value = it
            }, {
                L.e(it)
                showConnectionRequestErrorAlert(it)
            })
            .also { disposables += it }
    }

    public fun declineConnectionRequest(item: NotificationItem) {
        require(item.sourceType == NotificationItem.SourceType.CONNECTION_REQUEST)

        // false declines the request; otherwise it follows the same path as accept.
        acceptDeclineUserConnectionUseCase
            .react(item.key, false)
            .flatMapObservable {
                (getNotificationsGroupedUseCase)
                    .react(seminarId, RepositoryStrategy.justLocal)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isProgress.value = true }
            .doOnError { isProgress.value = false }
            .doOnNext { isProgress.value = false }
            .subscribe({
                _notificationsGroups.value = it
            }, {
                L.e(it)
                showConnectionRequestErrorAlert(it)
            })
            .also { disposables += it }
    }

    private fun loadNotificationsList() {
        // Passing true to observeOn delays errors until lists already queued are delivered, so a
        // late error does not drop them.
        getNotificationsGroupedUseCase
            .react(seminarId)
            .observeOn(AndroidSchedulers.mainThread(), true)
            .doOnSubscribe { isShimmering.value = true }
            .doOnError { isShimmering.value = false }
            .doOnNext { isShimmering.value = false }
            .subscribe({
                _notificationsGroups.value = it
                // The unread count is updated after each successful load emission.
                updateUnreadNotificationsCount()
            }, LoadNotificationsErrorHandler)
            .also { disposables += it }
    }

    /**
     * Adds up the sizes of all groups.
     */
    private fun getNotificationsCount(notificationsGroups: List<NotificationsGroup>): Int =
        notificationsGroups.sumOf { it.notifications.count() }

    /**
     * Both error helpers post the same TRY_AGAIN alert whatever the error is.
     */
    private fun showConnectionRequestErrorAlert(error: Throwable? = null) {
        alertToOpen.value = LiveDataEvent(AlertType.TRY_AGAIN)
    }

    private fun showDeleteErrorAlert(error: Throwable? = null) {
        alertToOpen.value = LiveDataEvent(AlertType.TRY_AGAIN)
    }

    private fun showArsExpiredDialog() {
        alertToOpen.value = LiveDataEvent(AlertType.ARS_EXPIRED)
    }

    /**
     * The success action does nothing and errors are logged; nothing in this class observes the
     * result.
     */
    private fun updateUnreadNotificationsCount() {
        updateNotificationsUnreadCountUseCase
            .react()
            .subscribe(UpdateUnreadCountAction, UpdateUnreadCountErrorLogger)
            .also { disposables += it }
    }

}
