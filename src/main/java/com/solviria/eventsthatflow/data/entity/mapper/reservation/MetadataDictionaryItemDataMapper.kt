/*
 * Converts a nullable metadata dictionary item entity into the domain item, and returns null for a
 * null entity.
 */
package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.domain.model.MetadataDictionaryItem

object MetadataDictionaryItemDataMapper {
    fun map(entity: MetadataDictionaryItemModelEntity?): MetadataDictionaryItem? {
        return entity?.let {
            // Name and ID must both be set, because a null in either one throws
            // NullPointerException from !!.
            return MetadataDictionaryItem(it.name!!, it.metadataDictionaryItemID!!)
        }
    }
}
