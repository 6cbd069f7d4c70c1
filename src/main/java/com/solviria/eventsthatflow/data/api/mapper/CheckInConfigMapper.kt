/*
 * Produces a CheckInConfig that is never null: a null API model, or any null flag inside it,
 * becomes false, so a missing configuration reads as all five options switched off.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AppointmentCheckInConfigurationApiModel
import com.solviria.eventsthatflow.domain.model.CheckInConfig

object CheckInConfigMapper {

    fun mapApiToDomain(apiModel: AppointmentCheckInConfigurationApiModel?): CheckInConfig {
        return CheckInConfig(
            isStandard = apiModel?.standard ?: false,
            isBadgeScan = apiModel?.badgeScan ?: false,
            isLegalDisclaimer = apiModel?.legalDisclaimer ?: false,
            isSignatureCapture = apiModel?.signatureCapture ?: false,
            isOptInOut = apiModel?.optInOut ?: false
        )
    }

}
