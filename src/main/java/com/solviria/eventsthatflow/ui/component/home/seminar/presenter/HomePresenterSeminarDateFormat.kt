/*
 * Builds a new SimpleDateFormat with full weekday, full month name and day in the default locale
 * on each call, so no SimpleDateFormat instance, which is not thread-safe, is shared.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import java.text.SimpleDateFormat
import java.util.Locale

internal object HomePresenterSeminarDateFormat : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())
}
