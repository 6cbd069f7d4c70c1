/*
 * Error consumer for the first notifications load in NotificationsViewModel; each error is passed
 * to L.log and nothing more.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object LoadNotificationsErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        L.log(error)
    }

}
