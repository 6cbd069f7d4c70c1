/*
 * Error consumer for unread count work; each Throwable is forwarded to L.e unchanged.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

internal object HomePresenterUnreadCountErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = L.e(throwable)
}
