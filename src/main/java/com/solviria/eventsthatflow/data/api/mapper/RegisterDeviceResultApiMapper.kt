package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.login.RegisterDeviceResult
import com.solviria.eventsthatflow.data.entity.RegisterDeviceResultEntity
import com.solviria.eventsthatflow.data.entity.mapper.ModalityShortInfoDataMapper

object RegisterDeviceResultApiMapper {

    fun map(api: RegisterDeviceResult): RegisterDeviceResultEntity {
        val user = UserProfileApiMapper.map(api.userProfile)
        val language= api.userLanguage?.let { LanguageModelApiMapper.map(it) }
        val legalDisclaimer = api.legalDisclaimer?.let {
            LegalDisclaimerMapper.mapApiToDomain(api = it)
        }
        // One modality the mapper cannot convert throws NullPointerException, which fails the
        // whole registration result.
        val modalities = api.modalities.map { ModalityShortInfoDataMapper.map(it) ?: throw NullPointerException() }

        // companyLinks and userLinks are always null here, whatever the response holds.
        return RegisterDeviceResultEntity(
            user = user ,
            companyLinks = null,
            userLinks = null,
            language = language,
            legalDisclaimer = legalDisclaimer,
            modalities = modalities
        )
    }

}
