/*
 * Gson model of a program list entry: a required ID plus name, description, item count and catalog
 * image path, each allowed to be null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ProgramItemModelApi(
    @SerializedName("ProgramID")
    val programID: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ItemsCount")
    val itemsCount: Int?,
    @SerializedName("CatalogImagePath")
    val catalogImagePath: String?
)
