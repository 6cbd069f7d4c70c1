/*
 * Maps a nullable list of program API models to entities, copying each item's id, name,
 * description, item count and catalog image path. Null input gives an empty list.
 */
package com.solviria.eventsthatflow.data.api.mapper.home

import com.solviria.eventsthatflow.data.api.model.ProgramItemModelApi
import com.solviria.eventsthatflow.data.entity.ProgramItemEntity

object ProgramItemModelApiMapper {
    fun map(api: List<ProgramItemModelApi>?): List<ProgramItemEntity> {
        return api?.map {
            ProgramItemEntity(
                programID = it.programID,
                name = it.name,
                description = it.description,
                itemsCount = it.itemsCount,
                catalogImagePath = it.catalogImagePath
            )
        } ?: emptyList()
    }

}
