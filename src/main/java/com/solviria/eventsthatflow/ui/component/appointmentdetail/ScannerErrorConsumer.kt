/*
 * An RxJava error consumer that passes each received Throwable to L.e.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

private object ScannerErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        L.e(t)
    }
}
