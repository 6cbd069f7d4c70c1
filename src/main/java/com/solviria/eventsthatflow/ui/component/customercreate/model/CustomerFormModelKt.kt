/*
 * Copies a domain Customer into a CustomerFormModel, so a form can be prefilled from existing
 * customer data.
 */
package com.solviria.eventsthatflow.ui.component.customercreate.model

import com.solviria.eventsthatflow.domain.model.customer.Customer

/**
 * Each value passes through the form model's setters, so blank strings from the customer arrive as
 * null.
 */
fun Customer.toFormModel(): CustomerFormModel {
    return CustomerFormModel().also {
        it.prefix = this.prefix
        it.firstName = this.firstName
        it.lastName = this.lastName
        it.email = this.email
        // The source field phone is stored under the form's name phoneNumber.
        it.phoneNumber = this.phone
        it.affiliation = this.affiliation
        // Blank addresses are removed by the setter during the copy.
        it.affiliationAddresses = this.affiliationAddresses
        it.title = this.title
        it.biography = this.biography

        it.assistantName = this.assistantName
        it.assistantPhone = this.assistantPhone
        it.assistantEmail = this.assistantEmail
    }
}
