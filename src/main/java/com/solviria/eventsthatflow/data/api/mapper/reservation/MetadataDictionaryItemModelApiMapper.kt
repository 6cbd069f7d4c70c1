/*
 * Copies only a metadata dictionary item's id and name from its API model into the entity; no
 * other field is carried over.
 */
package com.solviria.eventsthatflow.data.api.mapper.reservation

import com.solviria.eventsthatflow.data.api.model.MetadataDictionaryItemModelApi
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity

object MetadataDictionaryItemModelApiMapper {
    fun map(api: MetadataDictionaryItemModelApi): MetadataDictionaryItemModelEntity {
        return MetadataDictionaryItemModelEntity(
            metadataDictionaryItemID = api.metadataDictionaryItemID,
            name = api.name,
        )
    }
}
