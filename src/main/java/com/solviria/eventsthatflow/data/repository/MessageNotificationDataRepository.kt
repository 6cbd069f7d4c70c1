/*
 * Stores and streams message notifications held in a local data source, mapping between domain
 * models and entities in both directions. Every operation subscribes on a scheduler built from the
 * app's background executor, so the source's work starts off the calling thread. No observeOn is
 * applied, so results arrive on whichever thread the source emits on.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.mapper.MessageNotificationEntityMapper
import com.solviria.eventsthatflow.data.repository.datasource.MessageNotificationLocalDataSource
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.MessageNotificationModel
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MessageNotificationDataRepository(private val appExecutors: AppExecutors,
                                        private val localDataSource: MessageNotificationLocalDataSource)
    : MessageNotificationRepository {

    override fun getMessageNotificationsObservable(): Observable<List<MessageNotificationModel>> {

        // Each entity list the source emits is mapped to a new list of domain models.
        return localDataSource.getMessageNotificationsListObservable()
                .map(MessageNotificationEntityMapper::map)
                .subscribeOn(Schedulers.from(appExecutors.background))
    }

    override fun saveMessageNotification(notification: MessageNotificationModel): Completable {

        // The entity is built as soon as this method is called, before any subscription; only the
        // save itself runs on the background scheduler.
        return localDataSource.saveMessageNotification(MessageNotificationEntityMapper.map(notification))
                .subscribeOn(Schedulers.from(appExecutors.background))
    }

    override fun deleteMessageNotification(conversationId: String): Completable {

        // Deletion is keyed by conversation id rather than by a single notification. The
        // Completable only signals completion or an error.
        return localDataSource.deleteMessageNotifications(conversationId)
                .subscribeOn(Schedulers.from(appExecutors.background))
    }
}
