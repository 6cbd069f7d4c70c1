package com.solviria.eventsthatflow.data.api.model.login

import com.google.gson.annotations.SerializedName

/**
 * Representa o resultado do registro de um dispositivo na API.
 *
 * Contém o resultado do registro (`RegisterDeviceResult`) e uma
 * variável mutável (`tokenData`) com os dados do token.
 *
 * @property registerDeviceResult O resultado do registro do dispositivo.
 * @property tokenData Os dados do token de autenticação. Esta propriedade é nullable.
 */
data class RegisterDeviceResultModel(
    @SerializedName("RegisterDeviceResult")
    val registerDeviceResult: RegisterDeviceResult,
    @SerializedName("TokenData")
    var tokenData: TokenData?
)
