/*
 * Builds a domain QuickBook from its API model, copying the dates unchanged and converting the
 * room through RoomWithReservationModelApiMapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.QuickBookModelApi
import com.solviria.eventsthatflow.domain.model.QuickBook

object QuickBookModelApiMapper {

    fun map(
        api: QuickBookModelApi
    ): QuickBook {
        return with(api) {
            QuickBook(
                room = RoomWithReservationModelApiMapper.mapToDomain(room),
                fromDate = fromDate,
                toDate = toDate
            )
        }
    }

}
