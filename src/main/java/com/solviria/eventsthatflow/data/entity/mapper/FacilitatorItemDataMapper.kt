/*
 * Converts a nullable facilitator item entity into the smaller domain FacilitatorItem, which holds
 * only the id, names, title and icon path. A null input gives null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity
import com.solviria.eventsthatflow.domain.model.FacilitatorItem

object FacilitatorItemDataMapper {

    fun map(entity: FacilitatorItemEntity?): FacilitatorItem? {
        if (entity == null) return null

        return with(entity) {
            FacilitatorItem(
                id,
                firstName,
                lastName,
                title,
                iconPath
            )
        }
    }
}
