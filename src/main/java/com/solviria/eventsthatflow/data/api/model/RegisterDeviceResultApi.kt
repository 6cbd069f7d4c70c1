/*
 * Holds the API's device-registration result: profile, seminar team and language settings,
 * disclaimer, logo URL, beacon ID and modalities. All but the modality list are nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceResultApi(
    @SerializedName("UserProfile")
    val userProfile: UserProfileApi?,
    @SerializedName("PrimarySeminarTeamID")
    val primarySeminarTeamId: Long?,
    @SerializedName("IsSeminarMultilanguage")
    val isSeminarMultiLanguage: Boolean?,
    @SerializedName("UserLanguage")
    val userLanguage: LanguageModelApi?,
    @SerializedName("LegalDisclaimer")
    val legalDisclaimer: LegalDisclaimerModelApi?,
    @SerializedName("LogoImageUrl")
    val logoImageUrl: String?,
    @SerializedName("DeviceBeaconID")
    val deviceBeaconId: DeviceBeaconIDModelApi?,
    @SerializedName("Modalities")
    val modalityes: List<ModalityShortInfoApi> = listOf()
)
