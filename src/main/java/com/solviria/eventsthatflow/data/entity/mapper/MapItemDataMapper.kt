/*
 * Turns a nullable MapItemEntity into a MapItem, returning null when the entity is null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.MapItemEntity
import com.solviria.eventsthatflow.domain.model.MapItem

object MapItemDataMapper {
    fun map(entity: MapItemEntity?): MapItem? {
        return entity?.let {
            // Arguments are positional, so their order must match the MapItem constructor: text
            // and image fields first, then corner coordinates in the order top left, top right,
            // bottom right, bottom left, then level.
            MapItem(
                entity.id,
                entity.name,
                entity.menuHeader,
                entity.subHeader,
                entity.displayHeader,
                entity.description,
                entity.descriptionHTML,
                entity.imagePath,
                entity.topLeftLat,
                entity.topLeftLng,
                entity.topRightLat,
                entity.topRightLng,
                entity.bottomRightLat,
                entity.bottomRightLng,
                entity.bottomLeftLat,
                entity.bottomLeftLng,
                entity.level
            )
        }
    }

}
