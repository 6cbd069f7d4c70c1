/*
 * Domain contract for user notifications, connection requests and mass notifications. Reads return
 * RxJava streams, deletes return Single<Int>, and read-state updates report their outcome as a
 * Boolean. Many methods accept a RepositoryStrategy, most defaulting to
 * RepositoryStrategy.default.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.MassNotification
import com.solviria.eventsthatflow.domain.model.NotificationItem

import io.reactivex.Observable
import io.reactivex.Single

interface NotificationRepository {

    fun getNotification(notificationKey: Long): Single<NotificationItem>

    /**
     * Both list loaders default to a strategy built as parallel with delayError(true), and wrap
     * results in RepositoryResult so Local and Remote emissions can be told apart.
     */
    fun getNotificationsObservable(
        seminarId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy.Builder().parallel().delayError(true)
            .build()
    ): Observable<RepositoryResult<List<NotificationItem>>>

    fun getNotifications(
        seminarId: Long,
        strategy: RepositoryStrategy = RepositoryStrategy.Builder().parallel().delayError(true)
            .build()
    ): Observable<RepositoryResult<List<NotificationItem>>>

    fun deleteAllNotifications(): Single<Int>

    /**
     * Connection requests have separate list-key and single-key delete forms, like the
     * notification deletes below.
     */
    fun deleteConnectionRequests(notificationKeys: List<String>): Single<Int>

    fun deleteConnectionRequest(notificationKey: String): Single<Int>

    fun deleteNotifications(notificationKeys: List<String>): Single<Int>

    fun deleteNotification(notificationKey: String, repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default): Single<Int>

    /**
     * Overloaded for one key or a list of keys; both default to RepositoryStrategy.default.
     */
    fun setNotificationReadState(
        key: String,
        strategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<Boolean>

    fun setNotificationReadState(
        keys: List<String>,
        strategy: RepositoryStrategy = RepositoryStrategy.default
    ): Observable<Boolean>

    fun getUnreadNotificationsCount(strategy: RepositoryStrategy = RepositoryStrategy.default): Single<Int>

    fun getMassNotifications(strategy: RepositoryStrategy = RepositoryStrategy.default): Observable<List<MassNotification>>

    fun getMassNotification(notificationId: Long): Observable<MassNotification>
}
