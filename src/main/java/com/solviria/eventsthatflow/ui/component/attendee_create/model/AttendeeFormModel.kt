/*
 * Holds the attendee form input and cleans it as it is set, so callers can treat null as "not
 * entered": each text property stores null instead of blank text, and the address list drops blank
 * entries.
 */
package com.solviria.eventsthatflow.ui.component.attendee_create.model

class AttendeeFormModel() {

    var title: String? = null
        set(value) {
            // Assigning "" or "   " stores null, while " Ann" is not blank and is kept unchanged,
            // spaces included.
            field = if (value.isNullOrBlank()) null else value
        }

    var firstName: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    var lastName: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    var email: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    var password: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    var passwordConfirm: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    var phoneNumber: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    var company: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    var addresses: List<String> = listOf()
        set(value) {
            // The stored value is a new filtered list, so listOf("a", " ") is stored as
            // listOf("a").
            field = value.filter { it.isNotBlank() }
        }

    /**
     * Whether to send the invitation email to the new attendee or not
     */
    var sendInvitationEmail: Boolean = true

}
