/*
 * Builds an attendee draft entity from its API model. The nested user is converted through the
 * toEntity extension, and the customer and required flags are copied unchanged.
 */
package com.solviria.eventsthatflow.data.api.mapper.reservation

import com.solviria.eventsthatflow.data.api.model.reservation.AttendeeDraftUserModelApi
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity

object AttendeeDraftUserModelApiMapper {
    fun map(api: AttendeeDraftUserModelApi): AttendeeDraftUserModelEntity {
        return AttendeeDraftUserModelEntity(
            userEntity = api.user.toEntity(),
            isCustomer = api.isCustomer,
            required = api.required
        )
    }
}
