/*
 * Loads the user's notifications from the remote repository, groups them into day sections with
 * the newest day first, and hands them to the NotificationView. Actions on one item, such as
 * answering a connection request, confirming a meetup or removing an inbox message, first call the
 * server, then delete the notification through the repository, then reload the list. A failure
 * hides the progress indicator and shows a retry prompt. Opening a notification resolves its deep
 * link, with a separate path for live-polling question sets, and logs analytics. Read marks are
 * pooled and sent together in one request one second after the last call.
 */
package com.solviria.eventsthatflow.ui.component.notification.presenter

import android.net.Uri

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.request.AcceptRejectUserConnectionArgs
import com.solviria.eventsthatflow.data.api.request.GetMessageParameters
import com.solviria.eventsthatflow.data.api.request.MeetupConfirmDeclineModel
import com.solviria.eventsthatflow.data.api.service.MessageApiService
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.DateUtils
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.deeplink.MaterialDeepLink
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.types.MassNotificationType
import com.solviria.eventsthatflow.domain.utils.LivePollingArsManager
import com.solviria.eventsthatflow.ui.component.notification.view.NotificationView
import com.solviria.eventsthatflow.user.UserSessionHelper
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * isCompanyMode is read only by checkAdminRole, where it keeps the option menu hidden even for
 * admins.
 */
class NotificationPresenter(view: NotificationView, private val isCompanyMode: Boolean) : BasePresenter<NotificationView>(view), KoinComponent {

    /**
     * Koin resolves each of these services lazily, on first access, and not when the presenter is
     * built.
     */
    private val repository: NotificationRepository by inject()
    private val usersApiService: UsersApiService by inject()
    private val seminarApiService: SeminarApiService by inject()
    private val messageApiService: MessageApiService by inject()
    private val currentSeminarUseCase: GetCurrentSeminarUseCase by inject()
    private val deepLinkHandler: DeepLinkHandler by inject()

    fun loadNotifications() {
    }

    private fun refreshNotifications() {
        // The cast to Result.Success throws for any other result. onErrorReturn turns that error,
        // or any repository error, into an empty list, so the user sees the empty view and not the
        // retry prompt.
        val disposable = repository.getNotifications(SeminarUtils.getSeminarId(), RepositoryStrategy.justRemote)
            .map { result -> (result.result as Result.Success<List<NotificationItem>>).data.sortedBy { it.date } }
            .onErrorReturn { emptyList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // This is the only place the progress shown by the item actions is hidden on
                // success, because each of those actions ends by calling this refresh.
                view?.showProgress(false)
            }
            .doOnError {
                view?.showProgress(false)
            }
            .subscribe(
                { result ->
                    L.d("NOTIFICATION_TEST: Notification reloaded - ${result.size}")
                    // The counter is set to the total number of loaded notifications, not the
                    // unread ones. refreshNotificationCount runs for both the empty and non-empty
                    // results.
                    if (result.isNotEmpty()) {
                        view?.setNotificationCounter(result.size)
                        createDataModel(result)
                    } else {
                        view?.showEmptyView()
                    }
                    view?.refreshNotificationCount()
                },
                { throwable ->
                    L.e(throwable)
                    view?.showTryAgain()
                }
            )
        disposables.plusAssign(disposable)
    }

    private fun createDataModel(list: List<NotificationItem>) {
        // For example, items at 09:00 and 15:00 on one day and 10:00 on the next form two
        // sections: the next day comes first, then the earlier day with 15:00 ahead of 09:00.
        // Items are grouped by calendar day and each group becomes a section, and the sections are
        // sorted by day in descending order.
        disposables.add(
            Observable.fromIterable(list)
                .groupBy { notificationItem ->
                    DateUtils.onlyDate(notificationItem.date?.toDate())
                }.flatMap { it.toObservableList() }
                .map { createNotificationDateSection(it) }
                .sorted { o1, o2 ->
                    o2.first.compareTo(o1.first)
                }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if (result.isNotEmpty()) {
                            view?.setListData(result)
                        } else {
                            view?.showEmptyView()
                        }
                    },
                    { throwable ->
                        L.e(throwable)
                    }
                )
        )
    }

    fun declineConnectionRequest(item: NotificationItem) {
        doUserConnectionRight(item, false)
    }

    fun acceptConnectionRequest(item: NotificationItem) {
        doUserConnectionRight(item, true)
    }

    fun deleteNotification(item: NotificationItem) {
    }

    fun deleteNotifications(items: List<NotificationItem>) {
    }

    // --------
    // Send API Request
    // --------

    private fun getDeleteNotificationSingle(notificationId: String): Single<Unit> {
        // The repository's payload is mapped to Unit so that every action chain has the same type.
        // The delete is logged to analytics only when it succeeds.
        return repository.deleteNotification(notificationId)
            .map { }
            .doOnSuccess {
                OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_DELETE_NOTIFICATION)
            }
    }

    private fun getDeleteNotificationsSingle(notificationsIds: List<Long>): Single<Unit> {
        return Single.just(Unit)
    }

    private fun getUserConnectionRequest(item: NotificationItem, acceptUserConnection: Boolean): Single<Unit> {
        // item.key must be a non-null numeric string. It is converted when the request is built,
        // so a bad key throws straight to the caller before any Rx error handling.
        val request = usersApiService.acceptRejectUserConnection(
            AcceptRejectUserConnectionArgs(
                item.key!!.toLong(),
                acceptUserConnection, null
            )
        )
            .map { result ->
                if (result.resultCode != WebApiResultCode.SUCCESS.value) {
                    // A reply with a non-success result code becomes an error, so the notification
                    // is not deleted and the user gets the retry prompt.
                    throw Exception()
                }
            }
        return request
    }

    private fun doUserConnectionRight(item: NotificationItem, acceptUserConnection: Boolean) {
        val disposable = getUserConnectionRequest(item, acceptUserConnection)
            .flatMap {
                // The notification is deleted only after the server accepted the answer, so a
                // failed answer leaves the notification in the list to try again.
                getDeleteNotificationSingle(item.key!!)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress(true) }
            .doOnError { view?.showProgress(false) }
            .subscribe(
                {
                    // Reloading clears the progress shown in doOnSubscribe. The analytics key then
                    // records which of the two answers was given.
                    refreshNotifications()
                    OutsideAnalytics.get().run {
                        logEvent(
                            when (acceptUserConnection) {
                                true -> OutsideLogEventKey.ACTION_CONFIRMED_CONNECTION
                                false -> OutsideLogEventKey.ACTION_REJECTED_CONNECTION
                            }
                        )
                    }
                },
                {
                    L.e(it)
                    view?.showTryAgain()
                })
        disposables.plusAssign(disposable)
    }

    private fun getMeetUpRequestSingle(item: NotificationItem, confirmMeetUp: Boolean): Single<Unit> {
        val meetupId = item.key!!.toLong()
        // singleOrError makes the service's stream an error unless it emits exactly one reply. The
        // meetup id is the item's key parsed as a number, read before the request is built.
        return seminarApiService.meetUpConfirmDecline(MeetupConfirmDeclineModel(meetupId, confirmMeetUp))
            .singleOrError()
            .map { result ->
                if (result.resultCode != WebApiResultCode.SUCCESS.value) {
                    throw Exception()
                }
            }
    }

    private fun doMeetUpRight(item: NotificationItem, confirmMeetUp: Boolean) {
        val disposable = getMeetUpRequestSingle(item, confirmMeetUp)
            .flatMap {
                // As with connection requests, the delete runs only after a successful confirm or
                // decline, and the list reload then clears the progress.
                getDeleteNotificationSingle(item.key!!)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress(true) }
            .doOnError { view?.showProgress(false) }
            .subscribe(
                {
                    refreshNotifications()
                },
                {
                    L.e(it)
                    view?.showTryAgain()
                }
            )
        disposables.plusAssign(disposable)
    }

    private fun getDeleteInboxSingle(item: NotificationItem): Single<Unit> {
        // The key is passed as it is here. The following delete step asserts that it is non-null,
        // and a null key fails inside the chain, which leads to the retry prompt.
        return messageApiService.deleteInboxNotification(GetMessageParameters(item.key))
            .map { result ->
                if (result.resultCode != WebApiResultCode.SUCCESS.value) {
                    throw Exception()
                }
            }
    }

    private fun doDeleteInboxRight(item: NotificationItem) {
        val disposable = getDeleteInboxSingle(item)
            .flatMap {
                getDeleteNotificationSingle(item.key!!)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress(true) }
            .doOnError { view?.showProgress(false) }
            .subscribe(
                {
                    refreshNotifications()
                },
                {
                    L.e(it)
                    view?.showTryAgain()
                }
            )
        disposables.plusAssign(disposable)
    }

    private fun createNotificationDateSection(notificationItems: List<NotificationItem>): Pair<Date, List<NotificationItem>> {
        // Reading the first element is safe because groupBy only creates groups that have at least
        // one item. All items in the group share the same day, so any of them gives the section
        // date.
        val date = notificationItems[0].date
        val communicationDate = DateUtils.onlyDate(date?.toDate())
        // This re-sorts by time of day, newest first, even though the input list was sorted oldest
        // first before grouping.
        val sorted = notificationItems.sortedByDescending { it.date }
        return Pair(communicationDate, sorted)
    }

    fun executeNotificationDeepLink(item: NotificationItem) {
        val activeById: SeminarARSInstance?
        if (item.originalType == "ArsQuestionSet" && item.seminarArsInstanceId != null) {
            // Notifications without a seminarId are resolved as company links.
            val deepLink = deepLinkHandler.getDeepLink(Uri.parse(item.deepLink), isCompany = item.seminarId == null)
            if (deepLink != null && deepLink.isForCurrentSeminar()) {
                // The poll opens only if the live-polling manager still has an active instance
                // with that id and the instance is in by-question mode. Otherwise the user is told
                // the poll has expired.
                activeById = LivePollingArsManager.getInstance().getActiveById(item.seminarArsInstanceId!!.toLong())
                val byQuestion = activeById?.byQuestion ?: false
                if (activeById != null && byQuestion) {
                    view?.apply {
                        goToLivePollingAssessmentActivity(activeById)
                    }
                } else {
                    view?.showArsExpiredDialog()
                }
            } else {
                // A link for another seminar, or one that could not be resolved, goes to the
                // generic handler, which does nothing when the link is null.
                executeNotificationDeepLink(deepLink)
            }
        } else {
            // A null or empty deep link opens nothing, but the analytics below are still logged.
            item.deepLink?.takeIf { it.isNotEmpty() }?.let { deepLink ->
                executeNotificationDeepLink(deepLinkHandler.getDeepLink(Uri.parse(deepLink), null, isCompany = item.seminarId == null)?.apply {
                    // Material links carry the mass-notification id so that the screen they open
                    // knows which notification led there.
                    if (this is MaterialDeepLink) {
                        this.notificationId = item.massNotificationId
                    }
                })
            }
        }
        // Both analytics events are logged on every call, whether or not any screen was opened.
        AppAnalytics.get().logEvent(
            LogEventKey.APPLICATION_OPEN_NOTIFICATION, AppLogParams(
                notificationId = item.massNotificationId,
                notificationCategory = MassNotificationType.NOTIFICATION_SCREEN.value
            )
        )
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_OPEN_NOTIFICATION)
    }

    private fun executeNotificationDeepLink(deepLink: DeepLink?) {
        // A null link returns early, so the view is never asked to run an empty link.
        view?.executeDeeplink(deepLink ?: return)
    }

    fun checkAdminRole() {
        // The cached seminar is preferred. The use case is queried only when there is no cache. In
        // both cases the menu appears only for an admin outside company mode.
        UserSessionHelper.getSeminarCache()?.let {
            if (it.isCurrentUserAdmin() && !isCompanyMode) {
                view?.showOptionMenu()
            }
        } ?: kotlin.run {
            currentSeminarUseCase.react(GetCurrentSeminarUseCase.Params()).subscribe(
                {
                    if (it.isCurrentUserAdmin() && !isCompanyMode) {
                        view?.showOptionMenu()
                    }
                }, {
                    L.e(it)
                }
            )
        }
    }

    /**
     * The pool is a set, so an item equal to one already waiting is not queued twice before the
     * next send.
     */
    internal val newToRead = mutableSetOf<NotificationItem>()
    /**
     * The timer is replaced on every call, because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()

    // Read notifications are collected and sent in one request one second after the last one
    fun readNotification(notification: NotificationItem) {
        L.d("Add notification to read pool [$notification]")
        // For example, calls at 0 s, 0.4 s and 0.8 s each restart the one-second wait, so a single
        // request with all three keys goes out at about 1.8 s.
        newToRead.add(notification)
        val readTask = object : TimerTask() {
            override fun run() {
                // The pool is copied when the task runs, so the request and the later cleanup
                // refer to the same items, even if more are added while the request is in flight.
                val sent = newToRead.toList()
                // Each pooled item must have a non-null key. A null key throws on the timer's
                // thread before any request is made.
                disposables += repository.setNotificationReadState(sent.map { it.key!! })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            L.d("Notification ware read.")
                            newToRead.forEach {
                            }
                            // The counter is lowered only by the items in this request, and only
                            // they leave the pool, so items added later stay for the next send.
                            UnreadNotificationsCounter.readNotifications(sent.size)
                            L.d("Clear notification pool.")
                            // If the request fails, nothing is removed, so those items are sent
                            // again with the next batch.
                            newToRead.removeAll(sent)
                        },
                        {
                            L.e(it)
                        })
            }
        }
        // Cancelling drops the task that was still waiting, which is what makes only the last call
        // in a burst send the request.
        timer.cancel()
        timer = Timer()
        // The task runs on the Timer's own background thread after one second.
        timer.schedule(readTask, TimeUnit.SECONDS.toMillis(1))
    }
}
