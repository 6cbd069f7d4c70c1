/*
 * Converts an optional SeminarCompeteApi into a SeminarCompeteEntity, copying code, name, ordinal
 * and the tile icon.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarCompeteApi
import com.solviria.eventsthatflow.data.entity.SeminarCompeteEntity

object SeminarCompeteApiMapper {
    /**
     * Null input gives null, which the mapNotNull in SeminarApiMapper then drops from the compete
     * list.
     */
    fun map(api: SeminarCompeteApi?): SeminarCompeteEntity? {
        return api?.let {
            SeminarCompeteEntity(
                code = api.code,
                name = api.name,
                ordinal = api.ordinal,
                connectCompeteTileIcon = api.connectCompeteTileIcon
            )
        }
    }
}
