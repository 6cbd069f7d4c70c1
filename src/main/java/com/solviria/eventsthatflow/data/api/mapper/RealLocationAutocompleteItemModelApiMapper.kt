/*
 * Converts location autocomplete results from API form to domain form, field by field. The list
 * overload maps each item with the single-item overload, so order and size are kept.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.RealLocationAutocompleteItemModelApi
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel

object RealLocationAutocompleteItemModelApiMapper {

    /**
     * An empty input gives an empty list.
     */
    fun mapToDomain(
        api: List<RealLocationAutocompleteItemModelApi>
    ): List<RealLocationAutocompleteItemModel> {
        return api.map { mapToDomain(it) }
    }

    fun mapToDomain(
        api: RealLocationAutocompleteItemModelApi
    ): RealLocationAutocompleteItemModel {
        return with(api) {
            RealLocationAutocompleteItemModel(
                realLocationId = realLocationId,
                name = name,
                address = address
            )
        }
    }

}
