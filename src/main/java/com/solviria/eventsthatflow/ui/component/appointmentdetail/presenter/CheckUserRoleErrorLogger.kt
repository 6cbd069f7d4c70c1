/*
 * Error consumer for the user-role check; it passes the throwable to L.e and takes no other
 * action.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal object CheckUserRoleErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        L.e(t)
    }
}
