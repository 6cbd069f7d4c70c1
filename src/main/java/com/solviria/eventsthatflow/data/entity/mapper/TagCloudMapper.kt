/*
 * Converts tag cloud items from the API model to the entity, and from the entity to a TagCloud
 * object.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.TagCloud
import com.solviria.eventsthatflow.data.api.model.TagCloudModelApi
import com.solviria.eventsthatflow.data.entity.TagCloudEntity

object TagCloudMapper {

    fun map(api: TagCloudModelApi) = TagCloudEntity(
            id = api.id,
            text = api.text,
            weight = api.weight)

    fun map(entity: TagCloudEntity) = TagCloud().apply {
        // A null id throws NullPointerException, while null text and weight fall back to defaults
        // below.
        id = entity.id!!
        text = entity.text ?: ""
        weight = entity.weight ?: 0
    }
}
