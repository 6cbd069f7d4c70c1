/*
 * Converts the nullable event summary entity attached to a home section link into a domain
 * EventShortInfo. It returns null when no entity is given.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.HomeSectionEventShortInfoEntity
import com.solviria.eventsthatflow.domain.model.EventShortInfo

object HomeSectionEventDataMapper {

    fun map(event: HomeSectionEventShortInfoEntity?): EventShortInfo? {
        if (event == null) return null

        return with(event) {
            // Arguments are positional. eventID!! throws NullPointerException when the entity is
            // present but has no id.
            EventShortInfo(
                eventID!!,
                name,
                location,
                eventIphoneMediumImageUrl,
                eventIpadDetailImageUrl,
                startDate,
                subTitle,
                endDate
            )
        }
    }
}
