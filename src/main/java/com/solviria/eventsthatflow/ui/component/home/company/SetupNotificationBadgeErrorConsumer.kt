/*
 * A file-private, stateless RxJava Consumer that passes each Throwable it receives to L.e.
 */
package com.solviria.eventsthatflow.ui.component.home.company

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

private object SetupNotificationBadgeErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }
}
