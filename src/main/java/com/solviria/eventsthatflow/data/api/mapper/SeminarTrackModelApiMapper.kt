/*
 * Builds the domain seminar track from the API model by passing id, name and color by position.
 * Unlike SeminarTrackApiMapper, it takes a non-null input and always returns a model.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarTrackModelApi
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel

object SeminarTrackModelApiMapper {

    fun mapToDomain(apiModel: SeminarTrackModelApi): SeminarTrackModel =
            SeminarTrackModel(
                    apiModel.seminarTrackId,
                    apiModel.name,
                    apiModel.color
            )
}
