/*
 * Attendee entry whose user and customer flag may be null, while required is always set.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import com.solviria.eventsthatflow.domain.model.User

data class AttendeeDraftUserModel (
    val user: User?,
    val isCustomer: Boolean?,
    val required: Boolean
)
