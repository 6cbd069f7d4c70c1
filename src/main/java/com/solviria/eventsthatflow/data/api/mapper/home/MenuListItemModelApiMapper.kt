/*
 * Maps a nullable list of menu item API models to entities in order, returning an empty list for
 * null input. Each entity stores the nested link's modalityEntityID as contentLinkId. It then gets
 * the full ContentLinkEntity, which is null when the item has no link.
 */
package com.solviria.eventsthatflow.data.api.mapper.home

import com.solviria.eventsthatflow.data.api.model.MenuListItemModelApi
import com.solviria.eventsthatflow.data.entity.MenuListItemEntity

object MenuListItemModelApiMapper {
    fun map(api: List<MenuListItemModelApi>?): List<MenuListItemEntity> {
        return api?.map {
            MenuListItemEntity(
                menuItemID = it.menuItemID,
                name = it.name,
                description = it.description,
                type = it.type,
                SubType = it.SubType,
                displayOrder = it.displayOrder,
                menuData = it.menuData,
                imagePath = it.imagePath,
                contentLinkId = it.contentLink?.modalityEntityID
            ).also { entity ->
                entity.contentLink = ContentLinkApiMapper.map(it.contentLink)
            }
        } ?: emptyList()
    }
}
