/*
 * Builds a SeminarUser from a lead's identity and name fields.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import io.reactivex.functions.Function

internal object LeadToSeminarUserMapper : Function<LeadListItem, SeminarUser> {
    override fun apply(lead: LeadListItem): SeminarUser {
        // A lead without a userID throws NullPointerException here, before any SeminarUser is
        // built.
        val leadId = lead.userID!!
        // The fifth constructor argument is always null; the lead supplies no value for it.
        return SeminarUser(leadId, lead.firstName, lead.lastName, lead.email, null, lead.title, lead.fullName)
    }
}
