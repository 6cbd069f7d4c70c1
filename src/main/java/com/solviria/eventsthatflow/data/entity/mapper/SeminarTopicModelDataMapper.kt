/*
 * Maps a stored seminar topic to a reservation topic; null input gives null, while a missing topic
 * id throws NullPointerException.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarTopicModelEntity
import com.solviria.eventsthatflow.domain.model.ReservationTopic

object SeminarTopicModelDataMapper {
    fun map(sessionTopic: SeminarTopicModelEntity?) = sessionTopic?.let {
        ReservationTopic(
                reservationTopicID = it.seminarTopicId!!,
                name = it.name)
    }
}
