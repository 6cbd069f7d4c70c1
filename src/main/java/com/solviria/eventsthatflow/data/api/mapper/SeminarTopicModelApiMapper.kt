/*
 * Converts a reservation topic from the API into a seminar topic entity, using reservationTopicID
 * as the seminar topic id and keeping the name. Null input gives null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ReservationTopicModel
import com.solviria.eventsthatflow.data.entity.SeminarTopicModelEntity

object SeminarTopicModelApiMapper {
    fun map(api: ReservationTopicModel?): SeminarTopicModelEntity? {
        return api?.let {
            SeminarTopicModelEntity(
                    seminarTopicId = api.reservationTopicID,
                    name = api.name
            )
        }
    }
}
