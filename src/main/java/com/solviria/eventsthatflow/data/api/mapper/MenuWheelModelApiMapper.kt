/*
 * Converts menu wheel items from their API shape into domain models, one at a time or as a whole
 * list.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.MenuWheelModelApi
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel

object MenuWheelModelApiMapper {

    fun mapToDomain(apiItemsList: List<MenuWheelModelApi>): List<MenuWheelModel> =
        apiItemsList.map { mapToDomain(it) }

    /**
     * Arguments are passed by position, so their order must match the MenuWheelModel constructor's
     * parameter order.
     */
    fun mapToDomain(apiItem: MenuWheelModelApi): MenuWheelModel =
        MenuWheelModel(
            apiItem.menuWheelID,
            apiItem.name,
            apiItem.isRequired,
            apiItem.isSelected,
            apiItem.customName,
            apiItem.ordinal,
            apiItem.code
        )
}
