/*
 * Builds a domain metadata dictionary from its API form by keeping the dictionary ID and
 * converting every value through MetadataValuesModelApiMapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.MetadataDictionaryWithValuesModelApi
import com.solviria.eventsthatflow.domain.model.customer.MetadataDictionaryWithValuesModel

object MetadataDictionaryWithValuesModelApiMapper {

    /**
     * An empty value list yields an empty domain list.
     */
    fun mapToDomain(api: MetadataDictionaryWithValuesModelApi): MetadataDictionaryWithValuesModel =
        MetadataDictionaryWithValuesModel(
            metadataDictionaryID = api.metadataDictionaryID,
            dictionaryValues = api.dictionaryValues.map { MetadataValuesModelApiMapper.mapToDomain(it) }
        )

}
