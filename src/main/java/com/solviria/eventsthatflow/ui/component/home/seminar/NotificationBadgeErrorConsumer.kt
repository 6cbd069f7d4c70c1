/*
 * A stateless singleton Consumer that passes each badge-stream throwable to L.e, so one shared
 * instance can serve every subscription.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

/**
 * Error consumer for the notification badge stream; only logs the throwable.
 */
internal object NotificationBadgeErrorConsumer : Consumer<Throwable> {

    override fun accept(err: Throwable) {
        L.e(err)
    }
}
