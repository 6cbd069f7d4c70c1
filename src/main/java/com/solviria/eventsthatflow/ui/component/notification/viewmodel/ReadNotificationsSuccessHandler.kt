package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter
import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

/**
 * Runs on the main thread after the read request succeeds. The unread counter goes down by the
 * queue size at that moment, then the queue is emptied.
 */
internal class ReadNotificationsSuccessHandler(
    private val task: ReadNotificationTask
) : Consumer<Boolean> {

    override fun accept(aBoolean: Boolean?) {
        // This counts the queue when the reply arrives, so keys added while the request was in
        // flight are counted and cleared as well, even though they were not sent.
        val count = task.viewModel.notificationsToReadQueue.count()

        UnreadNotificationsCounter.readNotifications(count)

        L.d("Clear notification pool.")
        task.viewModel.notificationsToReadQueue.clear()
    }

}
