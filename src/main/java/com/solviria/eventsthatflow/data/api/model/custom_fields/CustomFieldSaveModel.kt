/*
 * One custom field value to save, keyed by its ID; the value may be null.
 */
package com.solviria.eventsthatflow.data.api.model.custom_fields

import com.google.gson.annotations.SerializedName

data class CustomFieldSaveModel(
    @SerializedName("CustomFieldID")
    val customFieldID: Long,

    @SerializedName("Value")
    val value: String?
)
