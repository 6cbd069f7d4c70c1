/*
 * Gson model of one program as the API sends it: owner ID, name, description, phone and tablet
 * catalog images, catalog type, item count, last change time and URL suffix.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Each property is read from the JSON key in its SerializedName, and catalogType stays a raw
 * string.
 */
data class ProgramApi(
    @SerializedName("ProgramID")
    val programID: Long,
    @SerializedName("AddedByUserID")
    val addedByUserID: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("CatalogImagePath")
    val catalogImagePath: String,
    @SerializedName("CatalogImageTabletPath")
    val catalogImageTabletPath: String,
    @SerializedName("CatalogType")
    val catalogType: String,
    @SerializedName("ItemsCount")
    val itemsCount: Int,
    @SerializedName("LastModifiedByDateTime")
    val lastModifiedByDateTime: Date,
    @SerializedName("ProgramSuffixUrl")
    val programSuffixUrl: String
)
