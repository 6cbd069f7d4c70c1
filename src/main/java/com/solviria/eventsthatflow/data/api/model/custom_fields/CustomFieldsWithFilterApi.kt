package com.solviria.eventsthatflow.data.api.model.custom_fields

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson builds this without calling the constructor. Defaults
 * are skipped, and valuesFilter can be null when the key is absent.
 */
data class CustomFieldsWithFilterApi(
    /** The unique ID */
    @SerializedName("CustomFieldID")
    val customFieldId: Long?,

    /** The ordinal of the custom field */
    @SerializedName("Ordinal")
    val ordinal: Long?,

    /** The name of the custom field */
    @SerializedName("Name")
    val name: String?,

    /** The values of the custom field used as filter */
    @SerializedName("ValuesFilter")
    val valuesFilter: List<FilterRangeItemApi> = listOf(),

    /** The availability type for the custom field */
    @SerializedName("AvailabilityType")
    val availabilityType: String?,

    /** The field type */
    @SerializedName("FieldType")
    val fieldType: String?
)
