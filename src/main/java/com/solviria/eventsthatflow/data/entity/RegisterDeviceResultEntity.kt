/*
 * Bundles what device registration returns: user profile, primary seminar team, language settings,
 * legal disclaimer and modalities, with every field defaulting to null or empty.
 */
package com.solviria.eventsthatflow.data.entity

import com.solviria.eventsthatflow.domain.model.LegalDisclaimer
import com.solviria.eventsthatflow.domain.model.ModalityShortInfo

data class RegisterDeviceResultEntity(
    var userProfile: UserProfileEntity? = null,
    var primarySeminarTeamId: Long? = null,
    var isSeminarMultiLanguage: Boolean? = null,
    var userLanguage: LanguageModelEntity? = null,
    var legalDisclaimer: LegalDisclaimer? = null,

    var modalities: List<ModalityShortInfo> = emptyList()
)
