/*
 * String constants naming the entity kinds a custom field set can belong to.
 */
package com.solviria.eventsthatflow.data.api.model.custom_fields

object CustomFieldSetTypes {
    const val CompanyCustomer = "CompanyCustomer"
    const val CompanyUser = "CompanyUser"
    const val Program = "Program"
    const val SeminarLocation = "SeminarLocation"
}
