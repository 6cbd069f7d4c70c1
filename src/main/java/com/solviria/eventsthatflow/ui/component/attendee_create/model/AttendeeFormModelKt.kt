/*
 * Copies a SeminarUser's name, contact, title and company fields into a new AttendeeFormModel,
 * whose setters turn blank values into null; addresses and the invitation flag keep their
 * defaults.
 */
package com.solviria.eventsthatflow.ui.component.attendee_create.model

import com.solviria.eventsthatflow.domain.model.SeminarUser

fun SeminarUser.toFormModel(): AttendeeFormModel {
    return AttendeeFormModel().also {
        it.firstName = firstName
        it.lastName = lastName
        it.email = email
        // The user's phone fills the form's phoneNumber property.
        it.phoneNumber = phone
        it.title = title
        it.company = company
    }
}
