/*
 * Customer settings pairing two feature flags with labels, defaulting to false and empty strings.
 */
package com.solviria.eventsthatflow.data.entity

data class CompanyCustomerSettings(
        val supportKeyCustomer: Boolean = false,
        val keyCustomerLabel: String = "",
        val supportTarget: Boolean = false,
        val targetLabel: String = ""
)
