package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import io.reactivex.functions.Function

internal object LeadToSeminarUserMapper : Function<LeadListItem, SeminarUser> {
    override fun apply(it: LeadListItem): SeminarUser {
        // Throws NullPointerException for a lead without a userID.
        val leadId = it.userID!!
        return SeminarUser(leadId, it.firstName, it.lastName, it.email, null, it.title, it.fullName)
    }
}
