/*
 * Error consumer for refreshNotifications; errors go to L.e and the shown list stays as it was.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object RefreshNotificationsErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        L.e(error)
    }

}
