/*
 * Error consumer for reading notifications; each Throwable is forwarded to L.e and nothing else.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object HomePresenterReadNotificationErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = L.e(throwable)
}
