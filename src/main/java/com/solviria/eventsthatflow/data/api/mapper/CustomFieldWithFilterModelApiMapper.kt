/*
 * Converts API custom fields that carry filter ranges into domain models through three overloads.
 * The list overload maps each field. Each field in turn maps its valuesFilter entries through the
 * FilterRangeItemApi overload, so the nested range list keeps its order and size.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.custom_fields.CustomFieldsWithFilterApi
import com.solviria.eventsthatflow.data.api.model.custom_fields.FilterRangeItemApi
import com.solviria.eventsthatflow.domain.model.custom_fields.CustomFieldWithFilterModel
import com.solviria.eventsthatflow.domain.model.custom_fields.FilterRangeItemModel

object CustomFieldWithFilterModelApiMapper {
    fun mapToDomain(customFields: List<CustomFieldsWithFilterApi>): List<CustomFieldWithFilterModel> {
        return customFields.map { mapToDomain(it) }
    }

    fun mapToDomain(customField: CustomFieldsWithFilterApi): CustomFieldWithFilterModel {
        // Arguments are positional: ID, ordinal, name, mapped ranges, availability type, then
        // field type. Reordering them could swap values of matching types without a compile error.
        return CustomFieldWithFilterModel(
            customField.customFieldId,
            customField.ordinal,
            customField.name,
            customField.valuesFilter.map { mapToDomain(it) },
            customField.availabilityType,
            customField.fieldType
        )
    }

    /**
     * Copies one range's name, from, to and value unchanged.
     */
    fun mapToDomain(filterRangeItemApi: FilterRangeItemApi): FilterRangeItemModel {
        return FilterRangeItemModel(
            filterRangeItemApi.name,
            filterRangeItemApi.from,
            filterRangeItemApi.to,
            filterRangeItemApi.value
        )
    }
}
