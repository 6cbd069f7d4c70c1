package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.CheckInConfigModelApi
import com.solviria.eventsthatflow.data.entity.CheckInConfigModelEntity

object CheckInConfigModelApiMapper {

    /**
     * Always returns an entity, even for null input, with every flag then null.
     */
    fun map(api: CheckInConfigModelApi?): CheckInConfigModelEntity =
        CheckInConfigModelEntity(
            standard = api?.isStandard,
            badgeScan = api?.isBadgeScan,
            legalDisclaimer = api?.isLegalDisclaimer,
            signatureCapture = api?.isSignatureCapture
        )
}
