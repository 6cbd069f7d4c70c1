/*
 * Hands every error from an Rx stream to L.e and returns, giving a subscription's error slot a
 * Consumer to fill.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

/**
 * Error consumer for an Rx subscription; only logs, so the stream error never propagates.
 */
internal object LeadCheckInErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        L.e(e)
    }
}
