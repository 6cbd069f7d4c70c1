/*
 * Writes a debug line tagged my_tag, success or failure, for each invite result; a null emission
 * throws at the !! unwrap.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object RequestInviteResultLogger : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        if (t!!)
            Timber.tag("my_tag").d("success")
        else
            Timber.tag("my_tag").d("failure")
    }
}
