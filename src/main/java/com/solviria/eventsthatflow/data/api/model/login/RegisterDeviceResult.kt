package com.solviria.eventsthatflow.data.api.model.login

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.LanguageModelApi
import com.solviria.eventsthatflow.data.api.model.LegalDisclaimerModelApi
import com.solviria.eventsthatflow.data.api.model.UserProfileApi

/**
 * Resultado do registro de um dispositivo na API.
 *
 * @property legalDisclaimer Aviso legal exibido ao usuário. Pode ser `null`.
 * @property modalities Lista de modalidades disponíveis; vazia por padrão.
 * @property userLanguage Idioma do usuário. Pode ser `null`.
 * @property userProfile Perfil do usuário.
 */
data class RegisterDeviceResult(
    @SerializedName("LegalDisclaimer")
    val legalDisclaimer: LegalDisclaimerModelApi?,
    @SerializedName("Modalities")
    val modalities: List<Modality> = emptyList(),
    @SerializedName("UserLanguage")
    val userLanguage: LanguageModelApi?,
    @SerializedName("UserProfile")
    val userProfile: UserProfileApi
)
