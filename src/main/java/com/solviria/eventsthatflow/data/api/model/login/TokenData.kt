package com.solviria.eventsthatflow.data.api.model.login

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Dados do token de autenticação retornado pela API.
 *
 * @property token Valor do token de acesso.
 * @property tokenExpiresAt Data/hora de expiração do token. Pode ser `null`.
 */
data class TokenData(
    @SerializedName("Token")
    val token: String,
    @SerializedName("TokenExpiresAt")
    val tokenExpiresAt: Date?,
)
