/*
 * Same fields and defaults as CompanyCustomerSettings, yet a distinct type, so neither is
 * assignable to the other.
 */
package com.solviria.eventsthatflow.data.entity

data class CompanyCustomerSettingsEntity(
        val supportKeyCustomer: Boolean = false,
        val keyCustomerLabel: String = "",
        val supportTarget: Boolean = false,
        val targetLabel: String = ""
)
