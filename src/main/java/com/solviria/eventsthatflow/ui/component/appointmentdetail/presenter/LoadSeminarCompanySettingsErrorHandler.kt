/*
 * Logs a company settings load failure, then runs the finish delegate so the pending action still
 * completes after an error.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal class LoadSeminarCompanySettingsErrorHandler(private val actionFinishDelegate: () -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        L.e(t)
        actionFinishDelegate.invoke()
    }
}
