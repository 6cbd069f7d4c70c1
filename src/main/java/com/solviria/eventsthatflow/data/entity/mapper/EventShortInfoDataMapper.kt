/*
 * Converts a nullable EventShortInfoEntity into EventShortInfo, returning null only when the
 * entity itself is null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.EventShortInfoEntity
import com.solviria.eventsthatflow.domain.model.EventShortInfo

object EventShortInfoDataMapper {

    fun map(entity: EventShortInfoEntity?): EventShortInfo? {
        return entity?.let {
            // The !! means an entity with a null id throws NullPointerException instead of giving
            // null. Also, the entity's endDate is passed to the parameter named endData.
            EventShortInfo(
                id = it.id!!,
                name = it.name,
                location = it.location,
                iphoneMediumImageUrl = it.iphoneMediumImageUrl,
                ipadDetailImageUrl = it.ipadDetailImageUrl,
                startDate = it.startDate,
                subtitle = it.subTitle,
                endData = it.endDate
            )
        }
    }
}
