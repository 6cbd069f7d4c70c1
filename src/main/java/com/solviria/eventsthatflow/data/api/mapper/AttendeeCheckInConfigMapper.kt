/*
 * Builds the domain attendee check-in config by delegating the legal disclaimer to
 * LegalDisclaimerMapper and the appointment settings to CheckInConfigMapper, which substitutes
 * false flags when they are absent.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AttendeeCheckInConfigModelApi
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig

object AttendeeCheckInConfigMapper {

    fun mapApiToDomain(apiModel: AttendeeCheckInConfigModelApi): AttendeeCheckInConfig {
        return AttendeeCheckInConfig(
            legalDisclaimer = LegalDisclaimerMapper.mapApiToDomain(apiModel.legalDisclaimer),
            appointmentCheckInConfig = CheckInConfigMapper.mapApiToDomain(apiModel.appointmentCheckInConfig)
        )
    }

}
