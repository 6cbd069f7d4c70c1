/*
 * Gson-mapped pick of one menu wheel entry by its ID.
 */
package com.solviria.eventsthatflow.data.api.model.event

import com.google.gson.annotations.SerializedName

/**
 * customName defaults to null when Kotlin code omits it.
 */
data class MenuWheelSelectedItemModelApi(
    @SerializedName("MenuWheelID") val id: Long,
    @SerializedName("CustomName") val customName: String? = null,
)
