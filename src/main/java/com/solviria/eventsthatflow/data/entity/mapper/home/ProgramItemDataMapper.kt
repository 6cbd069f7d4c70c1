/*
 * Maps program item entities to domain ProgramItem in input order. programID is asserted and
 * throws NullPointerException when missing, and the remaining fields are copied as they are.
 * HomeScreenDataMapper later sorts the list by programID.
 */
package com.solviria.eventsthatflow.data.entity.mapper.home

import com.solviria.eventsthatflow.data.entity.ProgramItemEntity
import com.solviria.eventsthatflow.domain.model.home.ProgramItem

object ProgramItemDataMapper {
    fun map(entity: List<ProgramItemEntity>): List<ProgramItem> {
        return entity.map {
            ProgramItem(
                programID = it.programID!!,
                name = it.name,
                description = it.description,
                itemsCount = it.itemsCount,
                catalogImagePath = it.catalogImagePath,
            )
        }

    }
}
