/*
 * Converts a nullable DigitalPrintApi into a DigitalPrintEntity, copying its ID, name, path, open
 * type, mode, progress, share flag and disclaimer; null input gives null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.DigitalPrintApi
import com.solviria.eventsthatflow.data.entity.DigitalPrintEntity

object DigitalPrintApiMapper {

    fun map(api: DigitalPrintApi?): DigitalPrintEntity? {
        return if (api == null) null
        else DigitalPrintEntity(api.digitalPrintId, api.name, api.path, api.openByType, api.mode, api.progress,
                api.isAbleToShare, api.disclaimer)
    }
}
