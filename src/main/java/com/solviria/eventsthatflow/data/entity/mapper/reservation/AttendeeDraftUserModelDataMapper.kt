/*
 * Converts a nullable attendee draft entity into its domain model, passing null straight through
 * and treating a missing required flag as false.
 */
package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntity
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.domain.model.appointment.AttendeeDraftUserModel

object AttendeeDraftUserModelDataMapper {
    fun map(entity: AttendeeDraftUserModelEntity?): AttendeeDraftUserModel? {
        return entity?.let {
            return AttendeeDraftUserModel(UserDataMapper.map(it.user), it.isCustomer, it.required ?: false)
        }
    }
}
