/*
 * Converts MapItemWithoutLocationEntity rows into MapItemWithoutLocation models; transform applies
 * transfer to each list element in order.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.MapItemWithoutLocationEntity
import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation

object MapWithoutLocationDataMapper {

    fun transform(entities: List<MapItemWithoutLocationEntity>): List<MapItemWithoutLocation> =
        entities.map { transfer(it) }

    /**
     * mapID and level are forced non-null with !!, so an entity missing either throws
     * NullPointerException, and through transform that fails the whole list.
     */
    fun transfer(entity: MapItemWithoutLocationEntity): MapItemWithoutLocation {
        return MapItemWithoutLocation(
            entity.mapID!!,
            entity.name,
            entity.menuHeader,
            entity.subHeader,
            entity.displayHeader,
            entity.description,
            entity.descriptionHTML,
            entity.imagePath,
            entity.level!!
        )
    }
}
