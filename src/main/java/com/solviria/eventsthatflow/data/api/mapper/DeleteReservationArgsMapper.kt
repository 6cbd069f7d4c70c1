/*
 * Builds the request body for deleting a room reservation, passing the reservation user ID and the
 * reason through unchanged.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.request.DeleteReservationArgsModelApi
import com.solviria.eventsthatflow.domain.model.DeleteReservationArgs

object DeleteReservationArgsMapper {

    fun mapToApiModel(domainModel: DeleteReservationArgs): DeleteReservationArgsModelApi{
        return DeleteReservationArgsModelApi(domainModel.roomReservationUserId, domainModel.reason)
    }
}
