package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AppointmentCheckInConfigurationApiModel
import com.solviria.eventsthatflow.domain.model.CheckInConfig

object CheckInConfigMapper {

    /**
     * Never returns null: a missing model or flag turns each check-in option off.
     */
    fun mapApiToDomain(apiModel: AppointmentCheckInConfigurationApiModel?): CheckInConfig {
        return CheckInConfig(
            standard = apiModel?.standard ?: false,
            badgeScan = apiModel?.badgeScan ?: false,
            legalDisclaimer = apiModel?.legalDisclaimer ?: false,
            signatureCapture = apiModel?.signatureCapture ?: false,
            optInOut = apiModel?.optInOut ?: false
        )
    }

}
