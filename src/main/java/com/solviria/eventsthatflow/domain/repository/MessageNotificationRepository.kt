/*
 * Domain contract for stored message notifications: a stream of the current list, plus save and
 * delete operations (delete is keyed by conversation id) that only signal completion or error.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.MessageNotificationModel

import io.reactivex.Completable
import io.reactivex.Observable

interface MessageNotificationRepository {

    fun getMessageNotificationsObservable(): Observable<List<MessageNotificationModel>>

    fun deleteMessageNotification(conversationId: String): Completable

    fun saveMessageNotification(notification: MessageNotificationModel): Completable
}
