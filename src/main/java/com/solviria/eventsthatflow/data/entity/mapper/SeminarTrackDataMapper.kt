/*
 * Builds the domain Track from either a stored track entity or a new-session track model, copying
 * id, name and color; the model's seminarTrackId becomes the track id.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarTrackEntity
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.domain.model.schedule.newsession.SeminarTrackModel

object SeminarTrackDataMapper {

    fun map(entity: SeminarTrackEntity) = Track(
            id = entity.id,
            name = entity.name,
            color = entity.color)

    fun map(seminarTrackModel: SeminarTrackModel) = Track(
            id = seminarTrackModel.seminarTrackId,
            name = seminarTrackModel.name,
            color = seminarTrackModel.color)
}
