/*
 * Copies a seminar track's id, name and color from the API model into its database entity. Null
 * input gives null, so callers receive a nullable result.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarTrackModelApi
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntity

object SeminarTrackApiMapper {

    fun map(api: SeminarTrackModelApi?): SeminarTrackEntity? {
        return api?.let {
            SeminarTrackEntity(
                    id = api.seminarTrackId,
                    name = api.name,
                    color = api.color
            )
        }
    }
}
