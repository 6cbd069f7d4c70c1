/*
 * String constants naming a custom field's availability: available, not available, read-only.
 */
package com.solviria.eventsthatflow.data.api.model.custom_fields

object CustomFieldAvailabilityTypes {
    const val Available = "Available"
    const val NotAvailable = "NotAvailable"
    const val ReadOnly = "ReadOnly"
}
