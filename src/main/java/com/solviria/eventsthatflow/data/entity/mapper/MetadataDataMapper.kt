/*
 * Converts metadata dictionaries in two steps: API models become entities, and entities become
 * domain models. Each dictionary's items are mapped with the parent's metadataDictionaryID passed
 * in, so every item is tied to the dictionary that contained it. All four functions share the name
 * toEntity and differ only by parameter types, including the two that produce domain objects
 * rather than entities.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.DictionaryItemWithImageModelApi
import com.solviria.eventsthatflow.data.api.model.DictionaryWithItemsModelApi
import com.solviria.eventsthatflow.data.entity.DictionaryItemWithImageEntity
import com.solviria.eventsthatflow.data.entity.DictionaryWithItemsEntity
import com.solviria.eventsthatflow.domain.model.DictionaryItemWithImage
import com.solviria.eventsthatflow.domain.model.DictionaryWithItems

/**
 * Class which provides a transformation methods to transform data objects
 * into the presentation layer objects
 */
object MetadataDataMapper {

    // Metadata
    fun toEntity(json: DictionaryWithItemsModelApi): DictionaryWithItemsEntity {
        return DictionaryWithItemsEntity(
            metadataDictionaryID = json.metadataDictionaryID,
            mane = json.mane,
            items = json.items.map { toEntity(it, json.metadataDictionaryID) }
        )
    }

    fun toEntity(json: DictionaryItemWithImageModelApi, metadataDictionaryID: Long): DictionaryItemWithImageEntity {
        return DictionaryItemWithImageEntity(
            id = json.id,
            name = json.name,
            matadataIconPath = json.matadataIconPath,
            metadataDictionaryId = metadataDictionaryID
        )
    }

    fun toEntity(entity: DictionaryWithItemsEntity): DictionaryWithItems {
        // Forced non-null once and reused for every item, so an entity without an id throws
        // NullPointerException before any item is converted.
        val metadataDictionaryID = entity.metadataDictionaryID!!
        return DictionaryWithItems(
            metadataDictionaryID = metadataDictionaryID,
            mane = entity.mane ?: "",
            items = entity.items.map { toEntity(it, metadataDictionaryID) }
        )
    }

    /**
     * A null item id throws here, while a null name or icon path becomes an empty string.
     */
    fun toEntity(entity: DictionaryItemWithImageEntity, metadataDictionaryID: Long): DictionaryItemWithImage {
        return DictionaryItemWithImage(
            id = entity.id!!,
            name = entity.name ?: "",
            matadataIconPath = entity.matadataIconPath?: "",
            metadataDictionaryId = metadataDictionaryID
        )
    }
}
