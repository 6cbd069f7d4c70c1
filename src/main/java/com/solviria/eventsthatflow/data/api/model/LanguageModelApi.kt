/*
 * Pairs a language code with its display name, both nullable.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class LanguageModelApi(
    @SerializedName("Code") val code: String?,
    @SerializedName("Name") val name: String?
)
