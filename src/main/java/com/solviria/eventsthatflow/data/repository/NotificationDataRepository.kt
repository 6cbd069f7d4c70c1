/*
 * Serves notifications from a local store and a remote store: inbox notifications, pending
 * connection requests and mass notifications. Read methods build a local stream and a remote
 * stream and pass both to the RepositoryStrategy, which decides what gets emitted. Remote results
 * are first saved locally and then mapped to domain items the same way as local data. After each
 * remote inbox load, the newest ask-question deep link dated today is stored in shared
 * preferences. Deletions that touch both sides call the remote store first, so local rows change
 * only after the server call succeeds.
 */
package com.solviria.eventsthatflow.data.repository

import android.net.Uri

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.mapper.InboxEntityModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SeminarUserResponseModelApiMapper
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntity
import com.solviria.eventsthatflow.data.entity.MassNotificationEntity
import com.solviria.eventsthatflow.data.entity.PendingConnectionEntity
import com.solviria.eventsthatflow.data.entity.mapper.InboxNotificationEntityMapper
import com.solviria.eventsthatflow.data.entity.mapper.PendingConnectionEntityMapper
import com.solviria.eventsthatflow.data.mapper.notification.toDomain
import com.solviria.eventsthatflow.data.mapper.notification.toEntity
import com.solviria.eventsthatflow.data.repository.datasource.notification.NotificationLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.notification.NotificationRemoteDataStore
import com.solviria.eventsthatflow.deeplink.AskQuestionDeepLink
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toObservable
import com.solviria.eventsthatflow.utils.sharedpreference.AskQuestionPrefUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class NotificationDataRepository constructor(
        private val remoteDataStore: NotificationRemoteDataStore,
        private val localDataStore: NotificationLocalDataStore,
        private val deepLinkHandler: DeepLinkHandler,
        private val gson: Gson
) : NotificationRepository {

    /**
     * Midnight UTC of the day of first use; because it is lazy, the value stays fixed for the life
     * of this instance.
     */
    private val startOfToday: DateTime by lazy { DateTime.now().withZone(DateTimeZone.UTC).withTimeAtStartOfDay() }

    override fun getNotification(notificationKey: Long): Single<NotificationItem> {
        // The stored value is unwrapped with get() before it is mapped to a domain item.
        return localDataStore.getNotification(notificationKey)
                .map { InboxNotificationEntityMapper.map(it.get()) }
    }

    /**
     * Counts only local unread rows and drops those older than two months via skipOldNotification.
     */
    override fun getUnreadNotificationsCount(strategy: RepositoryStrategy): Single<Int> {
        return localDataStore.getUnread().map { notifications -> skipOldNotification(notifications).size }
    }

    override fun getNotifications(seminarId: Long, strategy: RepositoryStrategy):
            Observable<RepositoryResult<List<NotificationItem>>> {
        // Inbox items come first in the combined list, followed by pending connection requests;
        // both local queries must succeed for zip to emit.
        val localData = Single.zip(
                localDataStore.getPendingConnection(),
                localDataStore.getNotifications(),
                BiFunction<List<PendingConnectionEntity>, List<InboxNotificationEntity>, List<NotificationItem>>
                { requests, inbox ->
                    inbox.map { InboxNotificationEntityMapper.map(it) } + requests.map { PendingConnectionEntityMapper.map(it) }
                })
        // API models are converted to entities and both lists are saved in parallel. The summed
        // count only signals that both saves finished; the emitted list is built from the fetched
        // entities, not read back from storage.
        val remoteData = remoteDataStore.getNotifications()
                .map { model ->
                    val inbox = model.inbox.map { InboxEntityModelApiMapper.map(it) }
                    val requests = model.requests.map { SeminarUserResponseModelApiMapper.map(it) }
                    Pair(inbox, requests)
                }
                .flatMap { model ->
                    Single.zip(localDataStore.saveNotifications(model.first),
                            localDataStore.saveConnectionRequest(model.second),
                            BiFunction { inboxSize: Int, requestsSize: Int -> inboxSize + requestsSize })
                            .map {
                                model.first.map { InboxNotificationEntityMapper.map(it) } +
                                        model.second.map { PendingConnectionEntityMapper.map(it) }
                            }
                }
                .doOnSuccess { this@NotificationDataRepository.rememberLastAskItem(it) }

        // An empty local list is filtered out, so a blank cache emits no Local result. If nothing
        // is emitted at all, callers still get one empty Remote success.
        return strategy.toObservable(localData.toObservable().filter { it.isNotEmpty() }.map { RepositoryResult(Type.Local, Result.Success(it)) },
                remoteData.toObservable().map { RepositoryResult(Type.Remote, Result.Success(it)) })
                .defaultIfEmpty(RepositoryResult(Type.Remote, Result.Success(mutableListOf())))
    }


    override fun getNotificationsObservable(seminarId: Long, strategy: RepositoryStrategy):
            Observable<RepositoryResult<List<NotificationItem>>> {

        // combineLatest waits until both local streams have emitted once, then emits again
        // whenever either one changes. Inbox items again come before pending requests.
        val localData = Observable.combineLatest(
                localDataStore.getNotificationsObservable(),
                localDataStore.getPendingConnectionObservable(),
                BiFunction<List<InboxNotificationEntity>, List<PendingConnectionEntity>, List<NotificationItem>>
                { notifications, pendingConnection ->
                    notifications.map { InboxNotificationEntityMapper.map(it) } + pendingConnection.map { PendingConnectionEntityMapper.map(it) }
                })
        val remoteData = remoteDataStore.getNotifications()
                .map { model ->
                    val inbox = model.inbox.map { InboxEntityModelApiMapper.map(it) }
                    val requests = model.requests.map { SeminarUserResponseModelApiMapper.map(it) }
                    Pair(inbox, requests)
                }
                .flatMap { model ->
                    Single.zip<Int, Int, Int>(localDataStore.saveNotifications(model.first),
                            localDataStore.saveConnectionRequest(model.second),
                            BiFunction { inboxSize: Int, requestsSize: Int -> inboxSize + requestsSize })
                            .map {
                                model.first.map { InboxNotificationEntityMapper.map(it) } +
                                        model.second.map { PendingConnectionEntityMapper.map(it) }
                            }
                }
                .doOnSuccess { this@NotificationDataRepository.rememberLastAskItem(it) }
                .toObservable()

        // Unlike getNotifications, this stream has no empty filter, so an empty local list is
        // still delivered as a Local result.
        return strategy.toObservable(localData.map { RepositoryResult(Type.Local, Result.Success(it)) },
                remoteData.map { RepositoryResult(Type.Remote, Result.Success(it)) })

    }


    /**
     * Keeps items dated after startOfToday whose deep link contains the ask-question category. A
     * null date counts as 0 and a null link as false, so both are excluded. The survivors are
     * sorted newest first, parsed into AskQuestionDeepLink and limited to the current seminar.
     * Example: ask items at 09:00 and 14:00 UTC today, both for the current seminar, lead to the
     * 14:00 item's event.
     */
    private fun rememberLastAskItem(inboxes: List<NotificationItem>) {
        val askItem = inboxes
                .filter { notification -> notification.date?.millis ?: 0L > startOfToday.millis && notification.deepLink?.contains(AskQuestionDeepLink.CATEGORY) ?: false }
                .sortedByDescending { it.date }
                .map { deepLinkHandler.getDeepLink(Uri.parse(it.deepLink))!! as AskQuestionDeepLink }
                .filter { it.isForCurrentSeminar() }
        if (askItem.isNotEmpty()) {
            // Index 0 is the newest qualifying item because of the descending sort.
            val eventId = askItem[0].eventId!!
            // An event id of -1 is not saved; any other id is stored along with today's start
            // millis.
            if (eventId != -1L) {
                AskQuestionPrefUtils.saveEvent(eventId, startOfToday.millis)
                L.d("Event id [$eventId] for display ask question home widget was saved.")
            }
        }
    }

    private fun skipOldNotification(inboxes: List<InboxNotificationEntity>): List<InboxNotificationEntity> {
        // Example: at 15 May 10:00 UTC the cutoff is 15 March 10:00 UTC. Items at or after the
        // cutoff are kept, including one exactly on it, because the comparison is >=.
        val earlierDateForNotification = DateTime.now(DateTimeZone.UTC).minusMonths(2)
        return inboxes.filter { DateTime(it.date, DateTimeZone.UTC).millis >= earlierDateForNotification.millis }
    }

    override fun deleteNotification(notificationKey: String, repositoryStrategy: RepositoryStrategy): Single<Int> {
        // If REMOTE is skipped, only the local row is deleted and its count is returned.
        if (repositoryStrategy.skip.contains(RepositoryStrategy.DataSource.REMOTE)) {
            return localDataStore.deleteNotification(notificationKey)
        }

        // If LOCAL is skipped, the server delete runs alone and its result is reported as a count
        // of 1.
        if (repositoryStrategy.skip.contains(RepositoryStrategy.DataSource.LOCAL)) {
            return remoteDataStore.deleteInboxNotification(notificationKey).map { 1 }
        }

        // Otherwise the local row is removed only after the server delete succeeds, and the local
        // count is returned.
        return remoteDataStore.deleteInboxNotification(notificationKey)
                .flatMap { localDataStore.deleteNotification(notificationKey) }
    }

    /**
     * Acts on local storage only; no server call is made.
     */
    override fun deleteNotifications(notificationKeys: List<String>): Single<Int> {
        return localDataStore.deleteNotifications(notificationKeys)
    }

    override fun deleteConnectionRequests(notificationKeys: List<String>): Single<Int> {
        return localDataStore.deleteConnectionRequests(notificationKeys)
    }

    override fun deleteAllNotifications(): Single<Int> {
        // Local inbox rows are cleared only if the server clear succeeds; the result is the local
        // delete count.
        return remoteDataStore.clearInboxNotifications()
                .flatMap { localDataStore.deleteAllInboxNotifications() }
    }

    override fun deleteConnectionRequest(notificationKey: String): Single<Int> {
        // toLong throws NumberFormatException for a non-numeric key, at call time and before any
        // Single is returned.
        return localDataStore.deleteConnectionRequest(notificationKey.toLong())
    }

    override fun setNotificationReadState(key: String, strategy: RepositoryStrategy): Observable<Boolean> {
        // distinctUntilChanged drops a repeated value, so matching local and remote results reach
        // the subscriber once.
        return strategy.toObservable(
                localDataStore.markAsRead(key, true),
                remoteDataStore.markNotificationAsRead(key))
                .distinctUntilChanged()
    }

    /**
     * Same flow as the single-key overload, applied to all keys at once.
     */
    override fun setNotificationReadState(keys: List<String>, strategy: RepositoryStrategy): Observable<Boolean> {
        return strategy.toObservable(
                localDataStore.markAsRead(keys, true),
                remoteDataStore.markNotificationAsRead(keys))
                .distinctUntilChanged()
    }

    override fun getMassNotifications(strategy: RepositoryStrategy): Observable<List<MassNotification>> {
        // Sets delayError on the caller's strategy object, so the change persists beyond this
        // call.
        strategy.delayError = true

        // On each side, errors become an empty stream, an empty stream becomes an empty list, and
        // empty lists are then filtered out, so only non-empty lists pass. The remote side emits
        // whatever saveMassNotifications returns after storing the converted entities. If neither
        // side emits, one empty list is returned, and repeated equal lists are suppressed.
        return strategy.toObservable(localDataStore.getMassNotifications()
                .onErrorResumeNext(Observable.empty())
                .defaultIfEmpty(emptyList())
                .filter(List<MassNotificationEntity>::isNotEmpty),
                remoteDataStore.getMassNotifications()
                        .flatMapObservable { model -> localDataStore.saveMassNotifications(model.map { it.toEntity(gson) }) }
                        .onErrorResumeNext(Observable.empty()) // do not break local observable if new data was not loaded
                        .defaultIfEmpty(emptyList())
                        .filter(List<MassNotificationEntity>::isNotEmpty))
                .defaultIfEmpty(emptyList())
                .map { it.map { it.toDomain() } }
                .distinctUntilChanged()
    }

    /**
     * Reads from local storage only; the single lookup is turned into an Observable to match the
     * other read methods.
     */
    override fun getMassNotification(notificationId: Long): Observable<MassNotification> {
        return localDataStore.getMassNotification(notificationId)
                .map { it.toDomain() }
                .toObservable()
    }

}
