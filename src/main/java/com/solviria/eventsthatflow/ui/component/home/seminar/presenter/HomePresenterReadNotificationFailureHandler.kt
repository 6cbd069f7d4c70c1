/*
 * Handles a failed attempt to mark a home notification as read. It sends a message naming the
 * notification key to L.e, then the throwable, and then passes that key to
 * SyncHandler.addToQueueReadNotification.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.sync_data.SyncHandler
import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal class HomePresenterReadNotificationFailureHandler(private val notification:
                                                           HomeNotification) : Consumer<Throwable>
{
    override fun accept(throwable: Throwable) {
        L.e("Something went wrong during mark " +
                "notification as read with key=[${notification.key}].")
        L.e(throwable)
        SyncHandler.addToQueueReadNotification(notification.key)
    }
}
