/*
 * Keeps message notifications in the local StorIO SQLite table message_notifications and exposes
 * reading, saving and deleting them as RxJava types. Nothing runs until the returned stream or
 * Completable is subscribed.
 */
package com.solviria.eventsthatflow.data.repository.datasource

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.MessageNotificationEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable

class MessageNotificationLocalDataSource(private val database: StorIOSQLite) {

	/**
	 * The flowable from StorIO re-runs the query when the table changes, and BUFFER holds
	 * emissions a slow subscriber has not taken yet. It is then turned into an Observable of the
	 * whole table.
	 */
	fun getMessageNotificationsListObservable(): Observable<List<MessageNotificationEntity>> {
		return database.get()
				.listOfObjects(MessageNotificationEntity::class.java)
				.withQuery(Query.builder()
						.table("message_notifications")
						.build())
				.prepare()
				.asRxFlowable(BackpressureStrategy.BUFFER)
				.toObservable()
	}

	fun saveMessageNotification(entity: MessageNotificationEntity): Completable {
		return database.put()
				.`object`(entity)
				.prepare()
				.asRxCompletable()
	}

	/**
	 * Removes every row of the given conversation. A conversation with no rows still completes
	 * normally.
	 */
	fun deleteMessageNotifications(conversationId: String): Completable {
		return database.delete()
				.byQuery(DeleteQuery.builder()
						.table("message_notifications")
						.where("conversation_id = ?")
						.whereArgs(conversationId)
						.build())
				.prepare()
				.asRxCompletable()
	}
}
