/*
 * Builds online meeting data for an event only when its teleconference URL is non-empty; missing
 * details become an empty string.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData

fun Event.createEventOnlineMeetingData(): OnlineMeetingData? {
    val telephoneUrl = this.teleconferenceUrl
    return if (!telephoneUrl.isNullOrEmpty()) {
        OnlineMeetingData(telephoneUrl, this.teleconferenceDetails ?: "")
    } else null
}
