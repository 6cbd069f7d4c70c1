/*
 * Request body that carries the custom field values to save for one entity, identified by ID and a
 * type string.
 */
package com.solviria.eventsthatflow.data.api.model.custom_fields

import com.google.gson.annotations.SerializedName

/**
 * Fields defaults to an empty list, so omitting it still serializes an empty array.
 */
data class EntityCustomFieldEditModel(
    @SerializedName("EntityID")
    val entityId: Long,

    @SerializedName("Type")
    val type: String,

    @SerializedName("Fields")
    val fields: List<CustomFieldSaveModel> = emptyList(),
)
