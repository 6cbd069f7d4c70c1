/*
 * Error consumer for the unread-count update that runs after each load and refresh; errors go to
 * L.e.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object UpdateUnreadCountErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        L.e(error)
    }

}
