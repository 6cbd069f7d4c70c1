/*
 * Copies a stored custom item's name and value into a CustomItemInfo domain model, and maps a null
 * entity to null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.CustomItemInfoEntity
import com.solviria.eventsthatflow.domain.model.CustomItemInfo

object CustomItemInfoDataMapper {

    fun map(entity: CustomItemInfoEntity?): CustomItemInfo? {
        if (entity == null) return null

        return CustomItemInfo(
                name = entity.name,
                value = entity.value
        )
    }
}
