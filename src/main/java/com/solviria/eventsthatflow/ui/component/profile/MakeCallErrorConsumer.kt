/*
 * Error consumer that hands each throwable to L.e and returns normally.
 */
package com.solviria.eventsthatflow.ui.component.profile

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object MakeCallErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        L.e(t)
    }
}
