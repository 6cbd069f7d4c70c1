/*
 * An error consumer that hands each throwable to L.log and does nothing else.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.utils.L

import io.reactivex.functions.Consumer

object ThreadLikeErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        L.log(throwable)
    }

}
