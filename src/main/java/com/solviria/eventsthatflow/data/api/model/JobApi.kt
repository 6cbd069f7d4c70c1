/*
 * Describes a job as read from JSON, with Gson binding each property to the capitalized key in its
 * annotation and nesting the job's responsibilities as a list.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, jobFunctionID and name lack defaults, so Kotlin callers must pass them; the list
 * defaults to empty and the text fields to null.
 */
data class JobApi(
    @SerializedName("JobID") val id: Long,
    @SerializedName("JobFunctionID") val jobFunctionID: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("JobResponsibilities") val jobResponsibilities: List<JobResponsibilityApi> = emptyList(),
    @SerializedName("CatalogImagePath") val catalogImagePath: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("LargeImagePath") val largeImagePath: String? = null,
    @SerializedName("SmallImagePath") val smallImagePath: String? = null,
    @SerializedName("Summary") val summary: String? = null
)
