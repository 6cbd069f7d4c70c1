/*
 * Converts API custom fields into CustomField domain objects, one at a time or as a list.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.CustomFieldModelApi
import com.solviria.eventsthatflow.domain.model.CustomField

object CustomFieldModelApiMapper {
    fun mapToDomain(customFields: List<CustomFieldModelApi>): List<CustomField> {
        // Each element goes through the single-item overload, so output order and size match the
        // input; an empty list gives an empty list.
        return customFields.map { mapToDomain(it) }
    }

    fun mapToDomain(customField: CustomFieldModelApi): CustomField {
        return CustomField(
            customField.name,
            customField.fieldType,
            customField.availabilityType,
            customField.value,
            customField.ordinal
        )
    }
}
