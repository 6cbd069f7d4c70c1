/*
 * Converts one API metadata value into its domain form, passing the dictionary item ID as its only
 * field.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.MetadataValuesModelApi
import com.solviria.eventsthatflow.domain.model.customer.MetadataValuesModel

object MetadataValuesModelApiMapper {

    fun mapToDomain(api: MetadataValuesModelApi): MetadataValuesModel =
        MetadataValuesModel(metadataDictionaryItemID = api.metadataDictionaryItemID)

}
