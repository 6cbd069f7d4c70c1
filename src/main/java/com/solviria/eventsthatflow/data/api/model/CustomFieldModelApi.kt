/*
 * Maps one named custom field, with its type, availability, value and ordinal, from JSON through
 * Gson.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a partial JSON object still yields a usable instance.
 */
data class CustomFieldModelApi(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("FieldType")
    val fieldType: String?,
    @SerializedName("AvailabilityType")
    val availabilityType: String?,
    @SerializedName("Value")
    val value: String?,
    @SerializedName("Ordinal")
    val ordinal: Int?
)
