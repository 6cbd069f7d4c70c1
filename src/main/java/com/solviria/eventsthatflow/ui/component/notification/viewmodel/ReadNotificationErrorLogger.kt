/*
 * Error consumer for the batched mark-as-read request that ReadNotificationTask sends; each error
 * goes to L.e.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object ReadNotificationErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        L.e(error)
    }

}
