/*
 * Ignores its Unit input and always returns the AttendeeUser given at construction, turning a
 * completion signal into that attendee.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.AttendeeUser
import io.reactivex.functions.Function

internal class FixedAttendeeUserFunction(private val attendeeModel: AttendeeUser) : Function<Unit, AttendeeUser> {
    override fun apply(ignored: Unit) = attendeeModel
}
