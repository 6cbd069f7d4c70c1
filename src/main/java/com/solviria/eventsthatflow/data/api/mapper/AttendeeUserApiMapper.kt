/*
 * Converts an attendee user from the API into an AttendeeUserEntity linked to a reservation user
 * id that the caller supplies.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AttendeeUserApi
import com.solviria.eventsthatflow.data.entity.AttendeeUserEntity

object AttendeeUserApiMapper {

    /**
     * reservationUserId does not come from the API model; the caller passes it and it is stored as
     * _reservationUserId, so attendees mapped with the same id share that link. A null api still
     * gives null whatever id is passed.
     */
    fun map(api: AttendeeUserApi?, reservationUserId: Long): AttendeeUserEntity? {

        return api?.let {
            AttendeeUserEntity(
                status = api.status,
                statusId = api.statusId,
                participationStatus = api.participationStatus,
                isCustomer = api.isCustomer,
                signaturePath = api.signaturePath,
                userId = api.userId,
                firstName = api.firstName,
                lastName = api.lastName,
                email = api.email,
                iconPath = api.iconPath,
                position = api.position,
                company = api.company,
                fullName = api.fullName,
                _reservationUserId = reservationUserId,
                required = api.required
            )
        }
    }
}
