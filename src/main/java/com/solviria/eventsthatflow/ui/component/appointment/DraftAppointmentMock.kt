/*
 * Shared placeholder values for a draft appointment: a location constant, a UTC date built from
 * Long.MAX_VALUE milliseconds, and a host User.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.domain.model.User

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object DraftAppointmentMock {

    const val draftLocation = ""
    val draftDate = DateTime(Long.MAX_VALUE, DateTimeZone.UTC)
    val draftHost = User(1, null, null, null, null, null, null, null)
}
