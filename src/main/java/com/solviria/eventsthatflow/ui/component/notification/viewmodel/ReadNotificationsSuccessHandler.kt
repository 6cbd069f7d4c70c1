package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter
import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

/**
 * Runs on the main thread after the read request succeeds. The unread counter goes down by the
 * number of keys sent, which then leave the queue.
 */
internal class ReadNotificationsSuccessHandler(
    private val task: ReadNotificationTask,
    private val keys: Set<String>
) : Consumer<Boolean> {

    override fun accept(aBoolean: Boolean?) {
        // Only the keys sent are counted and leave the queue; keys added while the request was in
        // flight stay for the next send.
        UnreadNotificationsCounter.readNotifications(keys.size)

        L.d("Clear notification pool.")
        task.viewModel.notificationsToReadQueue.removeAll(keys)
    }

}
