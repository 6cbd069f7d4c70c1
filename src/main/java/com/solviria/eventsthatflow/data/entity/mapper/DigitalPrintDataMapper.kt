/*
 * Copies a stored digital print's id, name, path, open type, mode, progress, share flag and
 * disclaimer into a DigitalPrint domain model, and returns null for a null entity.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.DigitalPrintEntity
import com.solviria.eventsthatflow.domain.model.DigitalPrint

object DigitalPrintDataMapper {

    fun map(entity: DigitalPrintEntity?): DigitalPrint? {
        if (entity == null) return null

        return DigitalPrint(
                id = entity.id,
                name = entity.name,
                path = entity.path,
                openByType = entity.openByType,
                mode = entity.mode,
                progress = entity.progress,
                isAbleToShare = entity.isAbleToShare,
                disclaimer = entity.disclaimer)
    }
}
