/*
 * Gson-mapped record for one menu wheel entry, read from JSON keys such as MenuWheelID and
 * Ordinal.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * customName is the only nullable field; the rest are declared non-null.
 */
data class MenuWheelModelApi(
    @SerializedName("MenuWheelID")
    val menuWheelID: Long,

    @SerializedName("Name")
    val name: String,

    @SerializedName("IsRequired")
    val isRequired: Boolean,

    @SerializedName("IsSelected")
    val isSelected: Boolean,

    @SerializedName("CustomName")
    val customName: String?,

    @SerializedName("Ordinal")
    val ordinal: Int,

    @SerializedName("Code")
    val code: String,
)
