package com.solviria.eventsthatflow.data.entity.mapper.reservation

import com.solviria.eventsthatflow.data.api.model.AttendeeRequestInviteUserModelApi
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.domain.model.appointment.AttendeeRequestInviteUserModel

object AttendeeRequestInviteUserModelDataMapper {
	fun transform(api: AttendeeRequestInviteUserModelApi): AttendeeRequestInviteUserModel {
		// A missing user or date stays null in the result instead of failing.
		return AttendeeRequestInviteUserModel(api.user?.toDomain(),
			api.status,
			api.statusUpdatedDate?.time,
			api.declineReason)
	}
}
