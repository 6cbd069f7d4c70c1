/*
 * Turns an appointment check-in configuration from the API into the stored
 * CheckInConfigModelEntity, or null for null input.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AppointmentCheckInConfigurationApiModel
import com.solviria.eventsthatflow.data.entity.CheckInConfigModelEntity

object AppointmentCheckInConfigurationApiMapper {

    fun map(api: AppointmentCheckInConfigurationApiModel?): CheckInConfigModelEntity? =
        api?.let {
            // The four flags are copied without defaults, and optInOut, which CheckInConfigMapper
            // reads from this same API model, is not carried into the entity.
            CheckInConfigModelEntity(
                isStandard = api.standard,
                isBadgeScan = api.badgeScan,
                isLegalDisclaimer = api.legalDisclaimer,
                isSignatureCapture = api.signatureCapture
            )
        }
}
