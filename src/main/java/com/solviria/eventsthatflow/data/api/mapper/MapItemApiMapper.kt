/*
 * Copies an API map item into its storage entity and renames mapId to id. A null input returns
 * null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.MapItemApi
import com.solviria.eventsthatflow.data.entity.MapItemEntity

object MapItemApiMapper {
    fun transform(api: MapItemApi?): MapItemEntity? {
        if (api == null)
            return null

        // The four corners are kept as separate latitude and longitude pairs (top-left, top-right,
        // bottom-right, bottom-left) and pass through unchanged, along with the level.
        return MapItemEntity(
            id = api.mapId,
            name = api.name,
            menuHeader = api.menuHeader,
            subHeader = api.subHeader,
            displayHeader = api.displayHeader,
            description = api.description,
            descriptionHTML = api.descriptionHTML,
            imagePath = api.imagePath,
            topLeftLat = api.topLeftLat,
            topLeftLng = api.topLeftLng,
            topRightLat = api.topRightLat,
            topRightLng = api.topRightLng,
            bottomRightLat = api.bottomRightLat,
            bottomRightLng = api.bottomRightLng,
            bottomLeftLat = api.bottomLeftLat,
            bottomLeftLng = api.bottomLeftLng,
            level = api.level
        )
    }
}
