/*
 * Assembles the stored result of a device registration by passing the user profile, language,
 * legal disclaimer and modalities through their own mappers.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.login.RegisterDeviceResult
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultEntity
import com.solviria.eventsthatflow.data.entity.mapper.ModalityShortInfoDataMapper

object RegisterDeviceResultApiMapper {

    fun map(api: RegisterDeviceResult): RegisterDeviceResultEntity {
        val user = UserProfileApiMapper.map(api.userProfile)
        // The language and the disclaimer stay null when the response leaves them out.
        val language= api.userLanguage?.let { LanguageModelApiMapper.map(it) }
        val legalDisclaimer = api.legalDisclaimer?.let {
            LegalDisclaimerMapper.mapApiToDomain(apiModel = it)
        }
        // Every modality must map to a non-null value. A single null result throws
        // NullPointerException and stops the whole mapping.
        val modalities = api.modalities.map { ModalityShortInfoDataMapper.map(it) ?: throw NullPointerException() }

        // The primary team and the multi-language flag are always null here; this response does
        // not carry them.
        return RegisterDeviceResultEntity(
            userProfile = user ,
            primarySeminarTeamId = null,
            isSeminarMultiLanguage = null,
            userLanguage = language,
            legalDisclaimer = legalDisclaimer,
            modalities = modalities
        )
    }

}
