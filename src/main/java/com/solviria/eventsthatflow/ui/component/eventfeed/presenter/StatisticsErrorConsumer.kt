/*
 * An error consumer for the statistics stream that passes each throwable to L.e.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

object StatisticsErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        L.e(throwable)
    }
}
