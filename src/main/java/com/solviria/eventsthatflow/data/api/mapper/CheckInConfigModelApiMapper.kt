/*
 * Maps a check-in configuration API model to CheckInConfigModelEntity and always returns an
 * entity; with null input all four of its flags are null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.CheckInConfigModelApi
import com.solviria.eventsthatflow.data.entity.CheckInConfigModelEntity

object CheckInConfigModelApiMapper {

    fun map(api: CheckInConfigModelApi?): CheckInConfigModelEntity =
        CheckInConfigModelEntity(
            isStandard = api?.isStandard,
            isBadgeScan = api?.isBadgeScan,
            isLegalDisclaimer = api?.isLegalDisclaimer,
            isSignatureCapture = api?.isSignatureCapture
        )
}
