/*
 * Declares notification operations as Rx streams: reading, saving and deleting mass and inbox
 * notifications and changing their read state.
 */
package com.solviria.eventsthatflow.data.repository.datasource.notification

import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntity
import com.solviria.eventsthatflow.data.entity.MassNotificationEntity
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationDataSource {
    /**
     * Read state and inbox deletion take String keys, while deleting and fetching single
     * notifications take Long ids; the list overload below applies one read flag to many keys.
     */
    fun markAsRead(notificationKey: String, read: Boolean): Observable<Boolean>
    fun save(notifications: List<MassNotificationEntity>): Observable<List<MassNotificationEntity>>
    fun getMassNotifications(): Observable<List<MassNotificationEntity>>
    /**
     * Unlike the others, this return type is nullable, so callers must handle a missing stream.
     */
    fun getNotifications(seminarId: Long): Observable<List<InboxNotificationEntity>>?
    fun deleteNotification(notificationId: Long): Observable<DeleteResult>
    fun deleteNotifications(notificationIds: List<Long>): Observable<DeleteResult>
    fun getMassNotification(notificationId: Long): Single<MassNotificationEntity>
    fun markAsRead(notificationKeys: List<String>, read: Boolean): Observable<Boolean>
    fun getUnread(): Observable<List<InboxNotificationEntity>>
    fun deleteInboxNotification(notificationKey: String): Observable<Boolean>
}
