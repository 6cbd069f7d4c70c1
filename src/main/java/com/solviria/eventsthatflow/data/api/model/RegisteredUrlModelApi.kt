/*
 * Gson wrapper holding one nullable registered URL object under the RegisteredUrl key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RegisteredUrlModelApi(
    @SerializedName("RegisteredUrl")
    val registeredUrl: RegisteredUrlApi?
)
