/*
 * Holds an access token and its expiry time read from JSON; Gson leaves either field null when its
 * key is absent.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TokenRetrieveModelApi(
	@SerializedName("Token") val token : String?,
	@SerializedName("TokenExpiresAt") val tokenExpiresAt : Date?
)
