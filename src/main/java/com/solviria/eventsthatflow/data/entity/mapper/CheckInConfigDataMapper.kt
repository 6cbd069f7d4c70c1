/*
 * Builds check-in settings from an optional stored entity, reading a missing entity or any missing
 * flag as false. isOptInOut is false for every input, whatever the entity holds.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.CheckInConfigModelEntity
import com.solviria.eventsthatflow.domain.model.CheckInConfig

object CheckInConfigDataMapper {
    fun map(entity: CheckInConfigModelEntity?): CheckInConfig {
        return CheckInConfig(
                isStandard = entity?.isStandard ?: false,
                isBadgeScan = entity?.isBadgeScan ?: false,
                isLegalDisclaimer = entity?.isLegalDisclaimer ?: false,
                isSignatureCapture = entity?.isSignatureCapture ?: false,
                isOptInOut = false
        )
    }
}
