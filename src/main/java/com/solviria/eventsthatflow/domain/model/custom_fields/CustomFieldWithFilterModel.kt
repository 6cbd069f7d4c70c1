/*
 * Describes a custom field by id, ordinal, name and types, together with its filter ranges.
 */
package com.solviria.eventsthatflow.domain.model.custom_fields

data class CustomFieldWithFilterModel(
        val customFieldId: Long?,
        val ordinal: Long?,
        val name: String?,
        val valuesFilter: List<FilterRangeItemModel> = listOf(),
        val availabilityType: String?,
        val fieldType: String?
)
