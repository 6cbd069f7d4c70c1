/*
 * Converts API metadata to its domain form by mapping each dictionary, and through it each value,
 * in one call.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.MetadataApiModel
import com.solviria.eventsthatflow.domain.model.customer.MetadataModel

object MetadataModelApiMapper {

    fun mapToDomain(api: MetadataApiModel): MetadataModel =
        MetadataModel(
            dictionaries = api.dictionaries.map { MetadataDictionaryWithValuesModelApiMapper.mapToDomain(it) }
        )

}
