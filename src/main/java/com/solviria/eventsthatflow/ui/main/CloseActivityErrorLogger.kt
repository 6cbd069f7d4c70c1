/*
 * Rx error consumer that passes each throwable it receives to L.e.
 */
package com.solviria.eventsthatflow.ui.main

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object CloseActivityErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.e(t)
    }
}
