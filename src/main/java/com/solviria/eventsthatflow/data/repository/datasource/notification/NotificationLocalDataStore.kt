/*
 * Reads and writes inbox notifications, pending connection requests and mass notifications in a
 * local SQLite database through StorIO, and returns each operation as an RxJava Single or
 * Observable. Each chain ends in prepare() and an Rx conversion, so no query runs until the result
 * is subscribed. The save methods for inbox notifications and connection requests clear their
 * table first and then insert the new list, so they replace the stored set instead of merging into
 * it. The only shared state is the injected StorIOSQLite instance.
 */
package com.solviria.eventsthatflow.data.repository.datasource.notification

import android.content.ContentValues
import com.pushtorefresh.storio3.Optional
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery
import com.solviria.eventsthatflow.data.database.storio.NotificationEntityPutResolver
import com.solviria.eventsthatflow.data.entity.InboxNotificationEntity
import com.solviria.eventsthatflow.data.entity.MassNotificationEntity
import com.solviria.eventsthatflow.data.entity.PendingConnectionEntity
import com.solviria.eventsthatflow.data.util.logNext
import com.solviria.eventsthatflow.utils.extention.update
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

class NotificationLocalDataStore(
    private val storIOSQLite: StorIOSQLite
) {
    /**
     * Built from asRxFlowable, so it emits the whole notification table now and again after every
     * change StorIO reports for that table. BUFFER keeps each emission when the subscriber is
     * slow, and every list passes through logNext under the "LocalNotificationsChange" tag.
     */
    fun getNotificationsObservable(): Observable<List<InboxNotificationEntity>> {
        return storIOSQLite
            .get()
            .listOfObjects(InboxNotificationEntity::class.java)
            .withQuery(
                Query.builder()
                        .table("notification")
                        .build()
            )
            .prepare()
            .asRxFlowable(BackpressureStrategy.BUFFER)
            .toObservable()
            .logNext("LocalNotificationsChange")
    }

    /**
     * One-shot read of every notification row. Unlike getNotificationsObservable, it completes
     * after the first result and does not react to later writes.
     */
    fun getNotifications(): Single<List<InboxNotificationEntity>> {
        return storIOSQLite
            .get()
            .listOfObjects(InboxNotificationEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("notification")
                    .build()
            )
            .prepare()
            .asRxSingle()
    }

    /**
     * Matches on the message instance id. When no row matches, the Single still succeeds with an
     * empty Optional, so callers must check the Optional instead of expecting an error.
     */
    fun getNotification(notificationKey: Long): Single<Optional<InboxNotificationEntity>> {
        return storIOSQLite
            .get()
            .`object`(InboxNotificationEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("notification")
                    .where("notification_message_instance_id = ?")
                    .whereArgs(notificationKey)
                    .build()
            )
            .prepare()
            .asRxSingle()
    }


    /**
     * Live query for pending_connection that re-emits on each reported change to that table, the
     * same as getNotificationsObservable but without logging.
     */
    fun getPendingConnectionObservable(): Observable<List<PendingConnectionEntity>> {
        return storIOSQLite
            .get()
            .listOfObjects(PendingConnectionEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("pending_connection")
                    .build()
            )
            .prepare()
            .asRxFlowable(BackpressureStrategy.BUFFER)
            .toObservable()

    }

    /**
     * Single snapshot of all pending connection rows.
     */
    fun getPendingConnection(): Single<List<PendingConnectionEntity>> {
        return storIOSQLite
            .get()
            .listOfObjects(PendingConnectionEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("pending_connection")
                    .build()
            )
            .prepare()
            .asRxSingle()

    }

    /**
     * Emits the number of rows removed, which is 0 when no row has this id.
     */
    fun deleteNotification(notificationId: String): Single<Int> {
        return storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("notification")
                    .where("notification_message_instance_id = ?")
                    .whereArgs(notificationId)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .map { it.numberOfRowsDeleted() }
    }

    /**
     * The query has no where clause, so it removes every row in notification and emits how many
     * there were.
     */
    fun deleteAllInboxNotifications(): Single<Int> {
        return storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("notification")
                    .build()
            )
            .prepare()
            .asRxSingle()
            .map { it.numberOfRowsDeleted() }
    }

    /**
     * Removes all listed notifications in a single DELETE statement.
     */
    fun deleteNotifications(notificationKeys: List<String>): Single<Int> {
        // One placeholder per key, bound below
        val idList = StringBuilder()
        // Builds one placeholder per key. For three keys it yields "?, ?, ?", so the IN clause
        // always has as many placeholders as bound arguments. An empty list gives "IN()" with no
        // arguments.
        for (i in 0 until notificationKeys.size) {
            idList.append("?")
            // Leaves out the separator after the last placeholder, so the list never ends with a
            // comma.
            if (i != notificationKeys.size - 1) {
                idList.append(", ")
            }
        }
        return storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("notification")
                    .where("notification_message_instance_id IN(${idList.toString()})")
                    .whereArgs(*notificationKeys.toTypedArray())
                    .build()
            )
            .prepare()
            .asRxSingle()
            .map { it.numberOfRowsDeleted() }
    }

    /**
     * Uses the same placeholder building as deleteNotifications, but here the keys are matched
     * against pending_connection_user_id.
     */
    fun deleteConnectionRequests(notificationKeys: List<String>): Single<Int> {
        // One placeholder per key, bound below
        val idList = StringBuilder()
        for (i in 0 until notificationKeys.size) {
            idList.append("?")
            if (i != notificationKeys.size - 1) {
                idList.append(", ")
            }
        }
        return storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("pending_connection")
                    .where("pending_connection_user_id IN(${idList.toString()})")
                    .whereArgs(*notificationKeys.toTypedArray())
                    .build()
            )
            .prepare()
            .asRxSingle()
            .map { it.numberOfRowsDeleted() }
    }

    /**
     * Removes one pending connection by user id and emits the number of rows deleted.
     */
    fun deleteConnectionRequest(userId: Long): Single<Int> {
        return storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("pending_connection")
                    .where("pending_connection_user_id = ?")
                    .whereArgs(userId)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .map { it.numberOfRowsDeleted() }
    }

    /**
     * Replaces the notification table. The put only starts inside flatMap after the delete
     * succeeds, so a failed delete skips the insert. The delete and the put are separate
     * operations, and only the put runs in a transaction.
     */
    fun saveNotifications(list: List<InboxNotificationEntity>): Single<Int> {
        return storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("notification")
                    .build()
            )
            .prepare()
            .asRxSingle()
            .flatMap {
                // Passes NotificationEntityPutResolver explicitly, so it is used here instead of
                // whatever resolver is registered for InboxNotificationEntity.
                return@flatMap storIOSQLite
                    .put()
                    .objects(list)
                    .useTransaction(true)
                    .withPutResolver(NotificationEntityPutResolver())
                    .prepare()
                    .asRxSingle()
                    .map {
                        // Adds inserts and updates so the result counts every object the resolver
                        // wrote. For example, 5 entities written as 5 inserts give 5.
                        return@map it.numberOfInserts() +
                                it.numberOfUpdates()
                    }
            }
    }

    /**
     * Follows the same clear-then-insert pattern for pending_connection. The put uses the resolver
     * registered for PendingConnectionEntity in StorIO's type mapping.
     */
    fun saveConnectionRequest(list: List<PendingConnectionEntity>): Single<Int> {
        return storIOSQLite
            .delete()
            .byQuery(
                DeleteQuery
                    .builder()
                    .table("pending_connection")
                    .build()
            )
            .prepare()
            .asRxSingle()
            .flatMap {
                return@flatMap storIOSQLite
                    .put()
                    .objects(list)
                    .useTransaction(true)
                    .prepare()
                    .asRxSingle()
                    .map {
                        return@map it.numberOfInserts() +
                                it.numberOfUpdates()
                    }
            }
    }

    /**
     * Treats a notification as unread while notification_readDate is NULL. The markAsRead methods
     * fill that column.
     */
    fun getUnread(): Single<List<InboxNotificationEntity>> {
        return storIOSQLite
            .get()
            .listOfObjects(InboxNotificationEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("notification")
                    .where("notification_readDate is null")
                    .build()
            )
            .prepare()
            .asRxSingle()
    }

    /**
     * Stamps one notification with the current time. The emitted Boolean is the isRead argument,
     * returned after the update completes no matter how many rows changed.
     */
    fun markAsRead(notificationKey: String, isRead: Boolean): Single<Boolean> {
        val values = ContentValues()
        // Stored as epoch milliseconds from Joda's DateTime.
        val time = DateTime.now()
        values.put("notification_readDate", time.millis)
        return storIOSQLite
            .update(
                values,
                "notification",
                "notification_message_instance_id=?",
                notificationKey
            )
            .prepare()
            .asRxSingle()
            .map { isRead }
    }

    /**
     * Bulk form of markAsRead. It goes through put() with a custom PutResolver so one UPDATE with
     * an IN clause covers every key.
     */
    fun markAsRead(notificationKeys: List<String>, isRead: Boolean): Single<Boolean> {
        val values = ContentValues()
        val time = DateTime.now()
        values.put("notification_readDate", time.millis)
        return storIOSQLite.put()
            .contentValues(values)
            .withPutResolver(object : PutResolver<ContentValues>() {
                override fun performPut(
                    storIOSQLite: StorIOSQLite,
                    contentValues: ContentValues
                ): PutResult {
                    // joinToString produces one "?" per key, in the same shape as the loop in
                    // deleteNotifications. The updated row count is wrapped in an update result
                    // naming the notification table, so StorIO notifies observers such as
                    // getNotificationsObservable.
                    return PutResult.newUpdateResult(
                        storIOSQLite.lowLevel().update(
                            UpdateQuery.builder()
                                .table("notification")
                                .where("notification_message_instance_id IN(${notificationKeys.joinToString(", ") { "?" }})")
                                .whereArgs(*notificationKeys.toTypedArray())
                                .build(),
                            contentValues
                        ), "notification")
                }
            })
            .prepare()
            .asRxSingle()
            .map { isRead }
    }

    /**
     * Reads mass_notification once and completes. It is not built from a Flowable, so later saves
     * do not trigger a new emission.
     */
    fun getMassNotifications(): Observable<List<MassNotificationEntity>> {
        return storIOSQLite
            .get()
            .listOfObjects(MassNotificationEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("mass_notification")
                    .build()
            )
            .prepare()
            .asRxSingle()
            .toObservable()
            .defaultIfEmpty(emptyList())
    }

    /**
     * Unlike saveNotifications, it does not clear the table first, and it runs without an explicit
     * transaction. It emits the input list unchanged once the put succeeds, not the put counts.
     */
    fun saveMassNotifications(list: List<MassNotificationEntity>): Observable<List<MassNotificationEntity>> {
        return storIOSQLite
            .put()
            .objects(list)
            .prepare()
            .asRxSingle()
            .map {
                return@map list
            }
            .toObservable()
    }

    fun getMassNotification(notificationId: Long): Single<MassNotificationEntity> {
        return storIOSQLite
            .get()
            .`object`(MassNotificationEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("mass_notification")
                    .where("mass_notification_mnotification_id = ?")
                    .whereArgs(notificationId)
                    .build()
            )
            .prepare()
            .asRxSingle()
            .map {
                // Optional.get() throws when no row has this id, so the Single fails instead of
                // emitting a value.
                it.get()
            }
    }

}
