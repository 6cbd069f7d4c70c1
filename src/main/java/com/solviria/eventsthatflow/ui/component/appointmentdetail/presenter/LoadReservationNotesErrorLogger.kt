package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.utils.L
import kotlin.jvm.functions.Function1

/**
 * Kotlin-function error callback for reservation notes; it takes a non-null Throwable and only
 * logs it through L.e.
 */
internal object LoadReservationNotesErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        L.e(error)
    }
}
