/*
 * Chooses the date a seminar countdown counts toward.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.domain.model.Seminar
import io.reactivex.functions.Function
import java.util.Date

internal object CountdownTargetDate : Function<Seminar, Date> {
    override fun apply(it: Seminar): Date {
        // Prefers countdownTimerDateUtc and falls back to startDateTime; if both are null, !!
        // throws NullPointerException.
        return it.countdownTimerDateUtc ?: it.startDateTime!!
    }
}
