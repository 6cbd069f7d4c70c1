/*
 * Maps menu list item entities to domain MenuListItem, one for one in input order.
 * HomeScreenDataMapper sorts the result by displayOrder.
 */
package com.solviria.eventsthatflow.data.entity.mapper.home

import com.solviria.eventsthatflow.data.entity.MenuListItemEntity
import com.solviria.eventsthatflow.data.entity.mapper.parseToMosaicMenuType
import com.solviria.eventsthatflow.domain.model.home.MenuListItem

object MenuListItemDataMapper {

    fun map(entity: List<MenuListItemEntity>): List<MenuListItem> {
        return entity.map {
            // menuItemID is asserted and throws when missing. The type goes through
            // parseToMosaicMenuType, and a null contentLink stays null. SubType and the other
            // fields are copied unchanged.
            MenuListItem(
                menuItemID = it.menuItemID!!,
                name = it.name,
                description = it.description,
                type = it.type.parseToMosaicMenuType(),
                SubType = it.SubType,
                displayOrder = it.displayOrder,
                menuData = it.menuData,
                imagePath = it.imagePath,
                contentLink = ContentLinkDataMapper.map(it.contentLink),
            )
        }
    }
}
